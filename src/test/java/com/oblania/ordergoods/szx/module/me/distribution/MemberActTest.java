/*
 * Tests the member list's footer totals, text search, sort popup and dialling, and
 * DistributorMemberAct, which lists the members of the distributor id passed as "value". Two
 * members are seeded. foot reads a TextView by id, whether it is a footer figure or the sort
 * label.
 */
package com.oblania.ordergoods.szx.module.me.distribution;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.module.me.MeTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MemberActTest extends MeTest {
    private MemberAct open() throws Exception {
        signIn();
        return start(new Intent(app(), MemberAct.class));
    }

    private static String foot(MemberAct a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void listsMembersWithTotalsAndSearches() throws Exception {
        MemberAct a = open();
        assertEquals("共2人", foot(a, R.id.tv_foot_1));
        // The footer gives the number of listed members and their summed purchases.
        assertEquals("累计购买：1800.00", foot(a, R.id.tv_foot_2));
        ((EditText) a.findViewById(R.id.et_search)).setText("王");
        // A search on one character leaves only the member whose name matches.
        click(a, R.id.tv_search);
        assertEquals("共1人", foot(a, R.id.tv_foot_1));
        assertTrue(texts(list(a)).contains("王五"));
    }

    @Test
    public void sortChoiceReordersAndTelDials() throws Exception {
        MemberAct a = open();
        // The second member's last-buy date changes before sorting. After the fourth choice, the
        // member that search matched must head the list.
        db("members").get(1).getAsJsonObject().addProperty("FLastBuyDate", "2024-03-10");
        click(a, R.id.tv_sort);
        ViewGroup choices = (ViewGroup) popup();
        // The popup's first child holds the choices, and index 3 is the fourth. Its text must then
        // appear in tv_sort.
        View last = ((ViewGroup) choices.getChildAt(0)).getChildAt(3);
        last.performClick();
        settle();
        assertEquals(((TextView) last).getText().toString(), foot(a, R.id.tv_sort));
        assertTrue(texts(row(a, 0)).contains("王五"));
        // The tel view starts a tel: intent with that row's number.
        row(a, 0).findViewById(R.id.tv_tel).performClick();
        assertEquals("tel:13600000002", shadowOf(app()).getNextStartedActivity().getData().toString());
    }

    @Test
    public void distributorMembersAreThoseOfTheGivenDistributor() throws Exception {
        signIn();
        // Distributor 9 has no members and distributor 1 has both seeded ones. The first screen is
        // finished before the second starts.
        DistributorMemberAct a = start(new Intent(app(), DistributorMemberAct.class).putExtra("value", "9").putExtra("title", "经销商会员"));
        assertEquals("共0人", foot(a, R.id.tv_foot_1));
        a.finish();
        DistributorMemberAct b = start(new Intent(app(), DistributorMemberAct.class).putExtra("value", "1").putExtra("title", "经销商会员"));
        assertEquals("共2人", foot(b, R.id.tv_foot_1));
    }
}
