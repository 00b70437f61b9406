/*
 * Shared helpers on top of AppTest for the launch, supplier and delivery tests. They make a seeded
 * supplier current, open the login page, set the device's last known place, type into fields, read
 * list rows, toasts and the test server's JSON records, and drive picker dialogs. find searches a
 * view tree depth first, and pick uses it to reach the wheel and the confirm button of the latest
 * dialog.
 */
package com.oblania.ordergoods.szx.module.launch;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.oblania.ordergoods.AppTest;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.model.UserModel;
import com.oblania.ordergoods.szx.net.Api;
import com.oblania.ordergoods.szx.vo.SupplierVo;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the launch and supplier tests: the seeded supplier chosen, typing, rows, picker choices. */
public abstract class LaunchTest extends AppTest {
    /** Makes the seeded supplier 1001 (no stored account) the current one, as the supplier list does. */
    protected static SupplierVo choose() {
        SupplierVo s = new SupplierVo();
        s.setSupplierId("1001");
        s.setFName("鲜达食品");
        s.setFPhone("0571-88886666");
        // Requests for this supplier go to Api.localUrl.
        s.setServiceUrl(Api.localUrl);
        UserModel.getSuppliers().add(s);
        // Appending and then pointing the position at the last index makes this entry current even
        // if other suppliers are already listed; each call adds another copy.
        UserModel.setSupplierPosition(UserModel.getSuppliers().size() - 1);
        return s;
    }

    /** Opens the login page as a failed silent login does. */
    protected LoginAct login() throws Exception {
        choose();
        LoginAct.action(true, app());
        // The cast fails if settling leaves some other screen in front.
        return (LoginAct) settle();
    }

    /** The device's last known place; the location permission is given. */
    protected void locate(double latitude, double longitude) {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(latitude);
        l.setLongitude(longitude);
        // Stamped with the current time, so the fix is recent.
        l.setTime(System.currentTimeMillis());
        // The GPS provider is enabled and given the fix on the shadow location manager; no other
        // provider gets one.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
    }

    protected static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    protected static void type(Activity a, int id, String text) {
        // Searches the whole decor view of the activity; fields in a dialog need the View overload
        // with the dialog's own root.
        type(a.getWindow().getDecorView(), id, text);
    }

    protected static View row(Activity a, int position) {
        // Throws NullPointerException when the position has no laid-out holder, such as a row off
        // screen.
        return ((RecyclerView) a.findViewById(R.id.list_view)).findViewHolderForAdapterPosition(position).itemView;
    }

    protected static int rows(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.list_view)).getAdapter().getItemCount();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static JsonObject db(String key, int i) {
        // Returns the live record, so edits to it change the server state the app reads.
        return server.Server.state().getAsJsonArray(key).get(i).getAsJsonObject();
    }

    /** Turns the wheel of the open picker to that name and confirms. */
    protected Activity pick(String name) throws Exception {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        NumberPicker wheel = find(root, NumberPicker.class, null);
        // The wheel value is the name's index in the displayed values, which assumes the wheel's
        // minimum is 0.
        wheel.setValue(Arrays.asList(wheel.getDisplayedValues()).indexOf(name));
        // The confirm button is found among the dialog's views by its text 确定.
        find(root, TextView.class, "确定").performClick();
        return settle();
    }

    /** The first view of that type (with that text, if given) in the tree. */
    @SuppressWarnings("unchecked")
    protected static <V extends View> V find(View v, Class<V> type, String text) {
        // A text match casts the view to TextView, so a text may only be given with TextView
        // types; a null text matches any view of the type.
        if (type.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))) return (V) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                // Depth first in child order: a match inside an earlier child wins over later
                // siblings.
                V r = find(((ViewGroup) v).getChildAt(i), type, text);
                if (r != null) return r;
            }
        }
        return null;
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }
}
