package com.sellalio.monster.util;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

/**
 * Builds styled text piece by piece: {@code getBuilder("a").setBold().append("b").setForegroundColor(c).create()}.
 */
public class SpannableStringUtils {

    private SpannableStringUtils() {
    }

    /**
     * Starts a builder whose first piece is {@code text}.
     */
    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    /**
     * Each setter styles the piece added last (the text given to getBuilder, then each append),
     * and several setters may style the same piece. A null piece is added as empty text.
     */
    public static class Builder {

        private final SpannableStringBuilder builder = new SpannableStringBuilder();
        /**
         * Where the piece added last starts; it runs to the current end of the text.
         */
        private int start;

        private Builder(CharSequence text) {
            append(text);
        }

        public Builder append(CharSequence text) {
            start = builder.length();
            builder.append(text == null ? "" : text);
            return this;
        }

        public Builder setBold() {
            return span(new StyleSpan(Typeface.BOLD));
        }

        /**
         * Scales the text size of the last piece, e.g. 1.5f for one and a half times.
         */
        public Builder setProportion(float proportion) {
            return span(new RelativeSizeSpan(proportion));
        }

        public Builder setForegroundColor(int color) {
            return span(new ForegroundColorSpan(color));
        }

        /**
         * The span only receives taps when the TextView has a LinkMovementMethod.
         */
        public Builder setClickSpan(ClickableSpan clickSpan) {
            return span(clickSpan);
        }

        /**
         * A copy of the text built so far, so later appends do not change it.
         */
        public SpannableStringBuilder create() {
            return new SpannableStringBuilder(builder);
        }

        private Builder span(Object span) {
            builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }
    }
}
