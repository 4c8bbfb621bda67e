/*
 * Binds one media thumbnail per ImagesEntity, loading img into the image view. The video overlay
 * icon is shown only when isimg is false. It serves as the nested adapter for both the review
 * photo strip and the guide post media strip.
 */
package com.sellalio.monster.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalio.monster.HImageLoader;
import com.sellalio.monster.R;
import com.sellalio.monster.entity.ImagesEntity;

public class GuidelineListImageAdapter extends BaseQuickAdapter<ImagesEntity,BaseViewHolder> {
    public GuidelineListImageAdapter() {
        super(R.layout.item_guideline_list_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImagesEntity item) {
        HImageLoader.loadImage(mContext,item.img,helper.getView(R.id.iv_image));
        if(item.isimg){
            helper.setGone(R.id.iv_video,false);
        }else {
            helper.setGone(R.id.iv_video,true);
        }
    }
}
