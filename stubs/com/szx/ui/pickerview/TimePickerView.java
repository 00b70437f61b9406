// Stand-in for the com.szx UI library's TimePickerView: wheels for the chosen parts of a date and time (year, month, day, hour, minute, second).
package com.szx.ui.pickerview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private String[] labels = {"", "", "", "", "", ""};
        private boolean centerLabel = true;
        private int textSize;
        private Calendar date = Calendar.getInstance();

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Which of year, month, day, hour, minute, second get a wheel. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hour, String minute, String second) {
            labels = new String[]{year, month, day, hour, minute, second};
            return this;
        }

        /** true: each label shown once beside its wheel; false: on every item of the wheel. */
        public Builder isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        /** In sp. */
        public Builder setContentSize(int size) {
            textSize = size;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        /** The view the picker is shown in; null (the only value used) shows it in its own window at the bottom. */
        public Builder setDecorView(ViewGroup decorView) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] MIN = {1900, 1, 1, 0, 0, 0};
    private static final int[] MAX = {2100, 12, 31, 23, 59, 59};

    private final OnTimeSelectListener listener;
    private final Builder builder;
    private final NumberPicker[] pickers = new NumberPicker[6];

    private TimePickerView(Builder builder) {
        super(builder.context, "", 0, 0, 0, builder.textSize);
        this.builder = builder;
        listener = builder.listener;
        for (int i = 0; i < 6; i++) {
            if (!builder.type[i]) {
                continue;
            }
            int value = builder.date.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0);
            pickers[i] = addWheel(labels(i, MAX[i]), value - MIN[i]);
            if (builder.centerLabel && builder.labels[i].length() > 0) {
                TextView label = new TextView(context);
                label.setText(builder.labels[i]);
                label.setGravity(Gravity.CENTER);
                wheels.addView(label);
            }
        }
        if (pickers[2] != null) {
            // the day wheel follows the month's length
            NumberPicker.OnValueChangeListener days = new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    int day = pickers[2].getValue();
                    int max = calendar().getActualMaximum(Calendar.DAY_OF_MONTH);
                    setLabels(pickers[2], labels(2, max));
                    pickers[2].setValue(Math.min(day, max - 1));
                }
            };
            if (pickers[0] != null) pickers[0].setOnValueChangedListener(days);
            if (pickers[1] != null) pickers[1].setOnValueChangedListener(days);
            days.onValueChange(null, 0, 0);
        }
    }

    private String[] labels(int i, int max) {
        String[] labels = new String[max - MIN[i] + 1];
        for (int j = 0; j < labels.length; j++) {
            labels[j] = (MIN[i] + j) + (builder.centerLabel ? "" : builder.labels[i]);
        }
        return labels;
    }

    /** The date on the wheels; parts without a wheel keep the starting date's value. */
    private Calendar calendar() {
        Calendar calendar = (Calendar) builder.date.clone();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (pickers[i] != null && i != 2) {
                calendar.set(FIELDS[i], MIN[i] + pickers[i].getValue() - (FIELDS[i] == Calendar.MONTH ? 1 : 0));
            }
        }
        return calendar;
    }

    @Override
    protected void onSubmit(View v) {
        Calendar calendar = calendar();
        calendar.set(Calendar.DAY_OF_MONTH, pickers[2] != null ? pickers[2].getValue() + 1 : builder.date.get(Calendar.DAY_OF_MONTH));
        listener.onTimeSelect(calendar.getTime(), v);
    }
}
