/*
 * Builds and fills one banner page: an image with rounded corners, plus a play icon shown for
 * video entries.
 */
package com.sellalio.monster.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.common.widget.banner.holder.MZViewHolder;
import com.sellalio.monster.HImageLoader;
import com.sellalio.monster.R;
import com.sellalio.monster.entity.ImagesEntity;

public class BannerViewHolder implements MZViewHolder<ImagesEntity> {

    private ImageView mImageView;
    private ImageView ivVideo;

    @Override
    public View createView(Context context) {
        // 返回页面布局文件
        View view = LayoutInflater.from(context).inflate(R.layout.item_introduction_banner, null);
        // The views are kept in fields, so onBind fills the views from this holder's most recent
        // createView.
        mImageView = view.findViewById(R.id.iv_image);
        ivVideo = view.findViewById(R.id.iv_video);
        return view;
    }

    @Override
    public void onBind(Context context, int position, ImagesEntity data) {

        HImageLoader.loadAsCorner(context, data.img, mImageView, 5);
        // isimg true marks a still image and hides the play icon; false shows the icon over the
        // image.
        if (data.isimg) {
            ivVideo.setVisibility(View.GONE);
        } else {
            ivVideo.setVisibility(View.VISIBLE);
        }
    }

}
