/*
 * Relays WeChat payment results to the rest of the app. onCreate builds the API handle and feeds
 * it the launching intent, and onNewIntent passes later intents to the same handle. onResp logs
 * the result and broadcasts only errCode, under the package name plus ".weixinpay" and limited to
 * this app, then closes.
 */
package com.m15757455254.muying.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.uzmap.pkg.uzmodules.uzWxPay.Util;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	private IWXAPI mWxApi;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String appId = Util.getAppId(getApplicationContext());
        this.mWxApi = WXAPIFactory.createWXAPI(this, appId);
        this.mWxApi.handleIntent(getIntent(), this);
    }
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Keeps getIntent in step with the newest intent.
		setIntent(intent);
		mWxApi.handleIntent(intent, this);
	} 



	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		Log.e("wxPay", String.valueOf(resp.errCode));
		Log.e("wxPay", String.valueOf(resp.errStr));
		Intent intent = new Intent();
        intent.putExtra("errCode", resp.errCode);
        intent.setAction(getPackageName() + ".weixinpay");
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
		// Closes after any result, as the broadcast already carries it.
		this.finish();
	}
}
