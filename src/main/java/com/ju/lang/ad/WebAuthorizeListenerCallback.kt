/*
 * Adapts the web login callback to a lambda that gets only the user id, or an empty string when
 * either the user info or its id is null.
 */
package com.ju.lang.ad

import com.yao.guang.base.beans.UserInfo
import com.yao.guang.base.beans.wx.IWxCallback

/**
 * 网页端授权登录结果：登录到的用户 id，失败时为空串
 */
class WebAuthorizeListenerCallback(private val callback: (String) -> Unit) : IWxCallback {

    override fun loginCallback(userInfo: UserInfo?) {
        callback.invoke(userInfo?.userId ?: "")
    }
}
