// Stand-in for the com.szx utility library's TextViewUtils: text setting and bold/underline/strike-through styles.
package com.szx.common.utils;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

public class TextViewUtils {

    /** Sets the text; an empty text also hides the view (callers make it visible again). */
    public static void setText(TextView textView, String text) {
        textView.setText(text);
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        }
    }

    /** Same, the text shown through the format (e.g. "¥%s"). */
    public static void setText(TextView textView, String text, String format) {
        setText(textView, TextUtils.isEmpty(text) ? text : String.format(format, text));
    }

    /** The label in plain type followed by the content in bold. */
    public static void setTextContentBold(TextView textView, String label, String content) {
        SpannableString text = new SpannableString(label + (content == null ? "" : content));
        text.setSpan(new StyleSpan(Typeface.BOLD), label.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(text);
    }

    public static void setTextViewBold(TextView textView) {
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    /** Plain again: neither bold nor underlined. */
    public static void setTextViewNormal(TextView textView) {
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        textView.setPaintFlags(textView.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
    }

    public static void setTextViewCenterLine(TextView textView) {
        textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    public static void setTextViewUnderLine(TextView textView) {
        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
