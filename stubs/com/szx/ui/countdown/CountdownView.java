// Stand-in for the com.szx UI library's CountdownView: counts seconds down to zero, reporting hours, minutes and seconds each second and end() once at zero; with a format it also shows the remaining time itself.
package com.szx.ui.countdown;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.util.Locale;

public class CountdownView extends AppCompatTextView {

    public interface CallBack {
        void hour(String hour);

        void minute(String minute);

        void second(String second);

        void end();
    }

    private CallBack callBack;
    private int remaining;
    private String format;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            remaining--;
            show();
            if (remaining > 0) {
                postDelayed(this, 1000);
            } else if (callBack != null) {
                callBack.end();
            }
        }
    };

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts from seconds; the text s is not used (it only names the countdown). */
    public void setCountdownTime(int seconds, String s) {
        setCountdownTime(seconds, s, null);
    }

    /** Same; format (one %s) shows the remaining hh:mm:ss in this view. */
    public void setCountdownTime(int seconds, String s, String format) {
        removeCallbacks(tick);
        this.format = format;
        remaining = Math.max(0, seconds);
        show();
        if (remaining > 0) {
            postDelayed(tick, 1000);
        }
    }

    /** May be set after the start; it gets the following ticks and the end. */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    private void show() {
        String h = String.format(Locale.CHINA, "%02d", remaining / 3600);
        String m = String.format(Locale.CHINA, "%02d", remaining % 3600 / 60);
        String sec = String.format(Locale.CHINA, "%02d", remaining % 60);
        if (format != null) {
            setText(String.format(format, h + ":" + m + ":" + sec));
        }
        if (callBack != null) {
            callBack.hour(h);
            callBack.minute(m);
            callBack.second(sec);
        }
    }
}
