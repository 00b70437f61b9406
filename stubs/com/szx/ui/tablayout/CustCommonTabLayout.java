// Stand-in for the com.szx UI library's CustCommonTabLayout: the flyco tab layout plus a red count badge per tab.
package com.szx.ui.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;

import com.flyco.tablayout.CommonTabLayout;
import com.szx.common.utils.DimenUtils;

public class CustCommonTabLayout extends CommonTabLayout {

    private final SparseIntArray counts = new SparseIntArray();
    private final Paint circle = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect rect = new Rect();

    public CustCommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        circle.setColor(Color.RED);
        text.setColor(Color.WHITE);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(DimenUtils.dp2px(9));
    }

    /** A badge with the count at the top right of that tab's title; 0 or less removes it. */
    public void showMsg(int position, int count) {
        counts.put(position, count);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float radius = DimenUtils.dp2px(8);
        for (int i = 0; i < counts.size(); i++) {
            int position = counts.keyAt(i);
            int count = counts.valueAt(i);
            if (count <= 0 || position >= getTabCount()) {
                continue;
            }
            View title = getTitleView(position);
            title.getDrawingRect(rect);
            offsetDescendantRectToMyCoords(title, rect);
            float cx = rect.centerX() + DimenUtils.dp2px(18);
            float cy = radius + DimenUtils.dp2px(4);
            canvas.drawCircle(cx, cy, radius, circle);
            canvas.drawText(count > 99 ? "99+" : String.valueOf(count), cx, cy - (text.ascent() + text.descent()) / 2, text);
        }
    }
}
