/*
 * Reuses the parent's WeChat setup and response handling, and adds a toast for payment results.
 */
package com.oblania.ordergoods.wxapi;

import com.szx.ui.manager.ToastManager;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public class WXPayEntryActivity extends WXEntryActivity {


    @Override
    public void onResp(BaseResp resp) {
        // The parent logs the response and calls finish() before the toast below is shown.
        super.onResp(resp);
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Error codes other than these three show no toast.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    ToastManager.show("支付成功");
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    ToastManager.show("其他未知错误");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastManager.show("取消支付");
                    break;
            }
        }
    }
}
