/*
 * A mutable bean whose action names the event; its deviceId, juvenilesPlayGameMaxHour, token and
 * isAdult match the fields of GameAccountLoginResponse, and every field keeps null, zero or false
 * until set.
 */
package com.ju.lang.ad.data

/**
 * 防沉迷登录结果
 */
class TorreRixLoginResultData {

    enum class Action {
        LOGIN_FAILED,
        LOGIN_SUCCESS,
        PRIVACY_POLICY_CLICKED,
        REGISTER_SUCCESS,
        TOURIST_MODE_ENTER,
        USER_PROTOCOL_CLICKED
    }

    var action: Action? = null
    var errorMsg: String? = null
    var deviceId: String? = null
    var juvenilesPlayGameMaxHour: Int = 0
    var token: String? = null
    var isAdult: Boolean = false
}
