/*
 * Tests the forgotten-password flow from the login page: asking for an SMS code, checking it, and
 * setting a new password in InputNewPswAct. It also covers the forced change that MainAct asks for
 * when the user record has FMustModifyPwd set. The code to type is read from the server state's
 * "codes" object, stored under the phone number. Every change or refusal is checked against the
 * stored password of the first user.
 */
package com.oblania.ordergoods.szx.module.launch;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.model.UserModel;
import com.oblania.ordergoods.szx.module.main.MainAct;
import com.oblania.ordergoods.szx.vo.UserVo;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ResetPswActTest extends LaunchTest {
    private ResetPswAct open() throws Exception {
        LoginAct login = login();
        click(login, R.id.tv_forget);
        return (ResetPswAct) front();
    }

    private static String code() {
        // Throws a NullPointerException if no code has been stored for 13800138000 yet, so it is
        // called only after btn_send was tapped for that number.
        return server.Server.state().getAsJsonObject("codes").get("13800138000").getAsString();
    }

    @Test
    public void theSmsCodeLetsANewPasswordBeSetAndKept() throws Exception {
        ResetPswAct r = open();
        type(r, R.id.et_tel, "13800138000");
        click(r, R.id.btn_send);
        assertEquals("验证码已发送", toast());
        assertFalse(r.findViewById(R.id.btn_send).isEnabled());
        type(r, R.id.et_code, code());
        assertFalse(r.findViewById(R.id.btn_send).isEnabled());
        click(r, R.id.btn_next);
        Activity input = front();
        assertTrue(input instanceof InputNewPswAct);
        type(input, R.id.et_psw, "654321");
        type(input, R.id.et_psw_re, "654321");
        click(input, R.id.btn_confirm);
        assertEquals("密码修改成功", toast());
        assertTrue(input.isFinishing());
        assertEquals("654321", db("users", 0).get("psw").getAsString());
    }

    @Test
    public void aForcedPasswordChangeIsAskedForOnce() throws Exception {
        db("users", 0).addProperty("FMustModifyPwd", 1);
        signIn();
        start(new Intent(app(), MainAct.class));
        Activity input = front();
        assertTrue(input instanceof InputNewPswAct);
        type(input, R.id.et_psw, "123456"); // the password signIn() logs in with
        type(input, R.id.et_psw_re, "123456");
        click(input, R.id.btn_confirm);
        // Clearing the in-memory user makes the second signIn() a fresh login; MainAct then
        // staying in front shows that the forced change is no longer asked for.
        UserModel.setUser(new UserVo());
        signIn();
        assertTrue(UserModel.isLogin());
        assertTrue(start(new Intent(app(), MainAct.class)) == front());
    }

    @Test
    public void unknownPhoneWrongCodeAndUnequalPasswordsAreRefused() throws Exception {
        ResetPswAct r = open();
        type(r, R.id.et_tel, "13900000000");
        assertEquals(android.view.View.VISIBLE, r.findViewById(R.id.btn_send).getVisibility());
        click(r, R.id.btn_send);
        assertEquals("该手机号未注册", toast());
        assertTrue(((Button) r.findViewById(R.id.btn_send)).isEnabled());
        type(r, R.id.et_tel, "13800138000");
        click(r, R.id.btn_send);
        // Prefixing x makes the typed code differ from the stored one whatever its value.
        type(r, R.id.et_code, "x" + code());
        click(r, R.id.btn_next);
        assertEquals("验证码错误", toast());
        assertTrue(front() == r);
        // The new-password screen is opened directly with "1" and this page, skipping the code
        // step, to test the mismatch refusal on its own.
        InputNewPswAct.action("1", r);
        Activity input = settle();
        type(input, R.id.et_psw, "654321");
        type(input, R.id.et_psw_re, "654320");
        click(input, R.id.btn_confirm);
        assertEquals("密码不一致！", toast());
        // The refused change leaves the seeded password 123456 in place.
        assertEquals("123456", db("users", 0).get("psw").getAsString());
    }
}
