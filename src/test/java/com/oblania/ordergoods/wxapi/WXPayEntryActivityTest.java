/*
 * Tests the WeChat entry screens by feeding them SDK responses the way the WeChat app would:
 * answer() packs a response into a bundle, sends it with MMessageActV2 to the chosen entry class,
 * takes the started intent from the shadow application and starts it.
 */
package com.oblania.ordergoods.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.oblania.ordergoods.AppTest;
import com.oblania.ordergoods.szx.component.PayHelper;
import com.oblania.ordergoods.szx.module.me.PayAct;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WXPayEntryActivityTest extends AppTest {
    /** The payment state is static: leave none behind for the other screens' tests. */
    @After
    public void clearPayment() {
        PayHelper.isPaying = false;
        PayHelper.actionType = 0;
    }

    /** Sends the response to the entry screen as WeChat does; returns the screen. */
    private Activity answer(Class<? extends Activity> entry, BaseResp resp) throws Exception {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app().getPackageName();
        args.targetClassName = entry.getName();
        args.token = "com.tencent.mm.openapi.token";
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        MMessageActV2.send(app(), args);
        // Under Robolectric the started intent is only recorded, so the test takes it and launches
        // the screen itself through start().
        Intent intent = shadowOf(app()).getNextStartedActivity();
        intent.putExtra("wx_token_key", args.token);
        return start(intent);
    }

    @Test
    public void aCancelledPaymentIsToldAndTheScreenCloses() throws Exception {
        PayResp resp = new PayResp();
        // -2 is the WeChat SDK's user-cancel code, which the screen answers with the 取消支付 toast
        // before finishing.
        resp.errCode = -2;
        Activity a = answer(WXPayEntryActivity.class, resp);
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void aMiniProgramPaymentReturnsToThePayingScreen() throws Exception {
        signIn();
        // PayHelper.actionType is set to 4 before answering; with it, a successful (errCode 0)
        // mini-program response to WXEntryActivity leaves PayAct in front and isPaying set.
        PayHelper.actionType = 4;
        WXLaunchMiniProgram.Resp resp = new WXLaunchMiniProgram.Resp();
        resp.errCode = 0;
        answer(WXEntryActivity.class, resp);
        assertTrue(front() instanceof PayAct);
        assertTrue(PayHelper.isPaying);
    }
}
