/*
 * Builds the styled agreement line for the login screens: fixed Chinese text followed by two
 * clickable bracketed titles, each opening AgreementWebActivity through ARouter with a title and a
 * page path extra, plus a separate register prompt. Every clickable span paints its text with the
 * color_0029FF resource from the given context and drops the underline.
 */
package com.sellalio.monster.util;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sellalio.monster.R;

public class AgreementUtil {

    /**
     * Returns the builder rather than finished text, so the caller still has to complete it and
     * put it on a TextView; each span is attached right after its bracketed title is appended.
     */
    public static SpannableStringUtils.Builder getSpannableString(final Context context) {
        return SpannableStringUtils.getBuilder("我已阅读并同意")
                .append("《隐私政策》").setClickSpan(new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                ARouter.getInstance().build("/ui/AgreementWebActivity")
                        .withString("title", "隐私政策")
                        .withString("path", "http://app.example/read/2.html")
                        .navigation();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Runs on each redraw of the span, so the captured context must stay usable while
                // the text is shown.
                ds.setColor(ContextCompat.getColor(context, R.color.color_0029FF));
                ds.setUnderlineText(false);//去除下划线
            }
        }).append("《商家隐私声明》").setClickSpan(new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                ARouter.getInstance().build("/ui/AgreementWebActivity")
                        .withString("title", "商家隐私声明")
                        .withString("path", "http://app.example/read/3.html")
                        .navigation();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(context, R.color.color_0029FF));
                ds.setUnderlineText(false);//去除下划线

            }
        });
    }


    /**
     * Same blue, underline-free styling as the agreement spans, applied to the 去注册 segment after
     * the plain prompt.
     */
    public static SpannableStringUtils.Builder getRegister(final Context context) {
        return SpannableStringUtils.getBuilder("没有账号？").append("去注册").setClickSpan(new ClickableSpan() {


            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(context, R.color.color_0029FF));
                ds.setUnderlineText(false);//去除下划线

            }

            @Override
            public void onClick(View widget) {

            }
        });
    }
}
