/*
 * Wraps a facade-based ad SDK behind one process-wide singleton. It turns the app's
 * TorreRixAdSdkParams into an AppConfig and forwards most calls to AppSdkFacade, SdkInitializer or
 * TorreRixLaunch. Setup goes through preInit or init, and both run convertParams, so they also
 * store the loader adapter and debug flag that getAdLoaderAdapter and isDebug later read. Facade
 * callbacks are adapted into Kotlin lambdas, with raw ints and beans mapped into this package's
 * enum and data classes. The global ad status callback lives in a public field set by
 * registerGlobalAdStatus.
 */
package com.ju.lang.ad

import android.app.Activity
import android.app.Application
import android.content.Context

import androidx.lifecycle.LifecycleOwner

import com.ju.lang.ad.adapter.ITorreRixAdLoaderAdapter
import com.ju.lang.ad.adapter.impl.TorreRixNormalAdLoaderAdapter
import com.ju.lang.ad.callback.ITorreRixAdStatusCallback
import com.ju.lang.ad.constants.TorreRixAdSource
import com.ju.lang.ad.constants.TorreRixAgreementState
import com.ju.lang.ad.data.TorreRixAdSdkParams
import com.ju.lang.ad.data.TorreRixDeviceActivateData
import com.ju.lang.ad.data.TorreRixMdidInfoData
import com.ju.lang.ad.pool.TorreRixAdCachePoolManager
import com.ju.lang.ad.utils.TorreRixConvert
import com.ju.lang.ad.utils.TorreRixInnerBuyUtil
import com.ju.lang.ad.utils.TorreRixLaunch

import org.json.JSONObject

import unnamed.AppConfig
import unnamed.AppOperationStatusListener
import unnamed.AppSdkFacade
import unnamed.AttributionCallback
import unnamed.DeviceStateCallback
import unnamed.ParamsBean
import unnamed.PrivacyAgreementCallback
import unnamed.SdkInitializer
import unnamed.StringDecryptor

/**
 *  功能描述：广告SDK封装对外代理
 */
class TorreRixAdSdk {

    companion object {
        /**
         * SYNCHRONIZED lazy means the first access from any thread builds the single instance, and
         * other threads wait until it exists.
         */
        private val instanceDelegate =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TorreRixAdSdk() }
        val instance: TorreRixAdSdk
            get() {
                return instanceDelegate.value
            }
    }

    /**
     * Filled by convertParams from the params, possibly with null; getAdLoaderAdapter substitutes
     * the default adapter when it is null.
     */
    private var mAdLoaderAdapter: ITorreRixAdLoaderAdapter? = null

    /**
     * Copied from params.isDebug during preInit or init, and stays false until one of them runs.
     */
    private var mIsDebug: Boolean = false

    /**
     * 回调
     */
    var mAdStatusCallback: ITorreRixAdStatusCallback? = null

    /**
     * 是否初始化成功
     */
    fun hasSdkInit(): Boolean {
        return AppSdkFacade.isInitialized()
    }

    /**
     * 用于广告加载的adapter
     */
    fun getAdLoaderAdapter(): ITorreRixAdLoaderAdapter {
        // Creates the default adapter the first time none is present, then keeps returning that
        // same object; the !! below relies on this assignment.
        if (mAdLoaderAdapter == null) {
            mAdLoaderAdapter = TorreRixNormalAdLoaderAdapter()
        }
        return mAdLoaderAdapter!!
    }

    //获取是否是debug模式
    fun isDebug(): Boolean {
        return mIsDebug
    }

    /**
     * 判断当前进程是否是主进程
     */
    fun isMainProcess(context: Context): Boolean {
        return AppSdkFacade.isMainProcess(context)
    }

    /**
     * sdk预初始化
     */
    fun preInit(application: Application, params: TorreRixAdSdkParams) {
        // Runs convertParams, so the stored adapter and debug flag are replaced each time this is
        // called.
        AppSdkFacade.initializeForProcess(application, convertParams(params))
    }

    /**
     * 准备加载广告
     */
    fun preLoadAd() {
        AppSdkFacade.startLogUpload()
    }

    /**
     * sdk初始化
     */
    fun init(application: Application, params: TorreRixAdSdkParams) {
        // The device-state result handed to this callback is discarded, so callers get no success
        // or failure signal from init.
        SdkInitializer.initWithCallback(application, convertParams(params), object : DeviceStateCallback {
            override fun onDeviceStateResult(success: Boolean, logId: Int, dataString: String) {}
        })
    }

    /**
     * 类型转化
     */
    private fun convertParams(params: TorreRixAdSdkParams): AppConfig {
        // These two assignments are side effects of conversion: calling preInit and then init with
        // different params leaves the values from the later call.
        mAdLoaderAdapter = params.adLoaderAdapter
        mIsDebug = params.isDebug
        // Copies the params field by field into the builder; prdidSecondary receives the same
        // prdid value, and enableOptionalFeature is fixed to false whatever the params hold.
        return AppConfig.builder()
            .netMode(params.netMode)
            .isDebug(params.isDebug)
            .xiaomiAppId(params.xiaomiAppId)
            .gdtAppId(params.gdtAppId)
            .csjAppId(params.csjAppId)
            .csjMediationAppId(params.csjMediationAppId)
            .baiduAppId(params.baiduAppId)
            .prdid(params.prdid)
            .policyPageUrl(params.policyPageUrl)
            .agreementPageUrl(params.agreementPageUrl)
            .channel(params.channel)
            .activityChannel(params.activityChannel)
            .appName(params.appName)
            .appPackageName(params.appPackageName)
            .appVersion(params.appVersion)
            .appVersionCode(params.appVersionCode)
            .appPversionCode(params.appPversionCode)
            .wxAppId(params.wxAppId)
            .wxSecret(params.wxSecret)
            .mobvistaAppId(params.mobvistaAppId)
            .mobvistaAppKey(params.mobvistaAppKey)
            .bingomobiAppId(params.bingomobiAppId)
            .kuaiShouAppId(params.kuaiShouAppId)
            .kuaiShouAppKey(params.kuaiShouAppKey)
            .kuaiShouAppWebKey(params.kuaiShouAppWebKey)
            .sigmobAppId(params.sigmobAppId)
            .sigmobAppKey(params.sigmobAppKey)
            .iqiyiAppId(params.iqiyiAppId)
            .prdidSecondary(params.prdid)
            .umAppKey(params.umAppKey)
            .umAppSecret(params.umAppSecret)
            .needInitOaid(params.needInitOaid)
            .yingyongbaoChannel(params.yingyongbaoChannel)
            .xiaomiChannel(params.xiaomiChannel)
            .privacyDelayCallbackChannels(params.privacyDelayCallbackChannels)
            .needRequestIMEI(params.needRequestIMEI)
            .enableInnerTrack(params.enableInnerTrack)
            .mustangAppKey(params.mustangAppKey)
            .mustangSecurityKey(params.mustangSecurityKey)
            .oppoAppId(params.oppoAppId)
            .vivoAppId(params.vivoAppId)
            .splashSlogan(params.splashSlogan)
            .beiZiAppId(params.beiZiAppId)
            .zhongJianAppId(params.zhongJianAppId)
            .enableLocationAttribution(params.enableLocationAttribution)
            .useTTCustomImei(params.useTTCustomImei)
            .shuMengAppKey(params.shuMengAppKey)
            .csjGameAppId(params.csjGameAppId)
            .csjGameMinimumAdId(params.csjGameMinimumAdId)
            .tanxAppId(params.tanxAppId)
            .tanxAppKey(params.tanxAppKey)
            .useLocalAndroid(params.useLocalAndroid)
            .canWriteLogFile(params.canWriteLogFile)
            .maxAdCacheMinute(params.maxAdCacheMinute)
            .supportGroupPackages(params.supportGroupPackages)
            .enableProductId(params.enableProductId)
            .listenUsageTimeActivityFullName(params.listenUsageTimeActivityFullName)
            .enableAidRiskManagement(params.enableAidRiskManagement)
            .mainActivityClass(params.mainActivityClass)
            .companyName(params.companyName)
            .privacyCategory(params.privacyCategory)
            .privacySupportExit(params.privacySupportExit)
            .enableAdClickStatisticsInstall(params.enableAdClickStatisticsInstall)
            .privacyMode(params.privacyMode)
            .privacyActivityChannel(params.privacyActivityChannel)
            .privacyDialogStyle(params.privacyDialogStyle)
            .existsLoginModule(params.existsLoginModule)
            .enableMTrack(params.enableMTrack)
            .privacyPureMode(params.privacyPureMode)
            .thirdPartyStatisticsClass(params.thirdPartyStatisticsClass)
            .privacyPolicyListener(params.privacyPolicyListener)
            .oceanAppId(params.oceanAppId)
            .heartbeatController(params.heartbeatController)
            .enableOptionalFeature(false)
            .build()
    }

    /**
     * 构建参数，简化kotlin语法
     */
    fun buildParams(block: (TorreRixAdSdkParams.Builder.() -> Unit)): TorreRixAdSdkParams {
        // Runs the block with a fresh Builder as receiver and returns its build result, so callers
        // write buildParams { ... } instead of chaining setters.
        return TorreRixAdSdkParams.Builder().apply(block).build()
    }

    /**
     * 初始化具体的广告平台
     */
    fun initAdSdk(source: TorreRixAdSource) {
        // Only the source's type value is passed; the listener argument is null.
        AppSdkFacade.registerListener(source.type, null)
    }

    /**
     * 校验签名
     */
    fun checkSignature(shaText: String): Boolean {
        // The text is hashed with TorreRixConvert.getMD5, and the facade checks the digest rather
        // than the raw text.
        return AppSdkFacade.isAppInstalled(TorreRixConvert.getMD5(shaText))
    }

    /**
     * 支付宝授权登录
     */
    fun callAliLoginAuthorization(activity: Activity, callback: (Boolean, String) -> Unit) {
        AppSdkFacade.aliLogin(activity, AliLoginAuthorizationCallback(callback))
    }

    /**
     * 网页端授权登录监听
     */
    fun setWebAuthorizeListener(callback: (String) -> Unit) {
        AppSdkFacade.setWxCallback(WebAuthorizeListenerCallback(callback))
    }

    /**
     * 检测是否是测试环境
     */
    fun isTest(): Boolean {
        return AppSdkFacade.isStatusValid()
    }

    /**
     * 初始化隐私协议变更监听
     */
    fun checkPrivacyChange(activity: Activity) {
        AppSdkFacade.attachActivity(activity)
    }

    /**
     * 检查注销状态
     */
    fun checkLogout(activity: Activity, callback: (isLogout: Boolean) -> Unit) {
        // Both outcomes reach the one lambda: appOperationStatus passes the facade's flag through,
        // and revertUsable always reports false.
        AppSdkFacade.requestAuthorization(activity, object : AppOperationStatusListener {
            override fun appOperationStatus(isAppUnusable: Boolean) {
                callback.invoke(isAppUnusable)
            }

            /**
             * 恢复操作
             */
            override fun revertUsable() {
                callback.invoke(false)
            }
        })
    }

    /**
     * 展示隐私政策弹窗
     */
    fun checkPrivacyAgreement(
        activity: Activity,
        callback: (agreementStatus: TorreRixAgreementState) -> Unit
    ) {
        AppSdkFacade.showPrivacyDialog(activity, object : PrivacyAgreementCallback {
            override fun callbackAction(type: Int) {
                // Looks up the enum entry whose value equals the raw int; for a type that matches
                // no entry, firstOrNull yields null and the callback is not invoked at all.
                val agreementState: TorreRixAgreementState? =
                    TorreRixAgreementState.values().firstOrNull {
                        it.value == type
                    }
                agreementState?.let(callback)
            }

            /**
             * 同意隐私协议后回调
             */
            override fun doAfterAgreed() {
                // Agreement is reported through this separate hook as USER_AGREE, independent of
                // the int mapping in callbackAction.
                callback.invoke(TorreRixAgreementState.USER_AGREE)
            }
        })
    }

    /**
     * 注册广告生命周期回调
     */
    fun registerGlobalAdStatus(adStatusCallback: ITorreRixAdStatusCallback) {
        // Kept in the public field mAdStatusCallback; a later registration replaces an earlier
        // one.
        mAdStatusCallback = adStatusCallback
    }

    /**
     * 注册广告缓存池相关
     */
    fun registerUsableAdCacheObserver(
        owner: LifecycleOwner?,
        callback: (count: Int, ratio: Double, capacity: Long) -> Unit
    ) {
        // The owner, which may be null, is passed through unchanged; each cache update forwards
        // count, ratio and capacity to the caller's lambda.
        AppSdkFacade.bindAdCache(owner) { count: Int, ratio: Double, capacity: Long ->
            callback.invoke(count, ratio, capacity)
        }
    }

    /**
     * 设备激活
     */
    fun deviceActivate(resultCode: Int, callback: (data: TorreRixDeviceActivateData) -> Unit) {
        AppSdkFacade.addHandler(resultCode, object : AttributionCallback {
            // Fields are copied positionally, so their order here must match the parameter order
            // of TorreRixDeviceActivateData's constructor.
            override fun attributionCallback(data: ParamsBean) {
                //转换器
                val mapData = TorreRixDeviceActivateData(
                    data.logId,
                    data.deviceId,
                    data.installId,
                    data.channelName,
                    data.appVersion,
                    data.osVersion,
                    data.brand,
                    data.model,
                    data.ipAddress,
                    data.networkType,
                    data.country,
                    data.province,
                    data.city,
                    data.userAgent,
                    data.timezone,
                    data.language,
                    data.screenWidth,
                    data.screenHeight,
                    data.cpuInfo,
                    data.memory,
                    data.storage,
                    data.battery,
                    data.carrier,
                    data.status
                )
                // The caller's lambda runs once for each attribution result the facade delivers to
                // this handler.
                callback.invoke(mapData)
            }
        })
    }

    /**
     * 是否禁用AndroidId
     */
    fun disableAndroidId(application: Application, disable: Boolean) {
        AppSdkFacade.setupApp(application, disable)
    }

    /**
     * 获取Mdid信息
     */
    fun getMdidInfo(): TorreRixMdidInfoData? {
        // When the facade has no default store, the let block is skipped and the method falls
        // through to return null; otherwise the six identifiers are copied into a new data object.
        AppSdkFacade.getDefaultStore()?.let {
            return TorreRixMdidInfoData(
                it.oaid,
                it.vaid,
                it.aaid,
                it.udid,
                it.imei,
                it.gaid
            )
        }
        return null
    }

    /**
     * 获取SDK版本号
     */
    fun getSDKVersionCode(): Int {
        val versionCode = AppSdkFacade.getSdkVersionCode()
        // Any zero or negative code from the facade is replaced by a fixed fallback, so 0 or -1
        // yields 31002, while 5 is returned as is.
        if (versionCode <= 0) {
            return 31002
        }
        return versionCode
    }

    /**
     * 获取SDK版本名称
     */
    fun getSDKVersionName(): String {
        val sdkVersion = AppSdkFacade.getFallbackText()
        // A non-empty facade text wins, and only an empty one falls back to the StringDecryptor
        // result.
        if (sdkVersion.isNotEmpty()) {
            return sdkVersion
        }
        return StringDecryptor.decrypt("")
    }

    /**
     * 跳转界面
     */
    fun launch(context: Context, json: JSONObject) {
        // Navigation is delegated to TorreRixLaunch with the JSON object passed unchanged.
        TorreRixLaunch.launch(context, json)
    }

    /**
     * 打开注销界面
     */
    fun openLogoutPage(activity: Activity) {
        TorreRixLaunch.openLogoutPage(activity)
    }

    /**
     * 打开调试界面
     */
    fun openDebugPage(activity: Activity) {
        TorreRixLaunch.openDebugPage(activity)
    }

    /**
     * 当前设备用户数量
     */
    fun getMustangUserNum(): Int {
        return AppSdkFacade.getUserNumber()
    }

    /**
     * 创建请求头字符串
     */
    fun createRequestHeaderStr(context: Context): String {
        // Header building, body signing and device info are all produced by the facade; this
        // method and the next two only forward.
        return AppSdkFacade.buildRequestParams(context)
    }

    /**
     * 请求参数签名
     */
    fun signRequestBody(data: String): String {
        return AppSdkFacade.signBody(data)
    }

    /**
     * 获取SDK请求头
     */
    fun getSdkRequestHeader(): JSONObject {
        return AppSdkFacade.buildDeviceInfo()
    }

    /**
     * 全埋点
     */
    fun triggerBehavior(code: Int, value: String) {
        // The code and value are forwarded to the facade's reportError call.
        AppSdkFacade.reportError(code, value)
    }

    /**
     * 广告缓存池
     */
    fun getAdCachePool(): TorreRixAdCachePoolManager {
        // Each call builds a new TorreRixAdCachePoolManager rather than returning a shared one, so
        // separate calls give separate objects.
        return TorreRixAdCachePoolManager()
    }

    /**
     * 内容曝光埋点
     */
    fun trackContentImpression(
        posId: String,
        posName: String,
        sourceId: String, placeId: String
    ) {
        // The four identifiers are passed to reportBehavior in the same order they are received.
        AppSdkFacade.reportBehavior(
            posId,
            posName,
            sourceId,
            placeId
        )
    }

    /**
     * 获取 distinctId 前缀
     */
    fun getDistinctIdPrefix(prdId: String): String {
        // The prefix is whatever the facade's encryptText returns for the given product id.
        return AppSdkFacade.encryptText(prdId)
    }

    /**
     * 直接内购相关类初始化
     */
    fun innerBuy(): TorreRixInnerBuyUtil {
        // Like getAdCachePool, this returns a new helper on every call.
        return TorreRixInnerBuyUtil()
    }

}
