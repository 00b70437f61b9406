/*
 * Walks the user through a chain of pickers fed by a district lookup to build a four-level
 * address. onCreate shows the values passed to action, and each row tap calls getAmap for that
 * level. The callback shows the row, opens a picker preset to the current text, and on a pick
 * clears the lower levels if the value changed, then fetches the next level at once. When a level
 * comes back empty, that row and all rows below it are hidden. Confirm then only insists on values
 * for rows still visible. The text views, row visibility and areaCode are the shared state.
 */
package com.oblania.ordergoods.szx.module.launch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.BaseAct;
import com.oblania.ordergoods.szx.module.launch.vo.AmapVo;
import com.oblania.ordergoods.szx.net.Api;
import com.oblania.ordergoods.szx.net.NetCallBack;
import com.szx.ui.pickerview.OptionsPickerView;

import java.util.List;

/**
 * Picks an address one level at a time: province, city, county/district, then street. Each level's
 * options are fetched using the parent level's name as the keyword; streets by the picked county's
 * code, as county names repeat across cities. The four names go back to the caller with RESULT_OK
 * as the "province", "city", "area" and "street" extras.
 */
public class AddressSelectAct extends BaseAct {
    /**
     * Each ll row is a tap target. Its visibility also decides whether confirm requires the
     * matching value.
     */
    @BindView(R.id.tv_province)
    AppCompatTextView tvProvince;
    @BindView(R.id.ll_province)
    LinearLayout llProvince;
    @BindView(R.id.tv_city)
    AppCompatTextView tvCity;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.tv_area)
    AppCompatTextView tvArea;
    @BindView(R.id.ll_area)
    LinearLayout llArea;
    @BindView(R.id.tv_street)
    AppCompatTextView tvStreet;
    @BindView(R.id.ll_street)
    LinearLayout llStreet;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /** Code of the county picked here; null for a prefilled one, whose streets go by its name. */
    private String areaCode;

    /**
     * Pass null or empty strings for unknown levels, since setText(null) shows an empty field. The
     * caller gets the same four extra keys back in its result for requestCode.
     */
    public static void action(String province, String city, String area, String street, Activity activity, int requestCode) {
        Intent intent = new Intent(activity, AddressSelectAct.class);
        intent.putExtra("province", province);
        intent.putExtra("city", city);
        intent.putExtra("area", area);
        intent.putExtra("street", street);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getContentView() {
        return R.layout.act_address_select;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("所在地区");
        // Prefilled values are shown as given. areaCode stays null, so a later street lookup
        // searches by the county name instead of a code.
        tvProvince.setText(getIntent().getStringExtra("province"));
        tvCity.setText(getIntent().getStringExtra("city"));
        tvArea.setText(getIntent().getStringExtra("area"));
        tvStreet.setText(getIntent().getStringExtra("street"));


    }

    @Override
    @OnClick({R.id.ll_province, R.id.ll_city, R.id.ll_area, R.id.ll_street, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_province:
                // Province has no parent level, so no keyword comes from the screen.
                getAmap("", "省份", 1);
                break;
            case R.id.ll_city:
                // Each lower level needs its parent's text as the search keyword. If the parent is
                // empty, the tap only shows a toast and stops.
                if (TextUtils.isEmpty(tvProvince.getText().toString())) {
                    toastFail("请先选择省份");
                    break;
                }
                getAmap(tvProvince.getText().toString(), "城市", 2);
                break;
            case R.id.ll_area:
                if (TextUtils.isEmpty(tvCity.getText().toString())) {
                    toastFail("请先选择城市");
                    break;
                }
                getAmap(tvCity.getText().toString(), "县区", 3);
                break;
            case R.id.ll_street:
                if (TextUtils.isEmpty(tvArea.getText().toString())) {
                    toastFail("请先选择县区");
                    break;
                }
                // A county chosen in the picker sets areaCode, so its code is used. A prefilled
                // county leaves it null, so its name is searched.
                getAmap(areaCode != null ? areaCode : tvArea.getText().toString(), "街道", 4);
                break;
            case R.id.tv_confirm:
                // A blank value blocks confirm only while its row is visible. For example, if the
                // county lookup found no streets, llStreet is gone and a blank street passes,
                // returned as "".
                if (TextUtils.isEmpty(tvProvince.getText().toString()) && llProvince.getVisibility() == View.VISIBLE) {
                    toastFail("请先选择省份");
                    break;
                }
                if (TextUtils.isEmpty(tvCity.getText().toString()) && llCity.getVisibility() == View.VISIBLE) {
                    toastFail("请先选择城市");
                    break;
                }
                if (TextUtils.isEmpty(tvArea.getText().toString()) && llArea.getVisibility() == View.VISIBLE) {
                    toastFail("请先选择县区");
                    break;
                }
                if (TextUtils.isEmpty(tvStreet.getText().toString()) && llStreet.getVisibility() == View.VISIBLE) {
                    toastFail("请先选择街道");
                    break;
                }

                // Returns whatever the text views hold, including text left in rows that were
                // hidden, because hiding a row never clears its text.
                Intent intent = new Intent();
                intent.putExtra("province", tvProvince.getText().toString());
                intent.putExtra("city", tvCity.getText().toString());
                intent.putExtra("area", tvArea.getText().toString());
                intent.putExtra("street", tvStreet.getText().toString());
                setResult(RESULT_OK, intent);
                finish();

                break;
        }
    }


    /**
     * type 1 to 4 selects province, city, county or street. It controls which row is shown or
     * hidden, which text presets the picker, and which field a pick writes. title is the picker
     * heading.
     */
    private void getAmap(String keyWords, String title, int type) {
        handle(Api.getApiTempService("https://restapi.amap.com/").getAmap(1, "YOUR_AMAP_KEY", keyWords),
                new NetCallBack<AmapVo>(mActivity) {
                    @Override
                    public void doSuccess(AmapVo vo) {
                        // A usable answer needs a first district that has at least one child.
                        // Those children are the options for this level.
                        if (vo.getDistricts() != null && vo.getDistricts().size() > 0
                                && vo.getDistricts().get(0).getDistricts() != null && vo.getDistricts().get(0).getDistricts().size() > 0) {


                            // Shows the row again in case an earlier empty answer hid it.
                            switch (type) {
                                case 1:
                                    llProvince.setVisibility(View.VISIBLE);
                                    break;
                                case 2:
                                    llCity.setVisibility(View.VISIBLE);
                                    break;
                                case 3:
                                    llArea.setVisibility(View.VISIBLE);
                                    break;
                                case 4:
                                    llStreet.setVisibility(View.VISIBLE);
                                    break;
                            }


                            List<AmapVo.Districts> districtsList = vo.getDistricts().get(0).getDistricts();
                            // Presets the picker to the entry whose name equals the current text,
                            // taking the last match if there are several. With no match, it stays
                            // on the first entry.
                            int defaultPosition = 0;
                            for (int i = 0; i < districtsList.size(); i++) {
                                String name = districtsList.get(i).getName();
                                switch (type) {
                                    case 1:
                                        if (tvProvince.getText().toString().equals(name)) {
                                            defaultPosition = i;
                                        }
                                        break;
                                    case 2:
                                        if (tvCity.getText().toString().equals(name)) {
                                            defaultPosition = i;
                                        }
                                        break;
                                    case 3:
                                        if (tvArea.getText().toString().equals(name)) {
                                            defaultPosition = i;
                                        }
                                        break;
                                    case 4:
                                        if (tvStreet.getText().toString().equals(name)) {
                                            defaultPosition = i;
                                        }
                                        break;
                                }
                            }

                            OptionsPickerView optionsPickerView = new OptionsPickerView.Builder(AddressSelectAct.this.mActivity,
                                    new OptionsPickerView.OnOptionsSelectListener() {
                                        @Override
                                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                            // Only the first picker column is used, and options1
                                            // indexes districtsList directly because the same list
                                            // is handed to setPicker.
                                            String name = districtsList.get(options1).getName();
                                            switch (type) {
                                                case 1:
                                                    // Lower levels are cleared only when the pick
                                                    // differs from the current value. Re-picking the
                                                    // same province keeps city, county and street, but
                                                    // still opens the city picker.
                                                    if (!tvProvince.getText().toString().equals(name)) {
                                                        tvProvince.setText(name);
                                                        tvCity.setText(null);
                                                        tvArea.setText(null);
                                                        tvStreet.setText(null);
                                                    }
                                                    // Chains to the next level straight away, so one
                                                    // province pick leads through the city, county and
                                                    // street pickers in turn. A street pick ends the
                                                    // chain.
                                                    getAmap(tvProvince.getText().toString(), "城市", 2);
                                                    break;
                                                case 2:
                                                    if (!tvCity.getText().toString().equals(name)) {
                                                        tvCity.setText(name);
                                                        tvArea.setText(null);
                                                        tvStreet.setText(null);
                                                    }
                                                    getAmap(tvCity.getText().toString(), "县区", 3);
                                                    break;
                                                case 3:
                                                    if (!tvArea.getText().toString().equals(name)) {
                                                        tvArea.setText(name);
                                                        tvStreet.setText(null);
                                                    }
                                                    // Stored even when the name is unchanged, because
                                                    // the street lookup keys on this code.
                                                    areaCode = districtsList.get(options1).getAdcode();
                                                    getAmap(areaCode, "街道", 4);
                                                    break;
                                                case 4:
                                                    if (!tvStreet.getText().toString().equals(name)) {
                                                        tvStreet.setText(name);
                                                    }
                                                    break;
                                            }
                                        }
                                    }).setTitleText(title)
                                    .setSelectOptions(defaultPosition)
                                    .build();
                            optionsPickerView.setPicker(districtsList);
                            optionsPickerView.show();
                        } else {
                            // An empty answer hides this level and every level below it. For
                            // example, with type 2 the city, county and street rows go, and
                            // confirm then needs only the province.
                            switch (type) {
                                case 1:
                                    llProvince.setVisibility(View.GONE);
                                    llCity.setVisibility(View.GONE);
                                    llArea.setVisibility(View.GONE);
                                    llStreet.setVisibility(View.GONE);
                                    break;
                                case 2:
                                    llCity.setVisibility(View.GONE);
                                    llArea.setVisibility(View.GONE);
                                    llStreet.setVisibility(View.GONE);
                                    break;
                                case 3:
                                    llArea.setVisibility(View.GONE);
                                    llStreet.setVisibility(View.GONE);
                                    break;
                                case 4:
                                    llStreet.setVisibility(View.GONE);
                                    break;
                            }
                        }
                    }
                });
    }
}
