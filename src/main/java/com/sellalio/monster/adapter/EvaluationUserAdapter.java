/*
 * Binds a user review row: avatar, nickname, star rating, time, text and a horizontal strip of
 * photos. Each bind creates a new LinearLayoutManager and GuidelineListImageAdapter for the nested
 * list. Each image URL is wrapped in an ImagesEntity marked as an image, so the strip shows no
 * video overlay.
 */
package com.sellalio.monster.adapter;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalio.monster.HImageLoader;
import com.sellalio.monster.R;
import com.sellalio.monster.entity.CommentsEntity;
import com.sellalio.monster.entity.ImagesEntity;

import java.util.ArrayList;
import java.util.List;

public class EvaluationUserAdapter extends BaseQuickAdapter<CommentsEntity, BaseViewHolder> {

    public EvaluationUserAdapter() {
        super(R.layout.item_evaluation_user);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentsEntity item) {
        HImageLoader.loadImage(mContext, item.userAvatar, helper.getView(R.id.iv_head_img));
        helper.setText(R.id.tv_user_name,item.userNickname);
        AppCompatRatingBar ratingBar = helper.getView(R.id.rating_bar);
        ratingBar.setRating(item.score);
        helper.setText(R.id.tv_create_time,item.createTime);
        helper.setText(R.id.tv_content,item.content);
        RecyclerView rvListImg = helper.getView(R.id.rv_list_img);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvListImg.setLayoutManager(layoutManager);
        GuidelineListImageAdapter adapter=new GuidelineListImageAdapter();
        rvListImg.setAdapter(adapter);
        List<ImagesEntity> data=new ArrayList<>();
        // images must be non-null, since its size is read; an empty list leaves the strip empty.
        // Each URL becomes one entry with an empty video URL.
        for (int i = 0; i <item.images.size() ; i++) {
            ImagesEntity entity=new ImagesEntity();
            entity.img=item.images.get(i);
            entity.isimg=true;
            entity.videourl="";
            data.add(entity);
        }
        adapter.setNewData(data);
        adapter.notifyDataSetChanged();
    }

}
