/*
 * Binds recommendation guide cards, picking the main image by content type and filling the
 * author's avatar and name, the text and the view count.
 */
package com.sellalio.monster.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalio.monster.HImageLoader;
import com.sellalio.monster.R;
import com.sellalio.monster.entity.UserRecommendGuide;

public class RecommendationGuidelineAdapter extends BaseQuickAdapter<UserRecommendGuide, BaseViewHolder> {
    public RecommendationGuidelineAdapter() {
        super(R.layout.item_recommendation_guideline);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserRecommendGuide item) {
        // Type 1 shows the video badge over videoCover. Any other type hides the badge and uses
        // the first entry of images, falling back to videoCover when images is null or empty.
        if (item.type == 1) {
            helper.setGone(R.id.iv_video, true);
            HImageLoader.loadImage(mContext, item.videoCover, helper.getView(R.id.iv_guideline_image));
        } else {
            helper.setGone(R.id.iv_video, false);
            if (item.images!=null && !item.images.isEmpty()){
                HImageLoader.loadImage(mContext, item.images.get(0), helper.getView(R.id.iv_guideline_image));
            }else {
                HImageLoader.loadImage(mContext, item.videoCover, helper.getView(R.id.iv_guideline_image));
            }
        }
        // Avatar, content, nickname and page view are set for every type. String.valueOf turns the
        // number and any null text into strings.
        HImageLoader.loadImage(mContext, item.userAvatar, helper.getView(R.id.iv_head_img));
        helper.setText(R.id.tv_content, String.valueOf(item.content));
        helper.setText(R.id.tv_user_name, String.valueOf(item.userNickname));
        helper.setText(R.id.tv_page_view, String.valueOf(item.pageView));
    }
}
