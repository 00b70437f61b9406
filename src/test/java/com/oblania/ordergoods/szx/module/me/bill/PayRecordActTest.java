/*
 * Checks the payment record list over its default range, which holds two records. It then moves
 * the start date later through MeTest.pickDate, which turns the year, month and day wheels and
 * confirms. The start field, the count footer and the list must all follow the new range.
 */
package com.oblania.ordergoods.szx.module.me.bill;

import android.content.Intent;
import android.widget.TextView;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.module.me.MeTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PayRecordActTest extends MeTest {
    @Test
    public void listsRecordsAndFiltersByTheChosenStartDate() throws Exception {
        signIn();
        PayRecordAct a = start(new Intent(app(), PayRecordAct.class));
        assertEquals("共2笔", ((TextView) a.findViewById(R.id.tv_des)).getText().toString());
        assertEquals("2024-03-05", ((TextView) a.findViewById(R.id.tv_date_1)).getText().toString());
        assertTrue(texts(list(a)).contains("№：SK202403050001"));
        // Tapping the start date opens the picker dialog that pickDate works on. settle after
        // confirming lets the reload finish.
        click(a, R.id.tv_date_1);
        pickDate(2024, 4, 1);
        settle();
        assertEquals("2024-04-01", ((TextView) a.findViewById(R.id.tv_date_1)).getText().toString());
        assertEquals("共1笔", ((TextView) a.findViewById(R.id.tv_des)).getText().toString());
        assertTrue(texts(list(a)).contains("№：SK202404020001"));
    }
}
