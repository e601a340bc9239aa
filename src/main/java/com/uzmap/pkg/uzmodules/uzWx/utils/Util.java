package com.uzmap.pkg.uzmodules.uzWx.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Looks up the app's WeChat AppID, which the manifest holds as the meta-data entry "wx_appid".
 */
public class Util {
    private final static String APP_ID_KEY = "wx_appid";

    public static String getAppId(Context context) {
        try {
            // GET_META_DATA is needed for metaData to be filled in; getString gives null when the
            // "wx_appid" entry is absent.
            return context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString(APP_ID_KEY);
        } catch (PackageManager.NameNotFoundException e) {
            // The app always finds its own package; without it there is no AppID to give.
            return null;
        }
    }
}
