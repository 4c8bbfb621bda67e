package com.common.widget.pickview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obvatec.common.R;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A date and time picker shown in a dialog: one wheel for each date field the builder's type
 * selects (year, month, day, hour, minute, second), limited to the builder's range. The confirm
 * button hands the chosen date to the {@link OnTimeSelectListener} and closes the picker.
 */
public class TimePickerView {

    private static final int YEAR = 0;
    private static final int MONTH = 1;
    private static final int DAY = 2;
    private static final int HOUR = 3;
    private static final int MINUTE = 4;
    private static final int SECOND = 5;
    private static final int FIELD_COUNT = 6;
    private static final int[] CALENDAR_FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    /** Range used when the builder sets none. */
    private static final int DEFAULT_START_YEAR = 1900;
    private static final int DEFAULT_END_YEAR = 2100;

    private final Builder mBuilder;
    private final Dialog mDialog;
    private final NumberPicker[] mPickers = new NumberPicker[FIELD_COUNT];
    private final Calendar mStart;
    private final Calendar mEnd;
    /** The chosen value of each field, in Calendar terms (months from 0). */
    private final int[] mValues = new int[FIELD_COUNT];

    public TimePickerView(Builder builder) {
        mBuilder = builder;
        Context context = builder.mContext;

        mStart = builder.mStartDate != null ? copyToSeconds(builder.mStartDate) : yearStart(DEFAULT_START_YEAR);
        Calendar end = builder.mEndDate != null ? copyToSeconds(builder.mEndDate) : yearEnd(DEFAULT_END_YEAR);
        mEnd = end.before(mStart) ? (Calendar) mStart.clone() : end;
        Calendar selected = builder.mDate != null ? copyToSeconds(builder.mDate) : copyToSeconds(Calendar.getInstance());
        if (selected.before(mStart)) {
            selected = (Calendar) mStart.clone();
        } else if (selected.after(mEnd)) {
            selected = (Calendar) mEnd.clone();
        }
        for (int field = 0; field < FIELD_COUNT; field++) {
            mValues[field] = selected.get(CALENDAR_FIELDS[field]);
        }

        View root = LayoutInflater.from(context).inflate(R.layout.pickview_time, null);
        initTitleBar(root);
        initPanel(root);
        initWheels(root);
        refreshFrom(YEAR);

        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        mDialog.setCancelable(true);
        Window window = mDialog.getWindow();
        if (window != null) {
            // The window covers the screen; its background is the mask around the panel.
            int mask = builder.mBackgroundColor != null
                    ? builder.mBackgroundColor : ContextCompat.getColor(context, R.color.pickview_mask);
            window.setBackgroundDrawable(new ColorDrawable(mask));
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Shows the picker.
     */
    public void show() {
        mDialog.show();
    }

    private void initTitleBar(View root) {
        View titleBar = root.findViewById(R.id.pickview_title_bar);
        TextView title = root.findViewById(R.id.pickview_title);
        TextView cancel = root.findViewById(R.id.pickview_cancel);
        TextView submit = root.findViewById(R.id.pickview_submit);
        if (mBuilder.mTitleBgColor != null) {
            titleBar.setBackgroundColor(mBuilder.mTitleBgColor);
        }
        if (mBuilder.mTitleText != null) {
            title.setText(mBuilder.mTitleText);
        }
        if (mBuilder.mTitleColor != null) {
            title.setTextColor(mBuilder.mTitleColor);
        }
        if (mBuilder.mTitleSize > 0) {
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, mBuilder.mTitleSize);
        }
        if (mBuilder.mCancelColor != null) {
            cancel.setTextColor(mBuilder.mCancelColor);
        }
        if (mBuilder.mSubmitColor != null) {
            submit.setTextColor(mBuilder.mSubmitColor);
        }
        cancel.setOnClickListener(v -> mDialog.dismiss());
        submit.setOnClickListener(v -> {
            readWheels();
            Calendar chosen = Calendar.getInstance();
            chosen.clear();
            chosen.set(mValues[YEAR], mValues[MONTH], mValues[DAY], mValues[HOUR], mValues[MINUTE], mValues[SECOND]);
            if (mBuilder.mListener != null) {
                mBuilder.mListener.onTimeSelect(chosen.getTime(), v);
            }
            mDialog.dismiss();
        });
    }

    private void initPanel(View root) {
        View panel = root.findViewById(R.id.pickview_panel);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) panel.getLayoutParams();
        if (mBuilder.mDialog) {
            // Dialog style: the panel floats in the middle of the screen.
            int margin = root.getResources().getDimensionPixelSize(R.dimen.pickview_dialog_margin);
            params.gravity = Gravity.CENTER;
            params.leftMargin = margin;
            params.rightMargin = margin;
        } else {
            params.gravity = Gravity.BOTTOM;
        }
        panel.setLayoutParams(params);
        // Taps on the mask (outside the panel, which swallows its own taps) may close the picker.
        root.setOnClickListener(v -> {
            if (mBuilder.mOutSideCancelable) {
                mDialog.dismiss();
            }
        });
    }

    private void initWheels(View root) {
        int[] pickerIds = {R.id.pickview_year, R.id.pickview_month, R.id.pickview_day,
                R.id.pickview_hour, R.id.pickview_minute, R.id.pickview_second};
        int[] labelIds = {R.id.pickview_year_label, R.id.pickview_month_label, R.id.pickview_day_label,
                R.id.pickview_hour_label, R.id.pickview_minute_label, R.id.pickview_second_label};
        for (int field = 0; field < FIELD_COUNT; field++) {
            NumberPicker picker = root.findViewById(pickerIds[field]);
            TextView label = root.findViewById(labelIds[field]);
            mPickers[field] = picker;
            boolean shown = mBuilder.mType[field];
            picker.setVisibility(shown ? View.VISIBLE : View.GONE);
            String text = labelOf(field);
            label.setText(text);
            label.setVisibility(shown && mBuilder.mCenterLabel && !text.isEmpty() ? View.VISIBLE : View.GONE);
            if (mBuilder.mContentSize > 0) {
                label.setTextSize(TypedValue.COMPLEX_UNIT_SP, mBuilder.mContentSize);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                            mBuilder.mContentSize, root.getResources().getDisplayMetrics()));
                }
            }
            final int changedField = field;
            picker.setOnValueChangedListener((p, oldVal, newVal) -> {
                mValues[changedField] = changedField == MONTH ? newVal - 1 : newVal;
                refreshFrom(changedField + 1);
            });
        }
    }

    /**
     * Takes the values the wheels show (a wheel may have been moved without reporting it, e.g.
     * by NumberPicker.setValue) and brings them inside the range.
     */
    private void readWheels() {
        for (int field = 0; field < FIELD_COUNT; field++) {
            if (mBuilder.mType[field]) {
                mValues[field] = mPickers[field].getValue() - (field == MONTH ? 1 : 0);
            }
        }
        refreshFrom(YEAR);
    }

    /**
     * Recomputes the allowed range of each field from {@code first} on, given the fields before
     * it, moves values that fall outside into the range and updates the wheels.
     */
    private void refreshFrom(int first) {
        for (int field = first; field < FIELD_COUNT; field++) {
            int min = onBoundary(mStart, field) ? mStart.get(CALENDAR_FIELDS[field]) : naturalMin(field);
            int max = onBoundary(mEnd, field) ? mEnd.get(CALENDAR_FIELDS[field]) : naturalMax(field);
            mValues[field] = Math.max(min, Math.min(max, mValues[field]));
            updateWheel(field, min, max);
        }
    }

    /** Whether every field before {@code field} equals that of {@code bound}. */
    private boolean onBoundary(Calendar bound, int field) {
        for (int higher = 0; higher < field; higher++) {
            if (mValues[higher] != bound.get(CALENDAR_FIELDS[higher])) {
                return false;
            }
        }
        return true;
    }

    private int naturalMin(int field) {
        switch (field) {
            case YEAR:
                return mStart.get(Calendar.YEAR);
            case DAY:
                return 1;
            default:
                return 0;
        }
    }

    private int naturalMax(int field) {
        switch (field) {
            case YEAR:
                return mEnd.get(Calendar.YEAR);
            case MONTH:
                return Calendar.DECEMBER;
            case DAY:
                Calendar month = Calendar.getInstance();
                month.clear();
                month.set(mValues[YEAR], mValues[MONTH], 1);
                return month.getActualMaximum(Calendar.DAY_OF_MONTH);
            case HOUR:
                return 23;
            default:
                return 59;
        }
    }

    private void updateWheel(int field, int min, int max) {
        // Wheels show months from 1.
        int offset = field == MONTH ? 1 : 0;
        String label = mBuilder.mCenterLabel ? "" : labelOf(field);
        String[] texts = new String[max - min + 1];
        for (int i = 0; i < texts.length; i++) {
            int shown = min + i + offset;
            texts[i] = (field == YEAR ? String.valueOf(shown) : String.format(Locale.getDefault(), "%02d", shown)) + label;
        }
        NumberPicker picker = mPickers[field];
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(max + offset);
        picker.setMinValue(min + offset);
        picker.setDisplayedValues(texts);
        picker.setValue(mValues[field] + offset);
        picker.setWrapSelectorWheel(mBuilder.mCyclic);
    }

    private String labelOf(int field) {
        String label = mBuilder.mLabels[field];
        return label == null ? "" : label;
    }

    private static Calendar copyToSeconds(Calendar source) {
        Calendar copy = (Calendar) source.clone();
        copy.set(Calendar.MILLISECOND, 0);
        return copy;
    }

    private static Calendar yearStart(int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, Calendar.JANUARY, 1, 0, 0, 0);
        return calendar;
    }

    private static Calendar yearEnd(int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, Calendar.DECEMBER, 31, 23, 59, 59);
        return calendar;
    }

    /**
     * Receives the date chosen with the confirm button.
     */
    public interface OnTimeSelectListener {

        /**
         * @param date the chosen date (fields without a wheel keep the initial date's values)
         * @param v    the confirm button
         */
        void onTimeSelect(Date date, View v);
    }

    /**
     * Collects the picker's options; {@code new TimePickerView(builder)} makes the picker.
     */
    public static class Builder {

        private final Context mContext;
        private final OnTimeSelectListener mListener;
        private final boolean[] mType = {true, true, true, false, false, false};
        private final String[] mLabels = new String[FIELD_COUNT];
        private int mContentSize;
        private int mTitleSize;
        private String mTitleText;
        private Integer mTitleColor;
        private Integer mSubmitColor;
        private Integer mCancelColor;
        private Integer mTitleBgColor;
        private Integer mBackgroundColor;
        private boolean mOutSideCancelable = true;
        private boolean mCyclic;
        private Calendar mDate;
        private Calendar mStartDate;
        private Calendar mEndDate;
        private boolean mCenterLabel = true;
        private boolean mDialog;

        public Builder(Context context, OnTimeSelectListener listener) {
            mContext = context;
            mListener = listener;
        }

        /**
         * Which wheels to show: year, month, day, hour, minute, second.
         */
        public Builder setType(boolean[] type) {
            for (int field = 0; field < FIELD_COUNT; field++) {
                mType[field] = type != null && field < type.length && type[field];
            }
            return this;
        }

        /** Text size of the wheels, in sp. */
        public Builder setContentSize(int contentSize) {
            mContentSize = contentSize;
            return this;
        }

        /** Text size of the title, in sp. */
        public Builder setTitleSize(int titleSize) {
            mTitleSize = titleSize;
            return this;
        }

        public Builder setTitleText(String titleText) {
            mTitleText = titleText;
            return this;
        }

        public Builder setTitleColor(int titleColor) {
            mTitleColor = titleColor;
            return this;
        }

        public Builder setSubmitColor(int submitColor) {
            mSubmitColor = submitColor;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            mCancelColor = cancelColor;
            return this;
        }

        public Builder setTitleBgColor(int titleBgColor) {
            mTitleBgColor = titleBgColor;
            return this;
        }

        /** Color of the mask around the panel. */
        public Builder setBackgroundId(int backgroundColor) {
            mBackgroundColor = backgroundColor;
            return this;
        }

        /** Whether a tap on the mask closes the picker. */
        public Builder setOutSideCancelable(boolean outSideCancelable) {
            mOutSideCancelable = outSideCancelable;
            return this;
        }

        /** Whether the wheels wrap around from their last value to their first. */
        public Builder isCyclic(boolean cyclic) {
            mCyclic = cyclic;
            return this;
        }

        /** The date shown first (moved into the range when outside it); now by default. */
        public Builder setDate(Calendar date) {
            mDate = date;
            return this;
        }

        /** The earliest and latest dates that can be chosen; either may be null. */
        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            mStartDate = startDate;
            mEndDate = endDate;
            return this;
        }

        /** Units shown with the year, month, day, hour, minute and second wheels. */
        public Builder setLabel(String year, String month, String day, String hours, String minutes, String seconds) {
            mLabels[YEAR] = year;
            mLabels[MONTH] = month;
            mLabels[DAY] = day;
            mLabels[HOUR] = hours;
            mLabels[MINUTE] = minutes;
            mLabels[SECOND] = seconds;
            return this;
        }

        /**
         * true: each unit is shown once, beside its wheel; false: every wheel item carries its
         * unit.
         */
        public Builder isCenterLabel(boolean centerLabel) {
            mCenterLabel = centerLabel;
            return this;
        }

        /** true: the panel floats in the middle of the screen; false: it sits at the bottom. */
        public Builder isDialog(boolean dialog) {
            mDialog = dialog;
            return this;
        }
    }
}
