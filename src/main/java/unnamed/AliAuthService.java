/*
 * Alipay sign-in contract that reports its outcome through the given IAliCallback.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.base.beans.ali.IAliCallback;

/**
 * 支付宝授权登录
 */
public interface AliAuthService {

    void login(Activity activity, boolean auto, IAliCallback callback);
}
