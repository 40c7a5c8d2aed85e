/*
 * Stand-in for the WeChat open SDK sign-in behind unnamed.WxService (not the real SDK): WeChat "authorises"
 * at once with an openid made from the app and the device; the SDK's backend verifies it, then the user info
 * is fetched and handed to the caller and to the listener set with setCallback.
 */
package com.tencent.mm.opensdk;

import android.content.Context;

import com.yao.guang.base.beans.UserInfo;
import com.yao.guang.base.beans.wx.IWxCallback;
import com.yao.guang.convert.Convert;

import unnamed.AppSdkFacade;
import unnamed.DeviceInfo;
import unnamed.ServiceLocator;
import unnamed.UserInfoService;
import unnamed.WxService;

public class WxAuthStandIn implements WxService {

    private IWxCallback listener;

    @Override
    public void setCallback(IWxCallback callback) {
        listener = callback;
    }

    @Override
    public void login(Context context, int type, IWxCallback callback) {
        String openid = "wx" + Convert.md5(context.getPackageName() + DeviceInfo.getDeviceId(context)).substring(0, 16);
        AppSdkFacade.requestVerify(openid, (ok, code, message, data) -> {
            if (!ok) {
                deliver(callback, null);
                return;
            }
            ServiceLocator.get(UserInfoService.class).requestUserInfo(
                    user -> deliver(callback, (UserInfo) user), error -> deliver(callback, null));
        });
    }

    private void deliver(IWxCallback callback, UserInfo user) {
        if (callback != null) {
            callback.loginCallback(user);
        }
        if (listener != null && listener != callback) {
            listener.loginCallback(user);
        }
    }
}
