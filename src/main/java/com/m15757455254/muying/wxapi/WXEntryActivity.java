/*
 * Turns WeChat SDK callbacks for login and sharing into a broadcast inside this app, then closes.
 * onCreate builds the API handle from the app id and feeds it the launching intent. onNewIntent
 * reuses that handle, so it relies on onCreate having run first. onResp broadcasts errCode, type,
 * msg and, for login, the code, under the action of the package name plus ".weixinshare".
 */
package com.m15757455254.muying.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.uzmap.pkg.uzmodules.uzWx.utils.Util;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private final static String TAG = "WXEntryActivity";
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String appId = Util.getAppId(getApplicationContext());
        // The false argument turns off the SDK's signature check.
        api = WXAPIFactory.createWXAPI(this, appId, false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        Intent intent = new Intent();
        intent.putExtra("errCode", resp.errCode);
        intent.putExtra("type", resp.getType());
        intent.putExtra("msg", resp.errStr);
        // Only a login response is a SendAuth.Resp carrying a code, so the cast is limited to that
        // type.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            intent.putExtra("code", ((SendAuth.Resp) resp).code);
        }

        intent.setAction(getPackageName() + ".weixinshare");
        // Limits delivery to receivers in this app.
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                Log.v(TAG, "发送成功");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Log.v(TAG, "发送取消");
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                Log.v(TAG, "发送被拒绝");
                break;
            default:
                Log.v(TAG, "发送返回");
                break;
        }

        // Closes after every response, whatever the outcome, since the result has already gone out
        // by broadcast.
        finish();
    }
}
