/*
 * Collects the settings the ad SDK is started with as mutable properties, mostly with empty, zero,
 * false or null defaults, so a property the caller never sets keeps that value. The constructor is
 * protected, so outside code gets an instance through the nested Builder. TorreRixApplication, for
 * instance, sets isDebug, prdid, channel, appName and the policy and agreement page URLs inside
 * buildParams, then passes the same object to preInit and then init.
 */
package com.ju.lang.ad.data

import com.ju.lang.ad.adapter.ITorreRixAdLoaderAdapter

/**
 * SDK 初始化参数；经 TorreRixAdSdk.buildParams { ... } 由 Builder 设置
 */
open class TorreRixAdSdkParams protected constructor() {
    /**
     * No adapter is set by default; TorreRixNormalAdLoaderAdapter is one implementation.
     */
    var adLoaderAdapter: ITorreRixAdLoaderAdapter? = null
    var isDebug: Boolean = false
    /** 网络环境：1 为正式环境，其它为测试环境 */
    var netMode: Int = 1
    var xiaomiAppId: String = ""
    var gdtAppId: String = ""
    var csjAppId: String = ""
    var csjMediationAppId: String = ""
    var baiduAppId: String = ""
    var prdid: String = ""
    var policyPageUrl: String = ""
    var agreementPageUrl: String = ""
    /** 渠道号；调试模式下须为数字 */
    var channel: String = ""
    var activityChannel: String = ""
    var appName: String = ""
    var appPackageName: String = ""
    var appVersion: String = ""
    var appVersionCode: Int = 0
    var appPversionCode: Int = 0
    var wxAppId: String = ""
    var wxSecret: String = ""
    var mobvistaAppId: String = ""
    var mobvistaAppKey: String = ""
    var bingomobiAppId: String = ""
    var kuaiShouAppId: String = ""
    var kuaiShouAppKey: String = ""
    var kuaiShouAppWebKey: String = ""
    var sigmobAppId: String = ""
    var sigmobAppKey: String = ""
    var iqiyiAppId: String = ""
    /** 友盟推送 key；非空时启用推送 */
    var umAppKey: String = ""
    var umAppSecret: String = ""
    var needInitOaid: Boolean = false
    var yingyongbaoChannel: String = ""
    var xiaomiChannel: String = ""
    var privacyDelayCallbackChannels: String = ""
    var needRequestIMEI: Boolean = false
    /** 启用 SDK 内部会话统计 */
    var enableInnerTrack: Boolean = false
    var mustangAppKey: String = ""
    var mustangSecurityKey: String = ""
    var oppoAppId: String = ""
    var vivoAppId: String = ""
    var splashSlogan: String = ""
    var beiZiAppId: String = ""
    var zhongJianAppId: String = ""
    var enableLocationAttribution: Boolean = false
    var useTTCustomImei: Boolean = false
    var shuMengAppKey: String = ""
    var csjGameAppId: String = ""
    var csjGameMinimumAdId: String = ""
    var tanxAppId: String = ""
    var tanxAppKey: String = ""
    var useLocalAndroid: Boolean = false
    var canWriteLogFile: Boolean = false
    var maxAdCacheMinute: Int = 0
    /**
     * Null by default, unlike the string settings, which start as empty strings.
     */
    var supportGroupPackages: Array<String>? = null
    var enableProductId: Boolean = false
    var listenUsageTimeActivityFullName: String = ""
    var enableAidRiskManagement: Boolean = false
    var mainActivityClass: Class<*>? = null
    var companyName: String = ""
    var privacyCategory: Int = 0
    var privacySupportExit: Boolean = false
    var enableAdClickStatisticsInstall: Boolean = false
    var privacyMode: Int = 0
    var privacyActivityChannel: String = ""
    var privacyDialogStyle: Int = 0
    var existsLoginModule: Boolean = false
    /** 启用 Activity 会话统计 */
    var enableMTrack: Boolean = false
    var privacyPureMode: Boolean = false
    var thirdPartyStatisticsClass: Class<*>? = null
    var privacyPolicyListener: Any? = null
    var oceanAppId: String = ""
    /** 定时上报日志的间隔（毫秒），小于 0 不定时上报 */
    var heartbeatController: Long = -1L

    /**
     * A params object itself rather than a separate builder: the properties set on it are the
     * params, and build returns this same instance, so changes made to the builder after build
     * still show in the result.
     */
    class Builder : TorreRixAdSdkParams() {
        fun build(): TorreRixAdSdkParams = this
    }
}
