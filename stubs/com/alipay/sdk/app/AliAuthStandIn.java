/*
 * Stand-in for the Alipay SDK authorisation behind unnamed.AliAuthService (not the real SDK): the user always
 * grants it, and the auth code is made from the app and the device. Answers on the main thread.
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.yao.guang.base.beans.ali.IAliCallback;
import com.yao.guang.convert.Convert;

import unnamed.AliAuthService;
import unnamed.DeviceInfo;

public class AliAuthStandIn implements AliAuthService {

    @Override
    public void login(Activity activity, boolean auto, IAliCallback callback) {
        String authCode = "ali" + Convert.md5(activity.getPackageName() + DeviceInfo.getDeviceId(activity)).substring(0, 16);
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(true, authCode));
    }
}
