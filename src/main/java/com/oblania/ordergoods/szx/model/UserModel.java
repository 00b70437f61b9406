/*
 * Holds the logged-in user, the supplier list and the chosen supplier in static fields shared
 * across the app. The user is loaded lazily from stored preferences and saved back by setUser,
 * which also resets the push tags; logout blanks the id so isLogin turns false. Per-user settings
 * come from a pipe-separated parameter string read by getPara, and isNotAllowOrder checks the
 * current time against the user's allowed ordering windows.
 */
package com.oblania.ordergoods.szx.model;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;

import com.oblania.ordergoods.szx.component.Jpush;
import com.oblania.ordergoods.szx.component.UpdateHelper;
import com.oblania.ordergoods.szx.module.launch.LoginAct;
import com.oblania.ordergoods.szx.module.supplier.SupplierAct;
import com.oblania.ordergoods.szx.net.Api;
import com.oblania.ordergoods.szx.vo.SupplierVo;
import com.oblania.ordergoods.szx.vo.UserVo;
import com.szx.common.manager.SPManager;
import com.szx.common.utils.BigDecimalUtils;
import com.szx.ui.dialog.flyco.dialog.listener.OnBtnClickL;
import com.szx.ui.dialog.flyco.dialog.widget.NormalDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class UserModel {
    public static boolean isPushShow = false;
    public static String pushMsg = null;
    
    private static UserVo user;
    private static List<SupplierVo> suppliers = new ArrayList<>();
    private static int supplierPosition;

    /**
     * When a user is logged in, this asks for confirmation before logging out; otherwise it opens
     * the supplier screen with 0 and shows no dialog.
     */
    public static void logout(final Context mContext) {
        String title = "是否退出登录?";
        if (isLogin()) {
            final NormalDialog dialog = new NormalDialog(mContext);
            dialog.isTitleShow(false)
                    .bgColor(Color.parseColor("#383838"))
                    .cornerRadius(5)
                    .content(title)
                    .contentGravity(Gravity.CENTER)
                    .contentTextColor(Color.parseColor("#ffffff"))
                    .dividerColor(Color.parseColor("#222222"))
                    .btnTextSize(15.5f, 15.5f)
                    .btnTextColor(Color.parseColor("#ffffff"), Color.parseColor("#ffffff"))
                    .btnPressColor(Color.parseColor("#2B2B2B"))
                    .widthScale(0.85f)
                    .show();
            dialog.setOnBtnClickL(
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                        }
                    },
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            // Clears the stored user first, then opens the login screen with true.
                            UserModel.logout();
                            LoginAct.action(true, mContext);
                            dialog.dismiss();
                        }
                    });

        } else {
            SupplierAct.action(0, mContext);
        }
    }

    public static int getSupplierPosition() {
        return supplierPosition;
    }

    public static void setSupplierPosition(int supplierPosition) {
        UserModel.supplierPosition = supplierPosition;
        Api.iApiService = null; //切换供应商时清空接口服务，以便重新创建
    }

    public static List<SupplierVo> getSuppliers() {
        return suppliers;
    }

    public static void setSuppliers(List<SupplierVo> supplierVos) {
        suppliers = supplierVos;
    }

    /**
     * Never returns null: it returns the cached user, else the one saved under "user", else a new
     * blank UserVo, which is cached too so later calls reuse it.
     */
    public static UserVo getUser() {
        if (user == null) {
            user = (UserVo) SPManager.getObject("user");
        }
        if (user == null) {
            user = new UserVo();
        }
        return user;
    }

    public static boolean isHidePrice() {
        return getUser().getFHidePrice() == 1;
    }


    public static boolean isLogin() {
        return !TextUtils.isEmpty(getUser().getId());
    }

    /**
     * Sets the update helper's version from the user, caches and saves the user, then replaces the
     * push tags with the user id and supplier id.
     */
    public static void setUser(UserVo userVo) {
        UpdateHelper.version = userVo.getFAppVer();
        UserModel.user = userVo;
        SPManager.saveObject(userVo, "user");
        
        Jpush.clearTags();
        Jpush.addTags(userVo.getId(), userVo.getSupplierId());
    }

    /**
     * Keeps the cached object but blanks its id, which makes isLogin false, and deletes the copy
     * saved under "user".
     */
    public static void logout() {
        getUser().setId("");
        getUser().setUserName("未登录");
        SPManager.delObject("user");
        Jpush.clearTags();
    }

    /**
     * Entries are separated by '|' and each is key==value; the split limit of 2 keeps any further
     * '==' inside the value, so "a==1|b==x==y" gives "x==y" for b. The first matching key wins,
     * and a missing key or an entry without '==' yields an empty string.
     */
    public static String getPara(String attribute) {
        String[] keyvalues = getUser().getFParaList().split("\\|");
        for (String keyvalue : keyvalues) {
            String[] ss = keyvalue.split("==", 2);
            if (ss.length == 2) {
                if (ss[0].equals(attribute)) return ss[1];
            }
        }
        return "";
    }

    /**
     * Converts the parameter text through BigDecimalUtils and drops any fraction with intValue.
     */
    public static int getParaInt(String attribute) {
        return BigDecimalUtils.string2BigDecimal0(getPara(attribute)).intValue();
    }

    /**
     * Turns "HH:mm" into minutes since midnight, so "08:30" gives 510; text without a colon or
     * with non-numeric parts throws.
     */
    private static int stringTime2Int(String stime) {
        String[] stimes = stime.split(":");
        return Integer.parseInt(stimes[0]) * 60 + Integer.parseInt(stimes[1]);
    }

    /**
     * True means ordering is blocked: always for a temporary user, never when no range is set,
     * otherwise only when the current minute is outside every range. Full-width separators are
     * normalized first. For example, with "08:00,12:00;14:00,18:00" at 13:30 (810), both ranges
     * exclude the minute and the result is true; bounds are inclusive, so 12:00 still allows
     * ordering.
     */
    public static boolean isNotAllowOrder() {
        if (getUser().getIsTempUser() == 1)
            return true;
        if (TextUtils.isEmpty(getUser().getFAllowOrderTimeRange())) return false;
        int minutes = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) * 60 + Calendar.getInstance().get(Calendar.MINUTE);
        String[] ranges = getUser().getFAllowOrderTimeRange().replace("；", ";").replace("：", ":").replace("，", ",").split(";");
        boolean notAllow = false;
        for (String range : ranges) {
            String[] bounds = range.split(",");
            // Entries without both bounds are skipped; if every entry is skipped, notAllow stays
            // false and ordering is allowed.
            if (bounds.length < 2) continue;
            int start = stringTime2Int(bounds[0]);
            int end = stringTime2Int(bounds[1]);
            // A start later than the end runs past midnight. For example, "22:00,02:00" allows
            // from 1320 to the end of the day and from 0 to 120.
            if (start > end) {
                if (!(minutes < start && minutes > end))
                    return false;
            } else {
                // The first range that holds the current minute allows ordering; ordering is
                // blocked only when every range excludes it.
                if (!(minutes < start || minutes > end)) return false;
            }
            notAllow = true;
        }
        return notAllow;
    }
    
    /**
     * Returns true only for a temporary user, the same condition that blocks ordering in
     * isNotAllowOrder.
     */
    public static boolean isToLogin(){
        return getUser().getIsTempUser()==1;
    }

}
