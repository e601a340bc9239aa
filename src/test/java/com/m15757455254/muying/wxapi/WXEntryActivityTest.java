/*
 * Checks that WXEntryActivity turns a WeChat login or share result into one package-restricted
 * broadcast and then finishes. Each test builds a response from the WeChat SDK, delivers it
 * through WeChatApp over the SDK's own channel, and reads the broadcasts Robolectric recorded for
 * the application. The last test hands the result to an activity that is already open.
 */
package com.m15757455254.muying.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    private static final String PACKAGE = "com.m15757455254.muying";

    /**
     * Requires that exactly one broadcast went out, with the share action and limited to this
     * app's package, and returns it so a test can check its extras.
     */
    private static Intent onlyBroadcast() {
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals(1, sent.size());
        Intent broadcast = sent.get(0);
        assertEquals(PACKAGE + ".weixinshare", broadcast.getAction());
        assertEquals(PACKAGE, broadcast.getPackage());
        return broadcast;
    }

    @Test
    public void loginResultIsRelayedWithItsCode() {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "auth-code-1";

        WXEntryActivity activity = WeChatApp.deliver(WXEntryActivity.class, resp).get();

        Intent broadcast = onlyBroadcast();
        // 99 is only a fallback that no expected code equals, so a missing errCode extra fails
        // rather than passing as a default.
        assertEquals(BaseResp.ErrCode.ERR_OK, broadcast.getIntExtra("errCode", 99));
        assertEquals(ConstantsAPI.COMMAND_SENDAUTH, broadcast.getIntExtra("type", 0));
        assertEquals("auth-code-1", broadcast.getStringExtra("code"));
        // The activity must close itself once it has relayed the result.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelledShareIsRelayedWithoutCode() {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        resp.errStr = "user cancelled";

        WXEntryActivity activity = WeChatApp.deliver(WXEntryActivity.class, resp).get();

        Intent broadcast = onlyBroadcast();
        assertEquals(BaseResp.ErrCode.ERR_USER_CANCEL, broadcast.getIntExtra("errCode", 99));
        assertEquals(ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX, broadcast.getIntExtra("type", 0));
        assertEquals("user cancelled", broadcast.getStringExtra("msg"));
        // A share result relays errStr as msg and must carry no code extra.
        assertFalse(broadcast.hasExtra("code"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void resultHandedToTheOpenActivityIsRelayed() {
        // Started with a plain intent holding no WeChat result, so creating it sends nothing and
        // leaves it open.
        ActivityController<WXEntryActivity> controller = Robolectric.buildActivity(WXEntryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)).create();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());
        assertFalse(controller.get().isFinishing());

        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        // The result then reaches the running activity through newIntent rather than through the
        // intent that created it.
        controller.newIntent(WeChatApp.resultIntent(WXEntryActivity.class, resp));

        assertEquals(BaseResp.ErrCode.ERR_AUTH_DENIED, onlyBroadcast().getIntExtra("errCode", 99));
        assertTrue(controller.get().isFinishing());
    }
}
