/*
 * Binds each comment into a review row: the user's avatar is loaded into the head image, and the
 * nickname and comment text are written to their text views.
 */
package com.sellalio.monster.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalio.monster.HImageLoader;
import com.sellalio.monster.R;
import com.sellalio.monster.entity.CommentsEntity;

public class UserReviewAdapter extends BaseQuickAdapter<CommentsEntity, BaseViewHolder> {

    public UserReviewAdapter() {
        super(R.layout.item_user_user_review);
    }

    @Override
    public void convert(BaseViewHolder helper, CommentsEntity entity) {

        // The avatar goes through HImageLoader with the adapter's context, like the car photos in
        // the other adapters.
        HImageLoader.loadImage(mContext, entity.userAvatar, helper.getView(R.id.iv_head_img));

        helper.setText(R.id.tv_user_name, entity.userNickname);

        helper.setText(R.id.tv_content, entity.content);
    }
}
