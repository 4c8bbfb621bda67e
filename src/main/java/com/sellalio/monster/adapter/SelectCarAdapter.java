/*
 * Binds each car record into one row of a rental car list: a styled price, the brand with a
 * rounded badge on its suffix, the name, fuel use, score and review count, three feature tags and
 * the car photo. The base adapter calls convert for each row it shows, and rows are recycled. That
 * is why every view, including each tag's visibility, is set on every call instead of only when it
 * differs from the default.
 */
package com.sellalio.monster.adapter;

import android.text.SpannableString;
import android.text.Spanned;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.widget.RoundBackgroundColorSpan;
import com.obvatec.common.uitls.ScreenUtil;
import com.sellalio.monster.HImageLoader;
import com.sellalio.monster.R;
import com.sellalio.monster.entity.CarEntity;
import com.sellalio.monster.util.SpannableStringUtils;

public class SelectCarAdapter extends BaseQuickAdapter<CarEntity.DataDTO, BaseViewHolder> {

    public SelectCarAdapter() {
        super(R.layout.item_select_car);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CarEntity.DataDTO item) {

        // The price is built from three runs: the currency sign in red, the price in red at 1.5
        // times size and bold, then the "/天" suffix in grey. Each style call applies to the run
        // appended just before it.
        holder.setText(R.id.tv_car_price, SpannableStringUtils.getBuilder("￥")
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.color_FF0000))
                .append(item.price)
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.color_FF0000))
                .setProportion(1.5f)
                .setBold()
                .append("/天")
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.color_B0B0B0))
                .create()
        );

        // The brand and the suffix are joined by exactly one space, and the span start below
        // relies on that.
        String format = item.brandName + " 京牌";

        SpannableString spannableString = new SpannableString(format);
        RoundBackgroundColorSpan roundBackgroundColorSpan = new RoundBackgroundColorSpan(
                ContextCompat.getColor(mContext,
                        R.color.color_3D96FF),
                ContextCompat.getColor(mContext,
                        R.color.color_ffffff),
                ScreenUtil.dip2px(mContext, 5));

        // The span starts one character past the brand length to skip the space, so only the
        // suffix gets the badge. For example, with brandName "BMW" the format string has 6
        // characters and the span covers indices 4 to 6.
        spannableString.setSpan(roundBackgroundColorSpan, item.brandName.length() + 1, format.length(),
                Spanned.SPAN_COMPOSING);
        holder.setText(R.id.tv_brand_name, spannableString);

        holder.setText(R.id.tv_car_name, item.name);
        holder.setText(R.id.tv_oil_consumption, item.oilConsumption);

        holder.setText(R.id.tv_score, item.score);
        holder.setText(R.id.tv_comment_count, String.format("%s条评分", item.commentCount));

        // setGone with true shows the tag and with false hides it. So a flag equal to 1 shows its
        // tag, and any other value hides it.
        if (item.isHot == 1) {
            holder.setGone(R.id.tv_sell_well, true);
        } else {
            holder.setGone(R.id.tv_sell_well, false);
        }
        // The credit tag shows when either pay-score flag is 1.
        if (item.isAliPayScore == 1 || item.isWechatPayScore == 1) {
            holder.setGone(R.id.tv_credit, true);
        } else {
            holder.setGone(R.id.tv_credit, false);
        }
        if (item.isFreeSend == 1) {
            holder.setGone(R.id.tv_free_send, true);
        } else {
            holder.setGone(R.id.tv_free_send, false);
        }

        HImageLoader.loadImage(mContext, item.image, holder.getView(R.id.iv_car));
    }
}
