package com.m15757455254.muying.wxapi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Stands in for the WeChat app, a host program that is not rebuilt: it hands a result to one of this
 * app's entry activities through the WeChat SDK's own channel, as the WeChat app does.
 */
final class WeChatApp {

    /** The intent that the WeChat app starts the entry activity with to deliver the result. */
    static Intent resultIntent(Class<? extends Activity> entry, BaseResp resp) {
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = entry.getName();
        args.bundle = new Bundle();
        // The response must be written into the bundle before send, because the intent is built
        // from args.
        resp.toBundle(args.bundle);
        args.token = ConstantsAPI.Token.WX_TOKEN_VALUE_MSG;
        // send builds the intent that WeChat would start; Robolectric records it without
        // launching, so it is read back as the next started activity.
        MMessageActV2.send(app, args);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Puts the message token on the intent itself as well as in args.
        intent.putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        return intent;
    }

    /** Starts the entry activity with the result, as Android does when the WeChat app sends it. */
    static <T extends Activity> ActivityController<T> deliver(Class<T> entry, BaseResp resp) {
        return Robolectric.buildActivity(entry, resultIntent(entry, resp)).create();
    }
}
