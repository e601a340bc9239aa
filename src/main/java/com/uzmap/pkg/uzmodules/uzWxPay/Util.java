package com.uzmap.pkg.uzmodules.uzWxPay;

import android.content.Context;

/**
 * The payment module's AppID lookup; the app has one AppID, which the WeChat module reads.
 */
public class Util {

    public static String getAppId(Context context) {
        // Delegates so both modules always read the same manifest entry.
        return com.uzmap.pkg.uzmodules.uzWx.utils.Util.getAppId(context);
    }
}
