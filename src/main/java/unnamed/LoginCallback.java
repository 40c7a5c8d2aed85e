/*
 * Callbacks for each outcome of the anti-addiction login flow, including taps on the privacy
 * policy and user protocol links and entering tourist mode.
 */
package unnamed;

import com.yao.guang.pack.bean.GameAccountLoginResponse;

/**
 * 防沉迷登录的各个结果
 */
public interface LoginCallback {

    void onLoginFailed(String msg);

    void onLoginSuccess(GameAccountLoginResponse loginResponse);

    void onPrivacyPolicyClicked();

    void onRegisterSuccess();

    void onTouristModeEnter();

    void onUserProtocolClicked();
}
