// Stand-in for the com.szx UI library's OptionsPickerView: one or three independent wheels of items (labels from toString()).
package com.szx.ui.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.List;

public class OptionsPickerView extends BasePickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String title = "";
        private int[] selected = {0, 0, 0};
        private int submitColor, cancelColor, textColorCenter, textSize;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public Builder setSelectOptions(int option1) {
            selected[0] = option1;
            return this;
        }

        public Builder setSelectOptions(int option1, int option2, int option3) {
            selected = new int[]{option1, option2, option3};
            return this;
        }

        public Builder setSubmitColor(int color) {
            submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            cancelColor = color;
            return this;
        }

        public Builder setTextColorCenter(int color) {
            textColorCenter = color;
            return this;
        }

        /** In sp. */
        public Builder setContentTextSize(int size) {
            textSize = size;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    private final OnOptionsSelectListener listener;
    private final int[] selected;
    private final NumberPicker[] pickers = new NumberPicker[3];

    private OptionsPickerView(Builder builder) {
        super(builder.context, builder.title, builder.submitColor, builder.cancelColor, builder.textColorCenter, builder.textSize);
        listener = builder.listener;
        selected = builder.selected;
    }

    /** One wheel. */
    public void setPicker(List<?> items) {
        setNPicker(items, null, null);
    }

    /** Up to three wheels that do not depend on one another. */
    public void setNPicker(List<?> items1, List<?> items2, List<?> items3) {
        wheels.removeAllViews();
        List<?>[] lists = new List<?>[]{items1, items2, items3};
        for (int i = 0; i < 3; i++) {
            pickers[i] = null;
            if (lists[i] != null) {
                String[] labels = new String[lists[i].size()];
                for (int j = 0; j < labels.length; j++) {
                    labels[j] = String.valueOf(lists[i].get(j));
                }
                pickers[i] = addWheel(labels, selected[i]);
            }
        }
    }

    @Override
    protected void onSubmit(View v) {
        listener.onOptionsSelect(value(0), value(1), value(2), v);
    }

    private int value(int i) {
        return pickers[i] == null ? 0 : pickers[i].getValue();
    }
}
