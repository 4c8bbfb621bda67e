/*
 * Grid of picture slots for an upload list: an entry without a preview url shows the add button,
 * and one with a url shows that image.
 */
package com.sellalio.monster.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalio.monster.HImageLoader;
import com.sellalio.monster.R;
import com.sellalio.monster.entity.UploadEntity;

public class AddIntroductionAdapter extends BaseQuickAdapter<UploadEntity, BaseViewHolder> {

    public AddIntroductionAdapter() {
        super(R.layout.item_add_introduction);
    }

    @Override
    protected void convert(BaseViewHolder helper, UploadEntity item) {

        // setGone(id, true) shows a view and false removes it. Both are hidden first because
        // recycled holders may still show the previous item's state.
        helper.setGone(R.id.iv_image, false);
        helper.setGone(R.id.iv_add_image, false);
        if (TextUtils.isEmpty(item.previewUrl)) {  //未添加
            helper.setGone(R.id.iv_add_image, true);
        } else {
            helper.setGone(R.id.iv_image, true);
            HImageLoader.loadImage(mContext, item.previewUrl, helper.getView(R.id.iv_image));
        }
    }
}
