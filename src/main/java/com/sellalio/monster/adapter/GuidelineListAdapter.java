/*
 * Lists guide posts, each with a horizontal media strip, title, content, view count and review
 * status. The strip reuses GuidelineListImageAdapter. A video post (type 1) becomes a single cover
 * entry flagged as video, while any other type lists every image. Taps on the more button go to
 * the item-child click listener.
 */
package com.sellalio.monster.adapter;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalio.monster.R;
import com.sellalio.monster.entity.ImagesEntity;
import com.sellalio.monster.entity.MyRecommendDetailsEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 攻略list
 */
public class GuidelineListAdapter extends BaseQuickAdapter<MyRecommendDetailsEntity, BaseViewHolder> {

    public GuidelineListAdapter() {
        super(R.layout.item_guideline_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyRecommendDetailsEntity item) {
        // A fresh layout manager and inner adapter are built on every bind, so a recycled row
        // never shows the previous post's media.
        RecyclerView rvImgs = helper.getView(R.id.rv_imgs);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvImgs.setLayoutManager(layoutManager);
        GuidelineListImageAdapter adapter=new GuidelineListImageAdapter();
        rvImgs.setAdapter(adapter);
        List<ImagesEntity> data=new ArrayList<>();
        // For type 1 the cover image is what gets displayed, and isimg false makes the inner row
        // show its play overlay. The video URL is kept on the entity.
        if(item.type==1){
            ImagesEntity entity=new ImagesEntity();
            entity.img=item.videoCover;
            entity.isimg=false;
            entity.videourl=item.video;
            data.add(entity);
        }else {
            // For non-video posts, images must be non-null. For example, three URLs give three
            // image entries.
            for (int i = 0; i <item.images.size() ; i++) {
                ImagesEntity entity=new ImagesEntity();
                entity.img=item.images.get(i);
                entity.isimg=true;
                entity.videourl="";
                data.add(entity);
            }
        }

        adapter.setNewData(data);
        adapter.notifyDataSetChanged();
        helper.setText(R.id.tv_title,item.title);
        helper.setText(R.id.tv_content,item.content);
        // The view count pageView is what fills the like-number field.
        helper.setText(R.id.tv_like_number,String.valueOf(item.pageView));
        // A status of -1 maps to rejected and 1 to approved. Any other value falls back to the
        // not-reviewed text in black.
        if (item.status==-1){
            helper.setText(R.id.tv_status, "审核未通过");
            helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.color_D34E3B));
        }else if(item.status==1){
            helper.setText(R.id.tv_status, "审核通过");
            helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext,R.color.color_3bd36a));
        }else {
            helper.setText(R.id.tv_status,"未审核");
            helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.color_000000));
        }
        helper.addOnClickListener(R.id.iv_more);
    }
}
