/*
 * Checks that WXPayEntryActivity relays a failed payment as a single package-restricted pay
 * broadcast and then finishes, with the PayResp delivered through WeChatApp over the WeChat SDK's
 * channel.
 */
package com.m15757455254.muying.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    @Test
    public void failedPaymentIsRelayedWithErrCodeOnly() {
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_COMM;

        // create() runs the activity's onCreate with the result intent, and get() returns that
        // instance.
        WXPayEntryActivity activity = WeChatApp.deliver(WXPayEntryActivity.class, resp).get();

        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals(1, sent.size());
        Intent broadcast = sent.get(0);
        assertEquals("com.m15757455254.muying.weixinpay", broadcast.getAction());
        assertEquals("com.m15757455254.muying", broadcast.getPackage());
        // The extras must hold errCode and nothing else, so a failed payment adds no message or
        // type.
        assertEquals(Collections.singleton("errCode"), broadcast.getExtras().keySet());
        assertEquals(BaseResp.ErrCode.ERR_COMM, broadcast.getIntExtra("errCode", 99));
        assertTrue(activity.isFinishing());
    }
}
