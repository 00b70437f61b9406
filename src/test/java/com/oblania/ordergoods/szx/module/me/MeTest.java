package com.oblania.ordergoods.szx.module.me;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.oblania.ordergoods.AppTest;
import com.oblania.ordergoods.R;

import org.robolectric.shadows.ShadowDialog;

/** Helpers of the "me" screens' tests: list rows, orders, the server's lists. */
public abstract class MeTest extends AppTest {
    /** The list of a list screen (id list_view). */
    protected static RecyclerView list(Activity a) {
        return (RecyclerView) a.findViewById(R.id.list_view);
    }

    /** The row at that position of the screen's list. */
    protected static View row(Activity a, int position) {
        return list(a).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks the view of that id inside a row of the list. */
    protected void clickIn(Activity a, int position, int id) throws Exception {
        row(a, position).findViewById(id).performClick();
        settle();
    }

    /** Adds an order to be received (state 1, unpaid): a copy of the seeded order under a new id. */
    protected static JsonObject openOrder(int id) {
        JsonObject o = db("orders").get(0).getAsJsonObject().deepCopy();
        o.addProperty("FInterID", id);
        o.addProperty("FOrderNo", "DH20240401000" + id);
        o.addProperty("state", 1);
        o.addProperty("paid", 0);
        db("orders").add(o);
        return o;
    }

    protected static JsonObject order(int i) {
        return db("orders").get(i).getAsJsonObject();
    }

    /** Moves the wheels (year, month, day) of the date picker on screen to that date and confirms. */
    protected static void pickDate(int year, int month, int day) {
        ViewGroup root = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup wheels = (ViewGroup) root.getChildAt(1);
        ((NumberPicker) wheels.getChildAt(0)).setValue(year - 1900);
        ((NumberPicker) wheels.getChildAt(1)).setValue(month - 1);
        ((NumberPicker) wheels.getChildAt(2)).setValue(day - 1);
        ((ViewGroup) root.getChildAt(0)).getChildAt(2).performClick();
    }

    protected static JsonArray db(String key) {
        return server.Server.state().getAsJsonArray(key);
    }
}
