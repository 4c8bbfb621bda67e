/*
 * Draws evaluation labels from plain strings as text chips.
 */
package com.sellalio.monster.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalio.monster.R;

public class EvaluationLabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public EvaluationLabelAdapter() {
        super(R.layout.item_evaluation_label);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_content, item);
        // Position comes from the holder's layout position, so the first chip is drawn in purple
        // on a light-violet background and every later chip in dark grey on light grey. Both
        // branches set colour and background, so a recycled chip never keeps the other style.
        if (helper.getLayoutPosition() == 0) {
            helper.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext, R.color.color_9A3DF8));
            helper.setBackgroundRes(R.id.tv_content, R.drawable.bg_f5f2ff_20);
        } else {
            helper.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext, R.color.color_343434));
            helper.setBackgroundRes(R.id.tv_content, R.drawable.bg_f3f3f3_20);
        }
    }

}
