/*
 * Adapts the authorization result interface to a Kotlin lambda, turning a null auth code into an
 * empty string so the lambda never receives null.
 */
package com.ju.lang.ad

import com.yao.guang.base.beans.ali.IAliCallback

/**
 * 支付宝授权结果转给调用方
 */
class AliLoginAuthorizationCallback(private val callback: (Boolean, String) -> Unit) : IAliCallback {

    override fun onResult(success: Boolean, authCode: String?) {
        callback.invoke(success, authCode ?: "")
    }
}
