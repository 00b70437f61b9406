/*
 * Drives the login screen through the LaunchTest helpers and checks both the in-memory user in
 * UserModel and what SPManager keeps on the device. One test logs in with the right password and
 * the remember box cleared. One walks through the empty-field and wrong-password refusals. The
 * last seeds the server state with a remembered login whose password no longer matches, then
 * launches the app from its launcher intent.
 */
package com.oblania.ordergoods.szx.module.launch;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonObject;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.model.UserModel;
import com.oblania.ordergoods.szx.module.main.MainAct;
import com.oblania.ordergoods.szx.vo.SupplierVo;
import com.szx.common.manager.SPManager;
import com.szx.common.utils.PhoneUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LoginActTest extends LaunchTest {
    @Test
    public void rightPasswordEntersTheShopWithoutKeepingAnUnrememberedPassword() throws Exception {
        LoginAct a = login();
        type(a, R.id.et_account, "13800138000");
        type(a, R.id.et_psw, "123456");
        ((CheckBox) a.findViewById(R.id.cb_remain)).setChecked(false);
        // The remember box was cleared before this tap, so the supplier kept under "supplier"
        // holds the account name but an empty password and FRemainPwd 0.
        click(a, R.id.btn_login);
        assertTrue(front() instanceof MainAct);
        assertEquals("1", UserModel.getUser().getId());
        assertEquals("13800138000", UserModel.getUser().getUserName());
        SupplierVo kept = (SupplierVo) SPManager.getObject("supplier");
        assertEquals("13800138000", kept.getFUserName());
        assertEquals("", kept.getFPassword());
        assertEquals(0, kept.getFRemainPwd());
    }

    @Test
    public void emptyFieldsAndAWrongPasswordAreRefused() throws Exception {
        LoginAct a = login();
        // Both fields are still empty here, so the first tap is refused before anything is typed;
        // the second attempt uses a password that does not match the seeded user's.
        click(a, R.id.btn_login);
        assertEquals("请输入账号和密码", toast());
        type(a, R.id.et_account, "13800138000");
        type(a, R.id.et_psw, "000000");
        click(a, R.id.btn_login);
        assertEquals("账号或密码错误", toast());
        assertFalse(dialog().isShowing()); // the loading dialog closes
        assertTrue(front() == a);
        assertFalse(UserModel.isLogin());
    }

    @Test
    public void aStaleRememberedPasswordAtLaunchOpensTheLoginPageFilledIn() throws Exception {
        SPManager.getDefaultPreEditor().putBoolean("isAgree", true).commit();
        db("suppliers", 0).getAsJsonArray("devices").add(PhoneUtils.getMachineId());
        JsonObject login = new JsonObject();
        login.addProperty("FUserName", "13800138000");
        login.addProperty("FPassword", "111111"); // changed since on another device
        login.addProperty("FRemainPwd", 1);
        // The remembered login is keyed by supplier id 1001, a slash and this device's machine id,
        // the same id just added to the supplier's device list.
        server.Server.state().getAsJsonObject("logins").add("1001/" + PhoneUtils.getMachineId(), login);
        start(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
        Activity a = front();
        // The kept password 111111 no longer matches, so the launch stops on the login page with
        // only the account filled in, and no user is logged in.
        assertTrue(a instanceof LoginAct);
        assertEquals("鲜达食品", a.getTitle().toString());
        assertEquals("13800138000", ((TextView) a.findViewById(R.id.et_account)).getText().toString());
        assertFalse(UserModel.isLogin());
    }
}
