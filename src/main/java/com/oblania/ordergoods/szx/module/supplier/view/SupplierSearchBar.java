/*
 * Builds a horizontal search bar in code: a keyword field, then two text buttons, each of which
 * opens a drop-down list. The views are only added when init runs, so init must be called once
 * after the bar is inflated; a second call would add a second set. Every popup is kept in one
 * list, so opening one first closes all the others. Any dismissal, whether from a choice, an
 * outside tap or the back key, reports listener.hide. A keyword search goes to query(key), a trade
 * choice to selectTrade, and a region choice to the five-argument query.
 */
package com.oblania.ordergoods.szx.module.supplier.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.oblania.ordergoods.szx.vo.ValueVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现供应商的搜索栏：关键字、行业弹窗、地区弹窗
 */
public class SupplierSearchBar extends LinearLayout {

    /**
     * Holds every popup made by addPopup, two after init. hideAll goes through this list.
     */
    private final List<PopupWindow> popupWindows = new ArrayList<>();

    /**
     * This is the only constructor, the one used when the bar is inflated from XML.
     */
    public SupplierSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void init(List<ValueVo> trades, List<ValueVo> provinces, final Listener listener) {
        final EditText etKey = new EditText(getContext());
        etKey.setHint("搜索供应商");
        etKey.setSingleLine();
        etKey.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Every editor action triggers the search, not only the search key. Returning true
        // consumes the event. For example, entering "  abc " sends "abc".
        etKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                listener.query(etKey.getText().toString().trim());
                return true;
            }
        });
        // Width 0 with weight 1 gives the field all the width left after the two buttons.
        addView(etKey, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        // Trade choice: the name and value are passed on unchanged. The first entry, "全部", gives
        // "" and "".
        addPopup("行业", trades, listener, new Select() {
            @Override
            public void select(String text, String value) {
                listener.selectTrade(text, value);
            }
        });
        // Region choice: only the province name is used, and its value is dropped. For example,
        // choosing a province sends (name, "", "全部", "全部", "全部"). Choosing "全部" sends "" as the
        // province.
        addPopup("地区", provinces, listener, new Select() {
            @Override
            public void select(String text, String value) {
                listener.query(text, "", "全部", "全部", "全部");
            }
        });
    }

    /**
     * 一个按钮及其弹出的选项表，首项为“全部”（值为空）
     */
    private void addPopup(String title, final List<ValueVo> values, final Listener listener, final Select select) {
        // The names list has one more entry than values, because "全部" sits at position 0. List
        // position p therefore maps to values.get(p - 1).
        List<String> names = new ArrayList<>();
        names.add("全部");
        for (ValueVo vo : values) {
            names.add(vo.getFValue2());
        }
        ListView listView = new ListView(getContext());
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        // Being focusable lets the popup take focus, so the back key closes it.
        final PopupWindow popupWindow = new PopupWindow(listView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
        // A background drawable lets a tap outside the popup dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs for every dismissal, so the caller can undo whatever it did in show, such
                // as showing a mask.
                listener.hide();
            }
        });
        popupWindows.add(popupWindow);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup is closed before the choice is handled.
                popupWindow.dismiss();
                if (position == 0) {
                    select.select("", "");
                } else {
                    // For example, a tap at position 3 uses values.get(2): the name from FValue2
                    // and the value from FValue1.
                    select.select(values.get(position - 1).getFValue2(), values.get(position - 1).getFValue1());
                }
            }
        });
        TextView tvTitle = new TextView(getContext());
        tvTitle.setText(title);
        // The padding is in raw pixels, so its size varies with screen density.
        tvTitle.setPadding(30, 20, 30, 20);
        tvTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing every popup first keeps at most one list open. The popup then opens
                // below the whole bar at full width.
                hideAll();
                popupWindow.showAsDropDown(SupplierSearchBar.this);
                // The caller is told after the popup shows, and it receives the popup itself.
                listener.show(popupWindow);
            }
        });
        addView(tvTitle);
    }

    public void hideAll() {
        for (PopupWindow popupWindow : popupWindows) {
            popupWindow.dismiss();
        }
    }

    /**
     * Lets addPopup stay generic: each button supplies how a chosen name and value reach the
     * Listener.
     */
    private interface Select {
        void select(String text, String value);
    }

    /**
     * Callbacks of the bar. query(key) is for keyword search. The five-argument query and
     * selectTrade are for list choices. show and hide mark when a popup opens and closes.
     */
    public interface Listener {
        void selectTrade(String text, String value);

        void query(String key);

        void hide();

        /**
         * The region popup fills only the first argument and passes fixed values for the other
         * four.
         */
        void query(String province, String city, String scope, String address, String name);

        void show(PopupWindow popupWindow);
    }
}
