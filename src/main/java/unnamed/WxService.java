/*
 * Sign-in contract: login takes a context, an int type and its own callback.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.base.beans.wx.IWxCallback;

/**
 * 微信授权登录；setCallback 的监听者也会收到每次登录的结果
 */
public interface WxService {

    void setCallback(IWxCallback callback);

    void login(Context context, int type, IWxCallback callback);
}
