/*
 * Launches the app through its launcher intent, as tapping the icon would, and follows where the
 * splash screen sends it. The isAgree preference decides whether the privacy dialog appears. With
 * it set, the launch goes on to the stored login, or to adding a supplier when none is kept. A
 * lost network is simulated by clearing the active network and pointing Api.localUrl at a local
 * port with nothing listening. The URL is restored before the retry.
 */
package com.oblania.ordergoods.szx.module.launch;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.model.UserModel;
import com.oblania.ordergoods.szx.module.main.MainAct;
import com.oblania.ordergoods.szx.module.supplier.AddSupplierAct;
import com.oblania.ordergoods.szx.module.web.WebAct;
import com.oblania.ordergoods.szx.net.Api;
import com.oblania.ordergoods.szx.vo.UserVo;
import com.szx.common.manager.SPManager;
import com.szx.common.utils.PhoneUtils;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashActTest extends LaunchTest {
    private Activity launch() throws Exception {
        return start(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    }

    @Test
    public void firstLaunchAgreesThenAddsSupplierAndEntersShop() throws Exception {
        launch();
        // With nothing stored yet the launch shows the agreement dialog, and agreeing leads
        // straight to adding a supplier.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        Activity add = settle();
        assertTrue(add instanceof AddSupplierAct);
        ((EditText) add.findViewById(R.id.et_supplier)).setText("1001");
        click(add, R.id.btn_add);
        assertTrue(front() instanceof MainAct);
        assertEquals("1001", UserModel.getUser().getSupplierId());
        // Adding supplier 1001 from this device leaves exactly one device id in that supplier's
        // list on the server.
        assertEquals(1, server.Server.state().getAsJsonArray("suppliers").get(0).getAsJsonObject().getAsJsonArray("devices").size());
    }

    @Test
    public void privacyLinkOpensThePolicyAndCancelLeaves() throws Exception {
        Activity splash = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_privacy).performClick();
        Activity web = settle();
        assertTrue(web instanceof WebAct);
        assertEquals("隐私政策", web.getTitle().toString());
        String url = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals(Api.localUrl + "privacy.html", url);
        // The policy page is fetched over a real connection to Api.localUrl and its title checked,
        // since the test WebView records the URL but does not load the page.
        try (java.util.Scanner page = new java.util.Scanner(new java.net.URL(url).openStream(), "UTF-8")) {
            assertTrue(page.useDelimiter("\\A").next().contains("<title>隐私政策</title>"));
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        // Cancelling closes the splash without storing isAgree, so the next launch would ask
        // again.
        assertTrue(splash.isFinishing());
        assertFalse(SPManager.getDefaultPre().getBoolean("isAgree", false));
    }

    @Test
    public void aRememberedLoginIsUsedAtTheNextLaunch() throws Exception {
        db("suppliers", 0).getAsJsonArray("devices").add(PhoneUtils.getMachineId());
        LoginAct login = login();
        type(login, R.id.et_account, "13800138000");
        type(login, R.id.et_psw, "123456");
        ((CheckBox) login.findViewById(R.id.cb_remain)).setChecked(true);
        click(login, R.id.btn_login);
        // Clearing the in-memory suppliers and user and setting isAgree makes the next launch
        // depend only on what the remembered login stored on the device.
        UserModel.setSuppliers(new ArrayList<>());
        UserModel.setUser(new UserVo());
        SPManager.getDefaultPreEditor().putBoolean("isAgree", true).commit();
        launch();
        assertTrue(front() instanceof MainAct);
        assertEquals("1", UserModel.getUser().getId());
        // The remembered password comes back on the supplier record, unlike the unremembered login
        // in LoginActTest, where it is kept empty.
        assertEquals("123456", UserModel.getSuppliers().get(0).getFPassword());
    }

    @Test
    public void anOfflineLaunchRetriesWhenTheNetworkComesBack() throws Exception {
        SPManager.getDefaultPreEditor().putBoolean("isAgree", true).commit();
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network and an unreachable base URL make the first launch fail with a toast
        // while the splash stays in front.
        shadowOf(cm).setActiveNetworkInfo(null);
        String url = Api.localUrl;
        Api.localUrl = "http://127.0.0.1:1/";
        Activity splash = launch();
        assertEquals("网络连接失败，请稍后重试", toast());
        assertTrue(front() == splash);
        Api.localUrl = url;
        // Every network callback the app registered is told a network is available again, which is
        // what sets off the retry.
        for (ConnectivityManager.NetworkCallback c : shadowOf(cm).getNetworkCallbacks()) c.onAvailable(ShadowNetwork.newInstance(1));
        settle();
        // With no supplier kept, the retried launch ends on AddSupplierAct; the check uses the
        // activity returned by the second settle.
        assertTrue(settle() instanceof AddSupplierAct);
    }
}
