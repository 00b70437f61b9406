/*
 * Receives the results of requests the app sent to WeChat. onCreate registers the app id and
 * passes the launch intent to handleIntent, which calls back onReq or onResp on this object.
 * onNewIntent does the same for intents that reach an existing instance. onResp logs every
 * response, passes the success flag of mini-program launch responses to PayHelper.payAction, and
 * then finishes the activity.
 */
package com.oblania.ordergoods.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.component.PayHelper;
import com.szx.common.component.PLog;
import com.szx.common.utils.ActUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_empty);

        String appId = getString(R.string.app_id_wechat);
        api = WXAPIFactory.createWXAPI(this, appId, false);
        api.registerApp(appId);
        api.handleIntent(getIntent(), this);
        PLog.e(getLocalClassName(), "任务栈id：" + ActUtils.getTopTask());

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PLog.e("微信onNewIntent");
        // Storing the new intent makes getIntent return the latest one instead of the launch
        // intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }


    @Override
    public void onReq(BaseReq req) {
        PLog.e("微信req:" + req.toString());
        // The switch has only a default branch, so incoming requests are only logged.
        switch (req.getType()) {
            default:
                break;
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        PLog.e("微信baseResp:" + resp.errStr + "," + resp.openId + "," + resp.transaction + "," + resp.errCode);
        if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            // The cast relies on the type check above.
            WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) resp;
            String extraData = launchMiniProResp.extMsg; //对应小程序组件 <button open-type="launchApp"> 中的 app-parameter 属性
            PLog.e(extraData);
            // Success means errCode equals ERR_OK; the extMsg data is only logged and is not
            // passed on.
            PayHelper.payAction(this, resp.errCode == BaseResp.ErrCode.ERR_OK);
        }

        // The activity finishes after every response, whatever its type.
        finish();
    }
}
