package com.common.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * Draws the spanned text as a tag: a filled rounded rectangle in the background colour with the
 * text in the text colour on top. The corner radius is also used as the space left and right of
 * the text inside the tag.
 */
public class RoundBackgroundColorSpan extends ReplacementSpan {

    private final int backgroundColor;
    private final int textColor;
    private final float radius;
    private final RectF rect = new RectF();

    /**
     * @param backgroundColor colour of the rounded background
     * @param textColor       colour of the text on it
     * @param radius          corner radius in pixels, also the horizontal padding
     */
    public RoundBackgroundColorSpan(int backgroundColor, int textColor, float radius) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.radius = radius;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
            fm.ascent = metrics.ascent;
            fm.descent = metrics.descent;
            fm.top = metrics.top;
            fm.bottom = metrics.bottom;
            fm.leading = metrics.leading;
        }
        return Math.round(paint.measureText(text, start, end) + 2 * radius);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        int oldColor = paint.getColor();
        Paint.Style oldStyle = paint.getStyle();
        float textWidth = paint.measureText(text, start, end);
        Paint.FontMetrics metrics = paint.getFontMetrics();

        rect.set(x, y + metrics.ascent, x + textWidth + 2 * radius, y + metrics.descent);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(rect, radius, radius, paint);

        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + radius, y, paint);

        paint.setColor(oldColor);
        paint.setStyle(oldStyle);
    }
}
