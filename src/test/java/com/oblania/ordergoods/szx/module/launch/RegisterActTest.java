/*
 * Covers the join form reached from the login page's register link. The tests choose an area in
 * AddressSelectAct, type the rows, take a photo whose upload is awaited, and submit. Every helper
 * works on the RegisterAct that open() returns. A successful join is read back from the server
 * state's "registrations" array. Each refusal is checked by the toast it leaves.
 */
package com.oblania.ordergoods.szx.module.launch;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.model.UserModel;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tall screen, so all five rows of the form are laid out. */
@Config(qualifiers = "w360dp-h1200dp")
public class RegisterActTest extends LaunchTest {
    /** The join form from the login page, with the location permission already given. */
    private RegisterAct open() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LoginAct login = login();
        click(login, R.id.tv_register);
        // front() is cast straight to RegisterAct, so if the link opens anything else the test
        // stops here with a ClassCastException.
        return (RegisterAct) front();
    }

    /** Rows: 0 name, 1 phone, 2 address, 3 password, 4 photos. */
    private static void fill(RegisterAct r, String phone, String psw, String pswRe) {
        type(row(r, 0), R.id.et_value, "城西便利店");
        type(row(r, 1), R.id.et_value, phone);
        type(row(r, 2), R.id.et_value, "文一路8号");
        type(row(r, 3), R.id.et_value, psw);
        // Row 3 holds two fields, the password and its repeat, told apart by et_value and
        // et_value_re.
        type(row(r, 3), R.id.et_value_re, pswRe);
    }

    /** Taps the area row and picks province, city, county and street in the address screen. */
    private void chooseArea(RegisterAct r) throws Exception {
        row(r, 2).performClick();
        Activity select = settle();
        assertTrue(select instanceof AddressSelectAct);
        // Opening the province list first lets the four pick() calls walk down one level each,
        // from province to street.
        click(select, R.id.ll_province);
        pick("浙江省");
        pick("杭州市");
        pick("西湖区");
        pick("西溪街道");
        click(select, R.id.tv_confirm);
        assertEquals("西溪街道", shadowOf(select).getResultIntent().getStringExtra("street"));
        // The picker's result intent, which carries the chosen street, is handed back to the form
        // by hand; the area row then shows the four names joined with no separator.
        deliverResult(select, r);
    }

    /** Takes a photo for the first slot; the camera writes a picture into the file it is given; its upload ends in that toast. */
    private void photo(RegisterAct r, String toast) throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ((ViewGroup) row(r, 4).findViewById(R.id.ll_img)).getChildAt(0).performClick();
        // The photo slot opens a list dialog; item 0 is the choice that starts the camera, whose
        // intent is then taken from the application's queue of started activities.
        find(dialog().getWindow().getDecorView(), ListView.class, null).performItemClick(null, 0, 0);
        Intent camera = shadowOf(app()).getNextStartedActivity();
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // No real camera runs, so the test writes a 20 by 20 JPEG at quality 90 into the file
        // named by EXTRA_OUTPUT before reporting RESULT_OK, giving the upload a picture to read.
        try (FileOutputStream f = new FileOutputStream(out.getPath())) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, f);
        }
        shadowOf(r).receiveResult(camera, Activity.RESULT_OK, new Intent());
        // The upload's answer can take more than one settle to arrive, so the loop settles up to
        // 20 times until the expected toast shows; the assertion after it reports the last toast
        // if it never did.
        for (int i = 0; i < 20 && !toast.equals(toast()); i++) settle();
        assertEquals(toast, toast());
        assertFalse(dialog().isShowing());
    }

    @Test
    public void joinFormFromTheServerIsSentAndKept() throws Exception {
        RegisterAct r = open();
        assertEquals("申请加入", r.getTitle().toString());
        assertEquals(5, rows(r));
        assertTrue(texts(row(r, 4)).contains("门头照片"));
        chooseArea(r);
        assertEquals("浙江省杭州市西湖区西溪街道", ((TextView) row(r, 2).findViewById(R.id.tv_value_area)).getText().toString());
        fill(r, "13911112222", "abc123", "abc123");
        photo(r, "图片上传成功");
        click(r, R.id.btn_submit);
        assertEquals("0571-88886666", ((TextView) dialog().findViewById(R.id.tv_tel)).getText().toString());
        // The stored registration joins the area names and the typed street address into one
        // FAddress, keeps the password as typed, and names the uploaded picture upload/ followed
        // by digits and .jpg.
        JsonObject kept = db("registrations", 0);
        assertEquals("城西便利店", kept.get("FName").getAsString());
        assertEquals("13911112222", kept.get("FPhone").getAsString());
        assertEquals("浙江省杭州市西湖区西溪街道文一路8号", kept.get("FAddress").getAsString());
        assertEquals("abc123", kept.get("FMailLoginPwd").getAsString());
        assertTrue(kept.get("images").getAsString().matches("upload/\\d+\\.jpg"));
        dialog().dismiss();
        settle();
        // Only after the success dialog is dismissed does the form finish, with RESULT_OK for the
        // page that started it.
        assertEquals(Activity.RESULT_OK, shadowOf(r).getResultCode());
        assertTrue(r.isFinishing());
    }

    @Test
    public void aFailedPhotoUploadClosesTheLoadingAndSaysSo() throws Exception {
        RegisterAct r = open();
        // Only the selected supplier's service URL changes, to a local port with nothing
        // listening, so the photo upload fails and must still close its loading dialog.
        UserModel.getSuppliers().get(UserModel.getSupplierPosition()).setServiceUrl("http://127.0.0.1:1/");
        photo(r, "图片上传失败");
    }

    @Test
    public void aBadPhoneNoAreaUnequalPasswordsAndAKnownPhoneAreRefused() throws Exception {
        locate(30.27, 120.13); // a place the geocoder cannot name gives no area
        RegisterAct r = open();
        // The checks come in a fixed order, each fill() curing only the fault just reported: a
        // 7-digit phone, then no area, then passwords differing in the last character, then
        // 13800138000, the seeded user's number.
        fill(r, "1391111", "abc123", "abc123");
        click(r, R.id.btn_submit);
        assertEquals("请填写正确的手机号！", toast());
        fill(r, "13911112222", "abc123", "abc123");
        click(r, R.id.btn_submit);
        assertEquals("请选择所在地区！", toast());
        chooseArea(r);
        fill(r, "13911112222", "abc123", "abc124");
        click(r, R.id.btn_submit);
        assertEquals("密码不一致！", toast());
        fill(r, "13800138000", "abc123", "abc123");
        click(r, R.id.btn_submit);
        assertEquals("该手机号已注册", toast());
        // None of the four attempts created a "registrations" entry in the server state, not even
        // the last, which passed every check on the device.
        assertTrue(!server.Server.state().has("registrations"));
    }
}
