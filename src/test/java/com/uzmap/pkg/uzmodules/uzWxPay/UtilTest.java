/*
 * Checks that the payment module's AppID lookup, which delegates to the WeChat module's Util,
 * returns the manifest meta-data value for Robolectric's application.
 */
package com.uzmap.pkg.uzmodules.uzWxPay;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    @Test
    public void appIdIsTheOneTheManifestHolds() {
        // The value of the "wx_appid" meta-data entry in src/main/AndroidManifest.xml.
        assertEquals("wx0000000000000000", Util.getAppId(RuntimeEnvironment.getApplication()));
    }
}
