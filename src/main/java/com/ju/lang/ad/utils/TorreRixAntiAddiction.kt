/*
 * Wraps the anti-addiction manager's login flow: checkAndLogin turns each login callback event
 * into a TorreRixLoginResultData tagged with an Action and hands it to one caller-supplied lambda,
 * while initLifeCycle registers the application with the same manager. A single shared instance is
 * held in the companion object.
 */
package com.ju.lang.ad.utils

import android.app.Application
import com.ju.lang.ad.data.TorreRixLoginResultData
import com.yao.guang.pack.bean.GameAccountLoginResponse
import unnamed.AntiAddictionManager
import unnamed.LoginCallback

/**
 * 合规方案API
 */
class TorreRixAntiAddiction {

    companion object {
        val instance: TorreRixAntiAddiction = TorreRixAntiAddiction()
    }

    /**
     * The lambda receives one result object per callback event, told apart by action; the returned
     * Boolean comes unchanged from the manager's login call.
     */
    fun checkAndLogin(callback: (loginData: TorreRixLoginResultData) -> Unit): Boolean {
        return AntiAddictionManager.getInstance().login(object : LoginCallback {
            // Only action and errorMsg are filled in; msg may be null and is stored as is.
            override fun onLoginFailed(msg: String?) {
                val loginData = TorreRixLoginResultData()
                loginData.action = TorreRixLoginResultData.Action.LOGIN_FAILED
                loginData.errorMsg = msg
                callback(loginData)
            }

            override fun onLoginSuccess(loginResponse: GameAccountLoginResponse?) {
                val loginData = TorreRixLoginResultData()
                loginData.action = TorreRixLoginResultData.Action.LOGIN_SUCCESS
                // When the response is null, the success result carries only the action, and the
                // other fields keep their defaults.
                loginResponse?.apply {
                    loginData.deviceId = this.deviceId
                    loginData.juvenilesPlayGameMaxHour = this.juvenilesPlayGameMaxHour
                    loginData.token = this.token
                    loginData.isAdult = this.isAdult
                }
                callback(loginData)
            }

            // This callback and the ones below carry no payload, so each result sets only its
            // action.
            override fun onPrivacyPolicyClicked() {
                val loginData = TorreRixLoginResultData()
                loginData.action = TorreRixLoginResultData.Action.PRIVACY_POLICY_CLICKED
                callback(loginData)
            }

            override fun onRegisterSuccess() {
                val loginData = TorreRixLoginResultData()
                loginData.action = TorreRixLoginResultData.Action.REGISTER_SUCCESS
                callback(loginData)
            }

            override fun onTouristModeEnter() {
                val loginData = TorreRixLoginResultData()
                loginData.action = TorreRixLoginResultData.Action.TOURIST_MODE_ENTER
                callback(loginData)
            }

            override fun onUserProtocolClicked() {
                val loginData = TorreRixLoginResultData()
                loginData.action = TorreRixLoginResultData.Action.USER_PROTOCOL_CLICKED
                callback(loginData)
            }
        })
    }

    fun initLifeCycle(application: Application) {
        AntiAddictionManager.getInstance().registerLifecycle(application)
    }
}
