/*
 * Drives the distribution profit screens through the shared base's helpers: member profit is
 * opened from the distribution menu, date fields are filled through the date picker, the count
 * screens are checked by title, and the sample user list is counted. The first two cases sign in
 * before starting anything, while the sample screen is started without a session.
 */
package com.oblania.ordergoods.szx.module.me.distribution;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.module.me.MeTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The profit, count and sample screens, which have no data source: their titles, layouts, date range and rows. */
public class MemberProfitActTest extends MeTest {
    @Test
    public void profitsOpenFromTheMenuAndTakeADateRange() throws Exception {
        signIn();
        DistributionAct d = start(new Intent(app(), DistributionAct.class));
        // The profit screen is reached through the menu click rather than started directly, so
        // front() is read afterwards to get the screen now shown.
        click(d, R.id.ll_member_profit);
        Activity a = front();
        assertEquals("会员收益", a.getTitle().toString());
        click(a, R.id.iv_date);
        pickDate(2024, 3, 1);
        // settle() runs pending work so the picked date reaches the text view before it is read;
        // pickDate(2024, 3, 1) is expected back as "2024-03-01", zero-padded.
        settle();
        assertEquals("2024-03-01", ((TextView) a.findViewById(R.id.tv_time_1)).getText().toString());
    }

    @Test
    public void countScreensUseTheProfitFlowWithTheirOwnLayouts() throws Exception {
        signIn();
        assertEquals("经销成交统计", start(new Intent(app(), DistributorCountAct.class)).getTitle().toString());
        Activity a = start(new Intent(app(), AchiCountAct.class));
        assertEquals("业绩统计", a.getTitle().toString());
        // The second date field takes its own pick, so 2024, 4, 30 lands in tv_time_2 as
        // "2024-04-30".
        click(a, R.id.tv_time_2);
        pickDate(2024, 4, 30);
        settle();
        assertEquals("2024-04-30", ((TextView) a.findViewById(R.id.tv_time_2)).getText().toString());
    }

    @Test
    public void sampleUserScreenListsItsThirteenPlaceholderRows() throws Exception {
        Activity a = start(new Intent(app(), DistributorMemberProfitAct.class));
        assertEquals("示例用户", a.getTitle().toString());
        assertEquals(13, list(a).getAdapter().getItemCount());
    }
}
