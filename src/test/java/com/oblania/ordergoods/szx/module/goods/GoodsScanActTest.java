/*
 * Checks that the scan entry screen immediately opens ScanAct. A confirmed scan sends the code to
 * the search results and the entry screen closes; a cancelled scan closes it with no results.
 * deliverResult passes the scan screen's result back to the GoodsScanAct that started it.
 */
package com.oblania.ordergoods.szx.module.goods;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.oblania.ordergoods.AppTest;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.module.ScanAct;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class GoodsScanActTest extends AppTest {

    @Test
    public void aScannedCodeOpensItsGoods() throws Exception {
        signIn();
        Activity a = start(new Intent(app(), GoodsScanAct.class));
        Activity scan = front();
        assertTrue(scan instanceof ScanAct);
        ((EditText) scan.findViewById(R.id.et_value)).setText("薯片");
        click(scan, R.id.btn_confirm);
        deliverResult(scan, a);
        assertTrue(a.isFinishing());
        assertTrue(front() instanceof GoodsSearchListAct);
        assertEquals(Arrays.asList("乐事原味薯片40g"), GoodsSearchListActTest.names(front()));
    }

    @Test
    public void aCancelledScanClosesWithoutResults() throws Exception {
        signIn();
        Activity a = start(new Intent(app(), GoodsScanAct.class));
        Activity scan = front();
        // Finishing without setting a result acts as a cancel.
        scan.finish();
        deliverResult(scan, a);
        assertTrue(a.isFinishing());
        // front may be null once both screens have finished.
        assertTrue(front() == null || !(front() instanceof GoodsSearchListAct));
    }
}
