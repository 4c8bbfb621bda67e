package com.common.widget.recordlabel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvatec.common.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows {@link RecordLabel}s as tappable chips that wrap onto new lines. One label at a time can
 * be selected: tapping a label selects it (and deselects the previous one), tapping the selected
 * label deselects it.
 */
public class LabelLayoutView extends ViewGroup {

    private final int mHorizontalSpacing;
    private final int mVerticalSpacing;
    private final List<RecordLabel> mLabels = new ArrayList<>();
    /** Position of the selected label, or -1. */
    private int mSelectedPosition = -1;

    public LabelLayoutView(Context context) {
        this(context, null);
    }

    public LabelLayoutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHorizontalSpacing = getResources().getDimensionPixelSize(R.dimen.recordlabel_horizontal_spacing);
        mVerticalSpacing = getResources().getDimensionPixelSize(R.dimen.recordlabel_vertical_spacing);
    }

    /**
     * Replaces the labels shown; none is selected afterwards.
     */
    public void setStringList(List<RecordLabel> labels) {
        removeAllViews();
        mLabels.clear();
        mSelectedPosition = -1;
        if (labels == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (RecordLabel label : labels) {
            mLabels.add(label);
            TextView view = (TextView) inflater.inflate(R.layout.recordlabel_item, this, false);
            view.setText(label.getTextValue());
            view.setEnabled(label.isClick());
            view.setOnClickListener(v -> toggle(label));
            addView(view);
        }
    }

    /**
     * The selected label, or null when none is.
     */
    public RecordLabel getSignleChooseModel() {
        for (RecordLabel label : mLabels) {
            if (label.getPosition() == mSelectedPosition) {
                return label;
            }
        }
        return null;
    }

    private void toggle(RecordLabel label) {
        mSelectedPosition = label.getPosition() == mSelectedPosition ? -1 : label.getPosition();
        for (int i = 0; i < getChildCount() && i < mLabels.size(); i++) {
            getChildAt(i).setSelected(mLabels.get(i).getPosition() == mSelectedPosition);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int lineLimit = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int usedWidth = 0;
        int totalHeight = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            if (lineWidth > 0 && lineWidth + mHorizontalSpacing + childWidth > lineLimit) {
                usedWidth = Math.max(usedWidth, lineWidth);
                totalHeight += lineHeight + mVerticalSpacing;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth += (lineWidth > 0 ? mHorizontalSpacing : 0) + childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }
        usedWidth = Math.max(usedWidth, lineWidth);
        totalHeight += lineHeight;
        setMeasuredDimension(
                resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int lineLimit = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + childWidth > lineLimit) {
                x = getPaddingLeft();
                y += lineHeight + mVerticalSpacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + childWidth, y + childHeight);
            x += childWidth + mHorizontalSpacing;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }
}
