/*
 * Implemented by WebAuthorizeListenerCallback, which reduces the user info to its id.
 */
package com.yao.guang.base.beans.wx;

import com.yao.guang.base.beans.UserInfo;

/**
 * 微信（网页端）授权登录结果，失败时为 null
 */
public interface IWxCallback {

    void loginCallback(UserInfo userInfo);
}
