package com.oblania.ordergoods.szx.module.main;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.oblania.ordergoods.AppTest;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.net.Api;

/** Helpers of the main screen's tests: goods put in the cart as the goods pages do, tabs, list rows. */
public abstract class MainTest extends AppTest {
    protected MainAct main;

    /** Signs in, puts each goods (item id, unit id, quantity) in the cart with addCart, and opens the main screen. */
    protected MainAct openMain(int[]... goods) throws Exception {
        signIn();
        for (int[] g : goods) Api.getApiService().addCart(g[0], g[0], "", "", g[1], 1, "" + g[2], 0, 0, "", 0, 0, 1, 0, "").blockingFirst();
        return main = start(new Intent(app(), MainAct.class));
    }

    /** Taps a bottom tab and returns the fragment now shown. */
    @SuppressWarnings("unchecked")
    protected <F extends Fragment> F tab(String label) throws Exception {
        main.navigationBar.getItem(label).performClick();
        settle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f.isVisible()) return (F) f;
        return null;
    }

    /** The row at that position of the fragment's list (id list_view). */
    protected static View row(Fragment f, int position) {
        RecyclerView list = f.getView().findViewById(R.id.list_view);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected void clickIn(Fragment f, int position, int id) throws Exception {
        row(f, position).findViewById(id).performClick();
        settle();
    }

    protected static JsonObject cart(int i) {
        return server.Server.state().getAsJsonArray("cart").get(i).getAsJsonObject();
    }

    protected static int cartSize() {
        return server.Server.state().getAsJsonArray("cart").size();
    }
}
