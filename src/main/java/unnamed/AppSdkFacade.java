/*
 * Static entry point that starts the SDK in each process and then routes app calls to managers,
 * services and stores. initializeForProcess can run first: it sets initPending, runs initModules
 * and marks the SDK as awaiting init. initialize then finishes setup, skips initModules when
 * initPending is set, sets initialized to true and clears initPending. Many calls check
 * isInitialized, or accept either isAwaitingInit or isInitialized; some only log a warning, and
 * others throw from checkInitialized. Shared static state includes config, appContext, the single
 * dataStore, tokens, the WeChat callback and a payload held until init finishes.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;
import com.yao.guang.adcore.ad.cacheNoty.AdCacheMonitor;
import com.yao.guang.adcore.core.managers.ProcessLifecycleObserver;
import com.yao.guang.base.beans.UserInfo;
import com.yao.guang.base.beans.ali.IAliCallback;
import com.yao.guang.base.beans.wx.IWxCallback;
import com.yao.guang.base.log.LogConfigE;
import com.yao.guang.base.services.function.FunctionInnerBuy;
import com.yao.guang.convert.Convert;
import com.yao.guang.pack.activity.LogoutTipActivity;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用程序门面类
 * 统一管理应用级别的功能和服务
 */
public class AppSdkFacade {

    // ==================== 常量定义 ====================
    private static final int DEFAULT_MODE = 1;

    private static final int LEVEL_VERBOSE = 2;

    // ==================== 静态字段 ====================
    /** 缓存的进程名称 */
    private static String cachedProcessName;

    /**
     * Returned as-is by isReady; none of the methods here assign it.
     */
    private static boolean readyFlag = false;

    /** 是否由 initializeForProcess 先行初始化 */
    private static boolean initPending = false;

    /** 是否已完成初始化 */
    private static boolean initialized = false;

    /** 微信回调接口 */
    private static IWxCallback wxCallback;

    /**
     * Plain holder set by setAccessToken and read by getAccessToken; it has no link to authToken
     * or to the initialization flags.
     */
    private static String accessToken;

    /** 应用配置 */
    private static AppConfig config;

    /** 数据存储 */
    private static KeyValueStore dataStore = new KeyValueStore();

    /** 授权令牌 */
    private static AuthToken authToken;

    /** 初始化前收到的待处理载荷 */
    private static String pendingPayload = null;

    /**
     * Assigned by configureSdk (through setupApp), initialize and initializeForProcess;
     * getAppContext falls back to Utils.getApp while it is still null, but most methods pass it
     * straight into managers and so rely on one of these having run.
     */
    private static Application appContext;

    /**
     * Every member is static, so the class is never instantiated.
     */
    private AppSdkFacade() {}

    // ==================== 核心初始化方法 ====================

    /**
     * SDK 初始化
     * @param app Application 实例
     * @param config 应用配置
     */
    @MainThread
    public static void initialize(Application app, AppConfig config) {
        long startTime = System.currentTimeMillis() ;
        // Runs before the duplicate-init guard, so a repeated call still reapplies the debug
        // option from the new config.
        DebugConfig.apply(config.getDebugOption());

        // Also runs on every call: it stores the application in appContext and configures
        // ConfigStore with disableAndroidId false and the second switch on.
        setupApp(app, false);

        // 防止重复初始化
        if (initialized) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration>1755862997910L){
                System.out.println(duration+"");
            }
            // A second or later call stops here after DebugConfig and setupApp. The config passed
            // to it is not stored, and nothing else is re-run.
            return;
        }

        // In debug mode the channel must parse as an integer. Integer.parseInt throws
        // NumberFormatException for a value such as "abc" and aborts initialization before any
        // state is set. A null or empty channel skips the check, and the parsed number is
        // discarded.
        if (config.isDebug()) {
            String channel = config.getChannel();
            if (!TextUtils.isEmpty(channel)) {
                Integer.parseInt(channel);
            }
        }

        // Utils.init makes Utils.getApp usable, which getAppContext needs as its fallback.
        Utils.init(app);
        appContext = app;
        AppLogger.setDebug(config.isDebug());
        // Stored before NetworkConfig, initModules and isDebugEnabled, which all read the static
        // config.
        AppSdkFacade.config = config;

        NetworkConfig.init(app, config.getNetworkOption());

        // Runs in every process, including those that the next check turns away.
        ProcessInit.init(app);

        SystemClock.currentThreadTimeMillis();
        // For a process that isNotSubprocess rejects, initialize returns here and leaves
        // initialized false. Gated calls made in that process keep refusing or throwing.
        if (!isNotSubprocess(app)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1755862997910L) {
                System.out.println(endTime + "");
            }
            return;
        }

        bypassHiddenApi();

        // Records whichever activity is on top at this moment, which can be null if no activity
        // has started yet.
        updateTopActivity();

        LogManager.getInstance().init();

        DeviceInfo.init(appContext);

        // When initializeForProcess has already run initModules, it is skipped here. Otherwise the
        // lifecycle callbacks that initModules registers would be registered twice.
        if (!initPending) {
            initModules();
        }

        // Push, device reporting and position config are set up only for processes that passed the
        // subprocess check.
        PushManager.getInstance().init(appContext, config);

        AdStatsReporter.reportDeviceInfo(config);

        PositionConfigProvider.refresh();

        // initModules has already called register on the same ConfigChecker; prepare, load and
        // apply follow in that order.
        ConfigChecker.getInstance().prepare();

        ConfigChecker.getInstance().load();

        ConfigChecker.getInstance().apply();

        SecurityInit.init(appContext);

        ListenerRegistry.init(config);

        // The flag is set only after every earlier step returned. An exception before this point
        // leaves initialized false, so a later call runs the whole sequence again.
        initialized = true;
        // Cleared so that isAwaitingInit reports false from now on.
        initPending = false;

        // Only the main process, whose process name equals the package name, clears the cache,
        // registers the process lifecycle observer and schedules the deferred tasks.
        if(isMainProcess(appContext)){
            CacheManager.get(app).clearIfNeeded();

            ProcessLifecycleObserver.register();

            scheduleInitTasks(app);
        }

        // A negative interval leaves the report scheduler off; zero and any positive value are
        // passed to it.
        if(config.getReportInterval() >= 0){
            ReportScheduler.getInstance().start(config.getReportInterval());
        }

        // 处理初始化前缓存的载荷
        flushPendingPayload();

        // Runs after any payload received before init has been replayed.
        SdkTask.getInstance().run();

        // Debug-only tools; isDebugEnabled reads the config stored above.
        if (isDebugEnabled()) {
            ChannelHelper.init(app);
            ToolsInit.init(app);
        }

        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
    }

    /**
     * 设置应用程序配置
     * @param application Application对象
     * @param disableAndroidId 是否禁用 Android ID
     */
    public static void setupApp(Application application, final boolean disableAndroidId) {
        long startTime = System.currentTimeMillis();
        // Fixed to true, so setupApp is configureSdk with the second switch always on.
        final boolean customMode = true;
        configureSdk(application, disableAndroidId, customMode);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
    }

    /**
     * 配置SDK环境
     * @param application Application对象
     * @param disableAndroidId 是否禁用 Android ID
     * @param customMode 第二个开关
     */
    public static void configureSdk(Application application, boolean disableAndroidId, boolean customMode) {
        long startTime = System.currentTimeMillis();
        // Stored here so that getAppContext and the cache helpers have an application before
        // initialize runs.
        appContext = application;
        ConfigStore.getInstance().configure(disableAndroidId, customMode);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
    }

    // ==================== 数据查询方法 ====================

    public static int getSdkVersionCode() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
        // A constant that does not depend on config, unlike getSdkVersion, which reads the version
        // string from config.
        return 31002;
    }

    public static void refreshAds(Context context) {
        long startTime = System.currentTimeMillis();
        // Requires the full initialize; a pending initializeForProcess is not enough here.
        if (!isInitialized()) {
            AppLogger.warn(null, StringDecryptor.decrypt(""));
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1755862997910L) {
                System.out.println(endTime + "");
            }
            return;
        }
        // Starts the privacy flow with no activity and no callback, unlike showPrivacyDialog.
        PrivacyManager.get(context).start(null, null);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
    }

    public static String getFallbackText(){
        long startTime = System.currentTimeMillis();
        String defaultName = StringDecryptor.decrypt("");
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
        return defaultName;
    }

    /**
     * 设置应用配置
     * @param config 应用配置
     */
    public static void setConfig(AppConfig config){
        long startTime = System.currentTimeMillis();
        // Replaces the config object only. initialized is unchanged and nothing is re-run, but
        // later reads such as getAppId, isDebugEnabled, resolveChannel and the deferred init task
        // see the new object.
        AppSdkFacade.config = config;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
    }

    /**
     * 验证请求；服务不可用时直接回调失败
     * @param openid 请求参数
     * @param loginCallback 结果回调
     */
    public static void requestVerify(String openid, final UserService.LoginCallback loginCallback) {
        long startTime = System.currentTimeMillis();
        // When no UserService can be found, the callback receives a failure at once on the
        // caller's thread: false, two fixed strings and an empty JSONObject. A null callback is
        // allowed.
        UserService userAuthService = ServiceLocator.get(UserService.class);
        if (userAuthService == null) {
            if (loginCallback != null) {
                loginCallback.onResult(false, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), new JSONObject());
            }
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1755862997911L) {
                System.out.println(endTime + "");
            }
            return;
        }

        // When the service exists, the request and the callback are handed over unchanged, and the
        // result comes from the service.
        userAuthService.verify(openid, loginCallback);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997911L) {
            System.out.println(endTime + "");
        }
    }

    /**
     * 登录请求；服务不可用时直接回调失败
     */
    public static void requestLogin(String phone, String code, final UserService.LoginCallback loginCallback) {
        long startTime = System.currentTimeMillis();
        // Same failure path as requestVerify: with no UserService, the callback is called at once
        // with false and an empty JSONObject.
        UserService userAuthService = ServiceLocator.get(UserService.class);
        if (userAuthService == null) {
            if (loginCallback != null) {
                loginCallback.onResult(false, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), new JSONObject());
            }
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1755862997911L) {
                System.out.println(endTime + "");
            }
            return;
        }

        userAuthService.login(phone, code, loginCallback);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997911L) {
            System.out.println(endTime + "");
        }
    }

    /**
     * 设置全局访问令牌
     */
    public static void setAccessToken(String token) {
        long startTime = System.currentTimeMillis();
        // No validation; null is stored as given.
        accessToken = token;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
    }

    public static String getAccessToken() {
        long startTime = System.currentTimeMillis();
        String token = accessToken;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
        return token;
    }

    /**
     * 注册微信回调监听
     */
    public static void setWxCallback(IWxCallback callback) {
        long startTime = System.currentTimeMillis();
        // Stored first because the fetchUserInfo callbacks read it through getWxCallback. The
        // WxService lookup is not null-checked, so if it is missing a NullPointerException is
        // thrown after the field is already set.
        AppSdkFacade.wxCallback = callback;
        WxService weChatAuthService = ServiceLocator.get(WxService.class);
        weChatAuthService.setCallback(callback);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
    }

    public static Activity getCurrentActivity() {
        long startTime = System.currentTimeMillis();
        // Reads the tracker's current activity. initModules registers the tracker as lifecycle
        // callbacks only in the main process.
        Activity currentActivity = ActivityTracker.getCurrentActivity();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
        return currentActivity;
    }

    /**
     * Sign request body
     * @param body Request body to sign
     * @return Signed result
     */
    public static String signBody(@NonNull String body) {
        long startTime = System.currentTimeMillis();
        // Delegates to Convert.signRequestBody; no initialization check.
        String result = Convert.signRequestBody(body);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
        return result;
    }

    /**
     * 获取用户ID
     */
    public static String getUserId() {
        long startTime = System.currentTimeMillis();
        // Returns null when no UserInfoService is available or no user has been loaded yet;
        // fetchUserInfoIfNeeded can start a fetch.
        UserInfoService userInfoService = ServiceLocator.get(UserInfoService.class);
        if (userInfoService == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1755862997911L) {
                System.out.println(endTime + "");
            }
            return null;
        }

        UserInfo userInfo = userInfoService.getUserInfo();
        if (userInfo == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1755862997911L) {
                System.out.println(endTime + "");
            }
            return null;
        }
        String userId = userInfo.getUserId();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997911L) {
            System.out.println(endTime + "");
        }
        return userId;
    }

    /**
     * 获取支付宝用户ID
     */
    public static String getAliUserId() {
        long startTime = System.currentTimeMillis();
        UserInfoService userInfoService = ServiceLocator.get(UserInfoService.class);
        // Null when the service or the user info is missing; otherwise the Alipay user id from the
        // same UserInfo bean.
        if (userInfoService != null && userInfoService.getUserInfo() != null) {
            String aliUserId = userInfoService.getUserInfo().getAliUserId();
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1755862997910L) {
                System.out.println(endTime + "");
            }
            return aliUserId;
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
        return null;
    }

    /**
     * 追踪应用事件
     * @param eventType 事件类型
     * @param params 事件参数
     */
    public static void trackEvent(String eventType, JSONObject params) {
        long startTime = System.currentTimeMillis();
        // Accepted once either initializeForProcess has marked init pending or initialize has
        // finished. For example, right after initializeForProcess in the main process, events
        // pass; before either entry point runs, they are dropped with a warning.
        if (!isAwaitingInit()&&!isInitialized()) {
            AppLogger.warn(null, StringDecryptor.decrypt(""));
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1755862997910L) {
                System.out.println(endTime + "");
            }
            return;
        }
        EventReporter eventReporter = EventReporter.getInstance();
        eventReporter.track(eventType, params);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
    }

    /**
     * 获取应用ID
     */
    public static String getAppId() {
        long startTime = System.currentTimeMillis();
        // There is no init check, so this throws NullPointerException if config was never set.
        String appId = config.getAppId();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
        return appId;
    }

    /**
     * 行为上报
     */
    public static void reportBehavior(String posId, String posName, String sourceId, String placeId) {
        long startTime = System.currentTimeMillis();
        // Passes the four values straight to AppEnvironment without checking initialization.
        AppEnvironment.reportBehavior(posId, posName, sourceId, placeId);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997911L) {
            System.out.println(endTime + "");
        }
    }


    public static void flushPending() {
        long startTime = System.currentTimeMillis();
        // Throws RuntimeException before init, unlike trackEvent, which only logs and returns.
        checkInitialized();
        config.getRequestReporter().flush();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
    }

    @Deprecated
    public static void setErrorLogLevel() {
        long startTime = System.currentTimeMillis();
        LogManager logManager = LogManager.getInstance();
        // Sets the LogManager error level to Log.ERROR, which is 6.
        logManager.setErrorLevel(Log.ERROR);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
    }

    public static boolean isReady() {
        long startTime = System.currentTimeMillis();
        boolean ready = readyFlag;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
        return ready;
    }


    /**
     * 上报错误，部分错误码不上报
     * @param logLevel 错误码
     * @param message 消息
     */
    public static void reportError(int logLevel, String message) {
        long startTime = System.currentTimeMillis();

        // These codes are dropped silently. For example, reportError(6, "x") returns here, while
        // reportError(8, "x") reaches LogManager. The parameter is compared as a code, not a log
        // priority.
        boolean isLogDisabled =
                (logLevel == 5) ||
                (logLevel == 6) ||
                (logLevel == 7) ||
                (logLevel == 10) ||
                (logLevel == 10029) ||
                (logLevel == 10030);

        if (isLogDisabled) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1755862997910L) {
                System.out.println(endTime + "");
            }
            return;
        }

        LogManager.getInstance().report(logLevel, message);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
    }

    // ==================== 检查方法 ====================

    /**
     * 检查授权令牌
     * @return 是否有授权令牌
     */
    public static boolean hasAuthToken() {
        long startTime = System.currentTimeMillis();
        AuthToken token = authToken;
        // True only for a token object whose string is non-empty. The expiry time is not checked,
        // so an expired token still counts.
        boolean hasToken = token != null && !TextUtils.isEmpty(token.getToken());
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
        return hasToken;
    }

    // ==================== 广告缓存相关方法 ====================

    /**
     * 添加广告缓存回调
     * @param listener 缓存回调监听器
     */
    public static void addAdCacheCallback(@NonNull AdCacheListener listener) {
        long startTime = System.currentTimeMillis();
        // Registered for good, with no lifecycle scope; bindAdCache ties a listener to a
        // LifecycleOwner instead.
        AdCacheMonitor.addListener(listener);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997911L) {
            System.out.println(endTime + "");
        }
    }

    // ==================== 辅助方法 ====================

    /**
     * 是否已完成初始化
     */
    public static boolean isInitialized() {
        long startTime = System.currentTimeMillis();
        // Reflects only the full initialize; use isAwaitingInit for the earlier pre-init stage.
        boolean result = initialized;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
        return result;
    }

    /**
     * 分发载荷；未初始化时先缓存
     * @param payload 载荷数据
     */
    public static void dispatchPayload(String payload) {
        long startTime = System.currentTimeMillis();

        // Before init only the latest payload is kept. Calling dispatchPayload("a") and then
        // dispatchPayload("") leaves pendingPayload empty, so flushPendingPayload later sends
        // nothing.
        if (!initialized) {
            pendingPayload = payload;
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1755862997910L) {
                System.out.println(endTime + "");
            }
            return;
        }
        checkInitialized();

        // After init, null or empty payloads are ignored.
        if (TextUtils.isEmpty(payload)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1755862997910L) {
                System.out.println(endTime + "");
            }
            return;
        }

        // The payload is copied into config when there is one and is always saved through
        // DataStoreHelper for the application context.
        if (config != null) {
            config.setPayload(payload);
        }
        DataStoreHelper dataStoreHelper = DataStoreHelper.get(appContext);
        dataStoreHelper.save(payload);

        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
    }

    /**
     * 清理本地缓存
     */
    public static void clearLocalCache() {
        long startTime = System.currentTimeMillis();
        // Uses appContext directly, so it depends on setupApp or an init entry point having stored
        // it.
        CacheManager cacheManager = CacheManager.get(appContext);
        cacheManager.clear();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
    }

    public static void registerListener(String key, EventListener listener) {
        long startTime = System.currentTimeMillis();
        // Registers on the ListenerRegistry singleton under the given key.
        ListenerRegistry.getInstance().register(key, listener);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
    }

    /**
     * 检查是否已初始化，未初始化则抛出异常
     */
    private static void checkInitialized() {
        long startTime = System.currentTimeMillis();
        if (!initialized) {
            // Unchecked, so callers such as getProductId, getEnvironment, flushPending and
            // notifyActivity pass it on to their own callers.
            RuntimeException exception = new RuntimeException(StringDecryptor.decrypt(""));
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1755862997910L) {
                System.out.println(endTime + "");
            }
            throw exception;
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
    }

    /**
     * 更新顶部Activity
     */
    public static void updateTopActivity() {
        long startTime = System.currentTimeMillis();
        // Reads the current top activity from ActivityUtils, which may be null, and passes it to
        // ActivityCallbackManager.
        Activity topActivity = ActivityUtils.getTopActivity();
        ActivityCallbackManager callbackManager = ActivityCallbackManager.getInstance();
        callbackManager.setTopActivity(topActivity);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997911L) {
            System.out.println(endTime + "");
        }
    }

    /**
     * 设置授权令牌
     * @param token 令牌字符串
     * @param expiryTime 时间
     */
    public static void setAuthToken(String token, long expiryTime) {
        long startTime = System.currentTimeMillis();
        // Replaces the whole token object; the expiry value is stored as given and is not
        // interpreted here.
        authToken = new AuthToken(token, expiryTime);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
    }

    /**
     * 初始化模块
     */
    private static void initModules() {
        long startTime = System.currentTimeMillis();
        // Reads both appContext and config, so both must be set first; both callers assign them
        // before calling.
        Application application = appContext;

        Utils.init(application);

        // MMKV must be initialized before any MMKV storage is opened. Debug mode raises its log
        // level.
        MMKV.initialize(application);
        if (isDebugEnabled()) {
            MMKV.setLogLevel(MMKVLogLevel.LevelDebug);
        }

        // Services that the facade later looks up through ServiceLocator.get are set up here.
        ServiceLocator.init(application);
        // 未配置日志等级时使用默认配置
        LogConfigE[] logConfigs = config.getLogConfigs();
        // When config gives no log levels, the channel defaults are used; either array is then
        // applied the same way.
        if (logConfigs == null) {
            logConfigs = ChannelHelper.getDefaultLogConfigs();
            LogLevelManager.getInstance().apply(logConfigs);
        } else {
            LogLevelManager.getInstance().apply(logConfigs);
        }

        boolean isMainProcess = false;
        if (isMainProcess(application)) {
            isMainProcess = true;
        }

        if (isMainProcess) {
            // Only the main process registers the activity tracker and the lifecycle registry.
            // getCurrentActivity relies on the tracker, so in other processes it has nothing
            // registered to report.
            ActivityTracker activityTracker = new ActivityTracker(config);
            application.registerActivityLifecycleCallbacks(activityTracker);
            LifecycleRegistry lifecycleRegistry = LifecycleRegistry.getInstance();
            application.registerActivityLifecycleCallbacks(lifecycleRegistry);

            ActivityBinder.getInstance().bind(application);
        }

        // Runs in every process that reaches initModules, not only the main one.
        CacheManager.get(application).init();


        if (isMainProcess) {
            // When activity tracking is enabled in the main process, a further set of lifecycle
            // callbacks is registered and LifecycleHelper is initialized and started.
            if (config != null && config.isActivityTrackingEnabled()) {
                application.registerActivityLifecycleCallbacks(new LifecycleCallbacks());

                LifecycleHelper.init();
                LifecycleHelper.start();
            }
        }

        if (config != null) {
            // Mirrors the debug flag into a shared static for code that reads AppFlags.
            AppFlags.debug = config.isDebug();
        }

        Bootstrap.init(application);
        // Called with run(), so the startup task executes on the caller's thread before
        // initModules returns.
        new StartupTask().run();

        ConfigChecker configMonitor = ConfigChecker.getInstance();
        // Registration only; initialize later calls prepare, load and apply on this same
        // singleton.
        configMonitor.register();

        PositionConfigProvider.init();

        // Unlike the null checks above, config is dereferenced here without a check.
        ConfigInitializer.init(config.getInitMode());

        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
    }

    // ==================== 获取方法 ====================

    /**
     * 初始化后返回内购服务，否则为 null
     */
    @Nullable
    public static FunctionInnerBuy getFunctionBuy() {
        long startTime = System.currentTimeMillis();
        // Returns null until the full initialize is done, even while initialization is pending.
        if (!initialized) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1755862997910L) {
                System.out.println(endTime + "");
            }
            return null;
        }
        // The service found under FunctionBuyService is returned as the FunctionInnerBuy
        // interface, or null if none is registered.
        FunctionBuyService buyService = ServiceLocator.get(FunctionBuyService.class);
        if (buyService != null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1755862997910L) {
                System.out.println(endTime + "");
            }
            return buyService;
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
        return null;
    }

    /**
     * 获取特性提供者接口
     * @return FunctionProvider 接口实例
     */
    @Nullable
    public static FunctionProvider getFunctionProvider() {
        long startTime = System.currentTimeMillis();
        if (!initialized) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1755862997910L) {
                System.out.println(endTime + "");
            }
            return null;
        }
        // Null before full init or when no DefaultFunctionProvider is registered.
        DefaultFunctionProvider defaultProvider = ServiceLocator.get(DefaultFunctionProvider.class);
        if (defaultProvider != null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1755862997910L) {
                System.out.println(endTime + "");
            }
            return defaultProvider;
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
        return null;
    }


    /**
     * 检查是否启用调试模式
     * @return 是否启用调试
     */
    public static boolean isDebugEnabled() {
        long startTime = System.currentTimeMillis();
        // False while no config is stored. initModules uses it to set the MMKV log level, and
        // resolveChannel uses it to allow the debug channel.
        if (config == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1755862997910L) {
                System.out.println(endTime + "");
            }
            return false;
        }
        boolean debugEnabled = config.isDebug();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
        return debugEnabled;
    }

    public static boolean isAgreementAccepted() {
        long startTime = System.currentTimeMillis();
        ConfigStore configStore = ConfigStore.getInstance();
        // Reads the agreement state from ConfigStore; no initialization check.
        boolean agreed = configStore.isAgreed();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997911L) {
            System.out.println(endTime + "");
        }
        return agreed;
    }

    /**
     * 检查用户是否已登录
     * @return 是否已登录
     */
    public static boolean isLoggedIn() {
        long startTime = System.currentTimeMillis();
        // False when no UserService can be found; otherwise the service's own login state.
        UserService authService = ServiceLocator.get(UserService.class);
        if (authService == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1755862997911L) {
                System.out.println(endTime + "");
            }
            return false;
        }
        boolean loggedIn = authService.isLoggedIn();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997911L) {
            System.out.println(endTime + "");
        }
        return loggedIn;
    }

    /**
     * 检查是否在主进程中运行
     * @param application Context对象
     * @return 是否在主进程中
     */
    public static boolean isMainProcess(Context application) {
        long startTime = System.currentTimeMillis();
        // The main process is the one named exactly as the package. For example, "com.example.app"
        // is main, while "com.example.app:push" gives false. The name comes from getProcessName,
        // which is cached after the first lookup.
        String processName = getProcessName();
        String packageName = application.getPackageName();
        boolean isMain = TextUtils.equals(processName, packageName);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
        return isMain;
    }

    public static boolean isLoggingEnabled() {
        long startTime = System.currentTimeMillis();
        LogManager logManager = LogManager.getInstance();
        // Reads LogManager's own enabled state.
        boolean enabled = logManager.isEnabled();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997911L) {
            System.out.println(endTime + "");
        }
        return enabled;
    }

    /**
     * 检查是否由 initializeForProcess 先行初始化
     */
    public static boolean isAwaitingInit() {
        long startTime = System.currentTimeMillis();
        // True from initializeForProcess, when it runs before the full init, until initialize
        // clears the flag at its end.
        boolean awaiting = initPending;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
        return awaiting;
    }

    /**
     * 配置模式不为默认值时返回 true
     */
    public static boolean isStatusValid() {
        long startTime = System.currentTimeMillis();
        int configMode = getConfigMode();
        // With mode 2 the result is true; with mode 1, or with no config, it is false.
        boolean valid = configMode != DEFAULT_MODE;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
        return valid;
    }

    /**
     * 获取配置模式，未配置时为 1
     */
    public static int getConfigMode() {
        long startTime = System.currentTimeMillis();
        AppConfig appConfig = config;
        // Falls back to DEFAULT_MODE (1) while no config is stored.
        int mode = appConfig == null ? DEFAULT_MODE : appConfig.getMode();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
        return mode;
    }

    // ==================== 日志方法 ====================

    /**
     * 添加自定义日志处理器
     */
    public static void addHandler(int logLevel, LogHandler handler) {
        long startTime = System.currentTimeMillis();
        LogManager logManager = LogManager.getInstance();
        // Handlers are kept per level inside LogManager.
        logManager.addHandler(logLevel, handler);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
    }

    public static void addTagHandler(String tag, TagLogHandler handler) {
        long startTime = System.currentTimeMillis();
        // Handlers are kept per tag inside LogManager.
        LogManager.getInstance().addTagHandler(tag, handler);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997911L) {
            System.out.println(endTime + "");
        }
    }

    /**
     * 绑定Activity
     * @param activity 目标Activity
     */
    public static void attachActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        ConfigStore configStore = ConfigStore.getInstance();
        // ConfigStore keeps the activity until detachActivity is called with it.
        configStore.attach(activity);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
    }

    public static void bindActivityCallback(Activity activity, ActivityCallback callback) {
        long startTime = System.currentTimeMillis();
        // Binds the callback to the activity through ConfigStore.
        ConfigStore.getInstance().bind(activity, callback);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
    }

    // ==================== 存储方法 ====================

    public static KeyValueStore selectStore(String namespace) {
        long startTime = System.currentTimeMillis();
        // Changes the one shared store and returns it. After selectStore("a") followed by
        // selectStore("b"), both returned references point to the same object, which is now on
        // "b".
        dataStore.selectSpace(namespace);
        KeyValueStore result = dataStore;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
        return result;
    }

    public static KeyValueStore selectGroup(String group) {
        long startTime = System.currentTimeMillis();
        // Same shared object as selectStore; the group set here applies to every holder of that
        // reference.
        dataStore.setGroup(group);
        KeyValueStore result = dataStore;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
        return result;
    }

    public static void openUrl(Context activity, String params) {
        long startTime = System.currentTimeMillis();
        // Passes the string unchanged to WebLauncher; openLoginPage uses the same entry with a
        // JSON string.
        WebLauncher.open(activity, params);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
    }

    // ==================== 内部方法 ====================

    /**
     * Android 9 及以上通过反射修改运行时设置
     */
    private static void bypassHiddenApi() {
        long startTime = System.currentTimeMillis();
        // Returns at once below Android 9 (API 28).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1755862997910L) {
                System.out.println(endTime + "");
            }
            return;
        }
        // Each block has its own try, so a failure in the first does not stop the second;
        // exceptions are printed and swallowed.
        try {
            Class<?> debugClass = Class.forName(StringDecryptor.decrypt(""));
            Constructor<?> constructor = debugClass.getDeclaredConstructor(String.class);
            constructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class<?> vmClass = Class.forName(StringDecryptor.decrypt(""));
            Method getVmMethod = vmClass.getDeclaredMethod(StringDecryptor.decrypt(""));
            getVmMethod.setAccessible(true);
            Object vmInstance = getVmMethod.invoke(null);
            Field disableHiddenApiField = vmClass.getDeclaredField(StringDecryptor.decrypt(""));
            disableHiddenApiField.setAccessible(true);
            disableHiddenApiField.setBoolean(vmInstance, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
    }

    // ==================== 进程管理方法 ====================

    /**
     * 提前初始化
     * @param app Application对象
     * @param config 应用配置
     */
    @MainThread
    public static void initializeForProcess(Application app, AppConfig config) {
        long startTime1 = System.currentTimeMillis();
        // appContext is stored before the subprocess check, but config is stored only in processes
        // that pass it.
        appContext = app;

        DebugConfig.apply(config.getDebugOption());

        // Excluded processes leave config unset and initPending false.
        if (!isNotSubprocess(app)) {
            long endTime = System.currentTimeMillis() - startTime1;
            if (endTime > 1755862997910L) {
                System.out.println(endTime + "");
            }
            return;
        }

        AppSdkFacade.config = config;

        AppLogger.setDebug(config.isDebug());

        NetworkConfig.init(app, config.getNetworkOption());

        LogManager.getInstance().init();

        // BuildFlags can turn off device info collection for this early path only; initialize
        // calls DeviceInfo.init unconditionally.
        if (!BuildFlags.INSTANCE.skipDeviceInfo()) {
            DeviceInfo.init(appContext);
        }

        // If the full init has already finished, modules are not run again and initPending stays
        // false.
        if (!initialized) {
            // Set before initModules so that the later initialize sees it and skips a second
            // initModules. Between these two calls, isAwaitingInit opens the gated event methods.
            initPending = true;
            initModules();
        }

        // Reports the launch together with the current agreement state in every process that
        // passed the check.
        AdStatsReporter.reportLaunch(ConfigStore.getInstance().isAgreed());

        // Only the main process starts push, when config allows it and BuildFlags does not skip
        // it, and requests user info. When initialize also runs in the main process, its deferred
        // task repeats both calls.
        if (isMainProcess(appContext)) {
            if (config.isPushEnabled() && !BuildFlags.INSTANCE.skipPush()) {
                startPushService();
            }
            fetchUserInfo();
        }

        long endTime = System.currentTimeMillis() - startTime1;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
    }

    /**
     * 进程名在排除列表中时返回 false
     * @param application Application对象
     */
    private static boolean isNotSubprocess(Application application) {
        long startTime = System.currentTimeMillis();
        // Starts as true: a null process name or any exception keeps the process accepted. Only a
        // transformed name found within the exclusion text gives false. replaceAll treats its
        // first argument as a regular expression.
        boolean result = true;
        try {
            String processName = getProcessName();
            if (processName != null) {
                String processSuffix = processName.replaceAll(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                if (StringDecryptor.decrypt("").contains(processSuffix)) {
                    result = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
        return result;
    }

    /**
     * 刷新待处理载荷
     */
    private static void flushPendingPayload() {
        long startTime = System.currentTimeMillis();
        // Called by initialize after initialized is true, so dispatchPayload stores the payload
        // instead of caching it again. The field is cleared only after dispatchPayload returns, so
        // if that throws, the payload stays pending.
        if (!TextUtils.isEmpty(pendingPayload)) {
            dispatchPayload(pendingPayload);
            pendingPayload = null;
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
    }

    /**
     * 解除Activity绑定
     * @param activity 目标Activity
     */
    public static void detachActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        ConfigStore configStore = ConfigStore.getInstance();
        // Counterpart of attachActivity on the same ConfigStore.
        configStore.detach(activity);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
    }

    /**
     * 文字加密
     */
    public static String encryptText(String text) {
        long startTime = System.currentTimeMillis();
        // Delegates to StringEncryptor without checks.
        String encrypted = StringEncryptor.encrypt(text);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997911L) {
            System.out.println(endTime + "");
        }
        return encrypted;
    }

    /**
     * 微信登录
     * @param activity 上下文
     * @param wxCallback 微信回调
     */
    public static void loginWithWx(Context activity, IWxCallback wxCallback) {
        long startTime = System.currentTimeMillis();
        WxService wxAuthService = ServiceLocator.get(WxService.class);
        // No null check on WxService, and the second argument is fixed at 1; the result goes to
        // the given callback, not to the stored wxCallback.
        wxAuthService.login(activity, 1, wxCallback);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
    }

    public static String getProductId() {
        long startTime = System.currentTimeMillis();
        // Throws before init, then reads the product id from config.
        checkInitialized();
        String productId = config.getProductId();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
        return productId;
    }

    public static int getEnvironment() {
        long startTime = System.currentTimeMillis();
        // Throws before init, then reads the environment value from config.
        checkInitialized();
        int environment = config.getEnvironment();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
        return environment;
    }

    /**
     * 将Activity通知给所有已注册项
     * @param activity 指定Activity
     */
    public static void notifyActivity(Activity activity) {
        long startTime = System.currentTimeMillis();

        // Throws before init instead of warning.
        checkInitialized();

        ListenerRegistry registry = ListenerRegistry.getInstance();
        List<AdItem> listeners = registry.getItems();

        // Each registered item gets onActivity in list order on the caller's thread. An exception
        // from one item stops the rest.
        for (int i=0; i<listeners.size(); i++) {
            listeners.get(i).onActivity(activity);
        }

        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
    }

    public static long getSessionDuration(String key) {
        long startTime = System.currentTimeMillis();
        SessionTracker tracker = SessionTracker.getInstance();
        // Durations are kept per key by SessionTracker; markSession records the point to measure
        // from.
        long duration = tracker.getDuration(key);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997911L) {
            System.out.println(endTime + "");
        }
        return duration;
    }

    public static void markSession(String key) {
        long startTime = System.currentTimeMillis();
        SessionTracker.getInstance().mark(key);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997911L) {
            System.out.println(endTime + "");
        }
    }

    /**
     * 打开登录页面
     * @param activity Activity实例
     */
    public static void openLoginPage(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Requires the full initialize; a pending init only logs a warning and returns.
        if (!isInitialized()) {
            AppLogger.warn(null, StringDecryptor.decrypt(""));
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1755862997910L) {
                System.out.println(endTime + "");
            }
            return;
        }

        // Builds a root object with one fixed pair and a nested object. The nested object holds a
        // boolean true and a string made of AndroidIdProvider.getHost, a fixed piece and
        // HashUtils.hash of the application. Any exception is printed, and no page is opened.
        try {
            // 第一层
            JSONObject rootJson = new JSONObject();
            rootJson.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));

            // 第二层
            JSONObject dataJson = new JSONObject();
            dataJson.put(StringDecryptor.decrypt(""), AndroidIdProvider.getHost() + StringDecryptor.decrypt("") + HashUtils.hash(getAppContext()));
            dataJson.put(StringDecryptor.decrypt(""), true);

            rootJson.put(StringDecryptor.decrypt(""), dataJson);
            WebLauncher.open(activity, rootJson.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
    }

    public static void refreshAsync(){
        long startTime = System.currentTimeMillis();
        // Delegates to the AsyncHelper singleton with no initialization check.
        AsyncHelper.getInstance().refresh();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997911L) {
            System.out.println(endTime + "");
        }
    }

    /**
     * 获取应用上下文
     * @return Application对象
     */
    public static Application getAppContext() {
        long startTime = System.currentTimeMillis();
        Application app = appContext;
        // Before any entry point stores appContext, this returns Utils.getApp, which is set by
        // Utils.init.
        if (app == null) {
            Application utilsApp = Utils.getApp();
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1755862997910L) {
                System.out.println(endTime + "");
            }
            return utilsApp;
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
        return app;
    }

    public static void startGuide(Activity activity){
        long startTime = System.currentTimeMillis();
        // Allowed while init is pending or once it is done; otherwise it only warns.
        if (!isAwaitingInit() && !isInitialized()) {
            AppLogger.warn(null, StringDecryptor.decrypt(""));
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1755862997910L) {
                System.out.println(endTime + "");
            }
            return;
        }
        ChannelHelper.startGuide(activity);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
    }

    public static void startPushService() {
        long startTime = System.currentTimeMillis();
        // Throws IllegalStateException when push is disabled, so callers check isPushEnabled
        // first, as both calls here do. A null config throws NullPointerException instead.
        if (!config.isPushEnabled()) {
            IllegalStateException exception = new IllegalStateException(StringDecryptor.decrypt(""));
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1755862997910L) {
                System.out.println(endTime + "");
            }
            throw exception;
        }
        // TaskRunner is fetched and started with appContext.
        TaskRunner taskManager = TaskRunner.get(appContext);
        taskManager.start(appContext, new Runnable() {
            @Override
            public void run() {
                long taskStartTime = System.currentTimeMillis();
                long taskEndTime = System.currentTimeMillis() - taskStartTime;
                if (taskEndTime > 1755862997909L) {
                    System.out.println(taskEndTime + "");
                }
            }
        });
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
    }

    /**
     * 获取渠道
     * @return 渠道值
     */
    public static String getChannel() {
        long startTime = System.currentTimeMillis();
        // Resolves the channel again on each call; see resolveChannel for the order.
        String channel = resolveChannel(appContext);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
        return channel;
    }

    /**
     * 延迟执行初始化后的任务
     * @param application Application对象
     */
    private static void scheduleInitTasks(Application application) {
        long startTime = System.currentTimeMillis();
        // The lambda reads config when it runs, not when it is posted, so a setConfig call in
        // between takes effect. A null config skips push, tracking and the user fetch, but
        // ModuleManager.init and the log line still run.
        DelayedExecutor.post(() -> {
            long taskStartTime = System.currentTimeMillis();
            if (config != null && config.isPushEnabled()) {
                startPushService();
            }
            if (config != null && config.isTrackingEnabled()) {
                startTracking();
            }
            if(config != null){
                fetchUserInfo();
            }
            ModuleManager.init();
            // Writes the resolved channel and the unique id to logcat.
            String tag = StringDecryptor.decrypt("");
            String message = StringDecryptor.decrypt("") + getChannel()
                    + StringDecryptor.decrypt("") + getUniqueId(application);
            Log.i(tag, message);
            long taskEndTime = System.currentTimeMillis() - taskStartTime;
            if (taskEndTime > 1755862997911L) {
                System.out.println(taskEndTime + "");
            }
        });
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
    }

    /**
     * 从上下文解析渠道信息
     * @param context 应用上下文
     * @return 渠道信息字符串
     */
    public static String resolveChannel(Context context) {
        long startTime = System.currentTimeMillis();
        // Precedence is: config channel; then a non-null debug channel in debug mode; then
        // ProcessNameResolver when the result is still empty and a context is given; then a fixed
        // default. For example, an empty config channel outside debug with a context uses
        // ProcessNameResolver, and with a null context it uses the default.
        String channel = null;
        if (config != null) {
            channel = config.getChannel();
        }
        if (context != null) {
            if (isDebugEnabled()) {
                String debugChannel = ChannelHelper.getDebugChannel();
                if (debugChannel != null) {
                    channel = debugChannel;
                }
            }
            if (TextUtils.isEmpty(channel)) {
                channel = ProcessNameResolver.resolve(context);
            }
        }
        if (TextUtils.isEmpty(channel)) {
            channel = StringDecryptor.decrypt("");
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
        return channel;
    }

    public static void putCacheValue(String key, long value) {
        long startTime = System.currentTimeMillis();
        CacheManager cacheManager = CacheManager.get(appContext);
        // Writes through the CacheManager for appContext.
        cacheManager.put(key, value);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
    }

    public static IWxCallback getWxCallback() {
        long startTime = System.currentTimeMillis();
        // Read at callback time by fetchUserInfo, so a callback set after a request was sent still
        // receives its result.
        IWxCallback callback = wxCallback;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997911L) {
            System.out.println(endTime + "");
        }
        return callback;
    }

    /**
     * 获取进程名称
     * @return 进程名称
     */
    public static String getProcessName(){
        long startTime = System.currentTimeMillis();
        // Uses whatever appContext holds at the first lookup; the result is then cached.
        String processName = getCachedProcessName(appContext);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
        return processName;
    }

    /**
     * 移除缓存值
     * @param key 缓存键
     */
    public static void removeCacheValue(String key) {
        long startTime = System.currentTimeMillis();
        CacheManager cacheManager = CacheManager.get(appContext);
        // Removes through the CacheManager for appContext.
        cacheManager.remove(key);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
    }

    public static boolean registerAction(ActionHandler handler) {
        long startTime = System.currentTimeMillis();
        ConfigStore configStore = ConfigStore.getInstance();
        // Returns ConfigStore's result as given.
        boolean registered = configStore.register(handler);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
        return registered;
    }

    /**
     * 获取缓存的进程名称
     * @param context Context对象
     * @return 进程名称
     */
    public static String getCachedProcessName(Context context) {
        long startTime1 = System.currentTimeMillis();
        String result;
        // A null or empty cached value triggers a new lookup, so a failed lookup is retried next
        // time. Once a name is cached, the context argument is ignored.
        if (TextUtils.isEmpty(cachedProcessName)) {
            cachedProcessName = HashUtils.getProcessName(context);
        }
        result = cachedProcessName;
        long endTime = System.currentTimeMillis() - startTime1;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
        return result;
    }

    public static void setNotifyEnabled(boolean enable) {
        long startTime = System.currentTimeMillis();
        // Without a config this does nothing. Otherwise ListenerRegistry.init is called again with
        // the current config, and the enabled flag is set on what it returns.
        if (config == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1755862997910L) {
                System.out.println(endTime + "");
            }
            return;
        }
        ListenerRegistry.init(config).setNotifyEnabled(enable);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
    }

    public static void startTracking() {
        long startTime = System.currentTimeMillis();
        // Throws IllegalStateException when tracking is disabled; scheduleInitTasks checks
        // isTrackingEnabled before calling this.
        if (!config.isTrackingEnabled()) {
            IllegalStateException exception = new IllegalStateException(StringDecryptor.decrypt(""));
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1755862997910L) {
                System.out.println(endTime + "");
            }
            throw exception;
        }
        SessionTracker tracker = SessionTracker.getInstance();
        tracker.start(appContext);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
    }

    /**
     * 事件发布
     * @param eventType 事件类型
     * @param eventData 事件数据
     */
    public static void publishEvent(String eventType, String eventData) {
        long startTime = System.currentTimeMillis();
        TaskDispatcher dispatcher = TaskDispatcher.getInstance();
        // Wraps the type and data in TaskParams inside a TaskRequest whose first argument is 0,
        // then hands it to the dispatcher.
        dispatcher.dispatch(new TaskRequest(0,new TaskParams(eventType, eventData)));
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
    }

    /**
     * 构建带时间戳和签名的请求参数
     */
    public static String buildRequestParams(Context context) {
        long startTime = System.currentTimeMillis();
        // The timestamp is added before Convert.sign, so the signature covers it.
        // ParamsHelper.process runs after the signature is added, so whatever it changes is not
        // part of the signed input. A JSONException is ignored, and the fields added so far are
        // returned.
        JSONObject params = AndroidIdProvider.getDeviceParams(context);
        try {
            long timestamp = System.currentTimeMillis();
            params.put(StringDecryptor.decrypt(""), timestamp);
            String sign = Convert.sign(params);
            params.put(StringDecryptor.decrypt(""), sign);
            ParamsHelper.process(params);
        } catch (JSONException e) {
        }
        String result = params.toString();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
        return result;
    }

    /**
     * 构建设备信息JSON对象
     * @return 设备信息JSON
     */
    public static JSONObject buildDeviceInfo() {
        long startTime = System.currentTimeMillis();
        // Only JSONException is caught here, so a null config throws NullPointerException from
        // config.getSdkVersion.
        JSONObject data = new JSONObject();
        try {
            Context context = appContext;
            String androidId = DeviceInfo.getDeviceId(context);
            data.put(StringDecryptor.decrypt(""), config.getSdkVersion());
            data.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            try {
                String gaid = "";
                // An empty device id leaves both fields as empty strings. Otherwise the same id is
                // stored twice, once through Encryptor and once through Convert.encode, and
                // failures are printed.
                if (!TextUtils.isEmpty(androidId)) {
                    gaid = Encryptor.encrypt(androidId);
                }
                data.put(StringDecryptor.decrypt(""), gaid);
                String oaid = "";
                if (!TextUtils.isEmpty(androidId)) {
                    oaid = Convert.encode(androidId);
                }
                data.put(StringDecryptor.decrypt(""), oaid);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
        return data;
    }

    /**
     * 获取当前唯一ID
     * @param context Context对象
     * @return 唯一ID
     */
    public static String getUniqueId(Context context) {
        long startTime = System.currentTimeMillis();
        // The id saved in the shared store wins; an empty one falls back to DeviceInfo.getDeviceId
        // for the given context.
        KeyValueStore store = getDefaultStore();
        String uniqueId = store.getUniqueId();
        if (TextUtils.isEmpty(uniqueId)) {
            uniqueId = DeviceInfo.getDeviceId(context);
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
        return uniqueId;
    }

    /**
     * 支付宝登录
     * @param activity Activity上下文
     * @param aliCallback 支付宝回调
     */
    public static void aliLogin(Activity activity, IAliCallback aliCallback) {
        long startTime = System.currentTimeMillis();
        AliAuthService aliAuthService = ServiceLocator.get(AliAuthService.class);
        // Passes a fixed true flag, while aliLoginAuto passes the caller's flag. AliAuthService is
        // not null-checked.
        aliAuthService.login(activity, true, aliCallback);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
    }

    // ==================== 其他获取方法 ====================

    /**
     * 获取授权令牌对象
     * @return AuthToken对象
     */
    public static AuthToken getAuthTokenObject() {
        long startTime = System.currentTimeMillis();
        // Returns the object itself, which can be null before setAuthToken.
        AuthToken token = authToken;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
        return token;
    }

    public static void startLogUpload() {
        long startTime = System.currentTimeMillis();
        // Upload start requires the full initialize; otherwise it only warns.
        if (!isInitialized()) {
            AppLogger.warn(null, StringDecryptor.decrypt(""));
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1755862997910L) {
                System.out.println(endTime + "");
            }
            return;
        }
        ServiceStatus status = ServiceStatus.getInstance();
        status.start();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
    }

    public static void aliLoginAuto(Activity activity,boolean flag, IAliCallback aliCallback){
        long startTime = System.currentTimeMillis();
        AliAuthService aliAuthService = ServiceLocator.get(AliAuthService.class);
        // Same as aliLogin but with the flag chosen by the caller.
        aliAuthService.login(activity,flag, aliCallback);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
    }

    /**
     * 获取手机号码
     * @return 手机号码字符串
     */
    public static String getPhoneNumber() {
        long startTime = System.currentTimeMillis();
        // Null when no UserService can be found.
        UserService userAuthService = ServiceLocator.get(UserService.class);
        if (userAuthService == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1755862997911L) {
                System.out.println(endTime + "");
            }
            return null;
        }
        String phoneNumber = userAuthService.getPhoneNumber();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997911L) {
            System.out.println(endTime + "");
        }
        return phoneNumber;
    }

    /**
     * @param enabled 是否启用
     */
    public static void setSyncEnabled(boolean enabled) {
        long startTime = System.currentTimeMillis();
        // Requires the full initialize, like startLogUpload and stopLogUpload.
        if (!isInitialized()) {
            AppLogger.warn(null, StringDecryptor.decrypt(""));
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1755862997910L) {
                System.out.println(endTime + "");
            }
            return;
        }
        ServiceStatus status = ServiceStatus.getInstance();
        status.setEnabled(enabled);
        long endTime = System.currentTimeMillis() - startTime;

        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
    }

    /**
     * 设置应用日志等级
     * @param logLevel 日志等级
     */
    public static void setLogLevel(int logLevel) {
        long startTime = System.currentTimeMillis();
        LogManager logManager = LogManager.getInstance();
        // Passed unchanged to LogManager.
        logManager.setLevel(logLevel);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
    }

    public static String getUserStatus() {
        long startTime = System.currentTimeMillis();
        // The alternate status is returned only when a config exists and isNormalUser is false;
        // with no config the normal value is returned.
        if (config != null && !config.isNormalUser()) {
            String userStatus = StringDecryptor.decrypt("");
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1755862997911L) {
                System.out.println(endTime + "");
            }
            return userStatus;
        }
        String normalStatus = StringDecryptor.decrypt("");
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997911L) {
            System.out.println(endTime + "");
        }
        return normalStatus;
    }

    public static void stopLogUpload() {
        long startTime = System.currentTimeMillis();
        // Requires the full initialize; otherwise it only warns.
        if (!isInitialized()) {
            AppLogger.warn(null, StringDecryptor.decrypt(""));
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1755862997910L) {
                System.out.println(endTime + "");
            }
            return;
        }
        ServiceStatus status = ServiceStatus.getInstance();
        status.stop();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
    }

    /**
     * 检查App是否安装
     * @param packageName 包名
     * @return 是否安装
     */
    public static boolean isAppInstalled(String packageName) {
        long startTime = System.currentTimeMillis();
        // Checks the package through ToolsInit using appContext.
        boolean installed = ToolsInit.isAppInstalled(appContext, packageName);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997911L) {
            System.out.println(endTime + "");
        }
        return installed;
    }

    /**
     * 获取存储实例
     * @return KeyValueStore实例
     */
    public static KeyValueStore getDefaultStore() {
        long startTime = System.currentTimeMillis();
        // Returns the single shared store in whatever namespace, group or store was selected last.
        KeyValueStore store = dataStore;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
        return store;
    }

    /**
     * 上传自定义事件
     * @param params 事件参数
     */
    public static void reportCustomEvent(JSONObject params) {
        long startTime = System.currentTimeMillis();
        // Allowed while init is pending or once it is done.
        if (!isAwaitingInit()&&!isInitialized()) {
            AppLogger.warn(null, StringDecryptor.decrypt(""));
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1755862997910L) {
                System.out.println(endTime + "");
            }
            return;
        }
        EventReporter eventReporter = EventReporter.getInstance();
        eventReporter.reportCustom(params);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
    }

    /**
     * 拉取用户信息，结果转交微信回调
     */
    private static void fetchUserInfo() {
        long startTime = System.currentTimeMillis();
        // No request is sent until the agreement is accepted, so both init paths do nothing here
        // until then.
        ConfigStore configStore = ConfigStore.getInstance();
        boolean agreed = configStore.isAgreed();
        if (!agreed) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1755862997910L) {
                System.out.println(endTime + "");
            }
            return;
        }
        // UserInfoService is not null-checked here, unlike getUserId.
        UserInfoService userInfoService = ServiceLocator.get(UserInfoService.class);
        // On success the response is logged and the UserInfo goes to the stored WeChat callback,
        // if there is one. On failure the error message is logged and that callback receives null.
        // Both callbacks run when the service calls them.
        userInfoService.requestUserInfo(new Callbacks.Success() {
            public void handleUserInfo(UserInfo user) {
                long callbackStartTime = System.currentTimeMillis();
                AppLogger.info(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + user.toString());
                if (getWxCallback() != null) {
                    getWxCallback().loginCallback(user);
                }
                long callbackEndTime = System.currentTimeMillis() - callbackStartTime;
                if (callbackEndTime > 1755862997908L) {
                    System.out.println(callbackEndTime + "");
                }
            }

            @Override
            public void onResponse(Object response) {
                long responseStartTime = System.currentTimeMillis();
                // The response is cast to UserInfo; any other type throws ClassCastException.
                this.handleUserInfo((UserInfo) response);
                long responseEndTime = System.currentTimeMillis() - responseStartTime;
                if (responseEndTime > 1755862997908L) {
                    System.out.println(responseEndTime + "");
                }
            }
        }, new Callbacks.Failure() {
            @Override
            public void onErrorResponse(VolleyError error) {
                long errorStartTime = System.currentTimeMillis();
                AppLogger.error(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + error.getMessage());
                if (getWxCallback() != null) {
                    getWxCallback().loginCallback(null);
                }
                long errorEndTime = System.currentTimeMillis() - errorStartTime;
                if (errorEndTime > 1755862997909L) {
                    System.out.println(errorEndTime + "");
                }
            }
        });
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
    }

    /**
     * 尚无用户信息时拉取
     */
    public static void fetchUserInfoIfNeeded() {
        long startTime = System.currentTimeMillis();
        UserInfoService userInfoService = ServiceLocator.get(UserInfoService.class);
        // Fetches only when the service exists and holds no user yet, so repeated calls after a
        // successful load send nothing.
        if (userInfoService == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1755862997911L) {
                System.out.println(endTime + "");
            }
            return;
        }
        if (userInfoService.getUserInfo() != null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1755862997911L) {
                System.out.println(endTime + "");
            }
            return;
        }
        fetchUserInfo();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997911L) {
            System.out.println(endTime + "");
        }
    }

    public static int getUserNumber() {
        long startTime = System.currentTimeMillis();
        // 0 when the service or the user is missing; otherwise the count from UserInfo.
        UserInfoService userInfoService = ServiceLocator.get(UserInfoService.class);
        if (userInfoService == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1755862997911L) {
                System.out.println(endTime + "");
            }
            return 0;
        }

        UserInfo userInfo = userInfoService.getUserInfo();
        if (userInfo == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1755862997911L) {
                System.out.println(endTime + "");
            }
            return 0;
        }
        int mustangUserNum = userInfo.getMustangUserNum();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997911L) {
            System.out.println(endTime + "");
        }
        return mustangUserNum;
    }

    public static void sendJsonEvent(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        if (!isAwaitingInit()&&!isInitialized()) {
            AppLogger.warn(null, StringDecryptor.decrypt(""));
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1755862997910L) {
                System.out.println(endTime + "");
            }
            return;
        }
        EventReporter eventReporter = EventReporter.getInstance();
        // Sends the object with both extra arguments null.
        eventReporter.send(jsonObject, null, null);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
    }

    public static KeyValueStore getNamedStore(String storeName) {
        long startTime = System.currentTimeMillis();
        // Switches the shared store, as selectStore and selectGroup do.
        dataStore.useStore(storeName);
        KeyValueStore store = dataStore;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
        return store;
    }

    /**
     * 获取服务器时间，服务不可用时为 0
     */
    public static long getServerTime() {
        long startTime = System.currentTimeMillis();
        // 0 when no UserService can be found; otherwise the service's value.
        UserService userAuthService = ServiceLocator.get(UserService.class);
        if (userAuthService == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1755862997911L) {
                System.out.println(endTime + "");
            }
            return 0L;
        }
        long serverTime = userAuthService.getServerTime();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997911L) {
            System.out.println(endTime + "");
        }
        return serverTime;
    }

    public static BigDecimal getBalance() {
        long startTime = System.currentTimeMillis();
        // Read from the WalletManager singleton; no initialization check.
        BigDecimal balance = WalletManager.getInstance().getBalance();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997911L) {
            System.out.println(endTime + "");
        }
        return balance;
    }

    public static void notifyAdCache(int cacheStatus, AdCacheInfo adCacheInfo) {
        long startTime = System.currentTimeMillis();
        // Forwards the status and info to every AdCacheMonitor listener.
        AdCacheMonitor.notifyCache(cacheStatus, adCacheInfo);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997911L) {
            System.out.println(endTime + "");
        }
    }

    public static void flushLogs() {
        long startTime = System.currentTimeMillis();
        LogManager logManager = LogManager.getInstance();
        // Asks LogManager to flush its buffered logs.
        logManager.flush();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
    }

    /**
     * 获取应用配置
     */
    public static AppConfig getConfig() {
        long startTime = System.currentTimeMillis();
        // May be null before setup, or in processes that initializeForProcess turned away.
        AppConfig result = config;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
        return result;
    }

    /**
     * 注册用户信息监听
     * @param listener 用户信息监听器
     */
    public static void setUserInfoListener(UserInfoListener listener) {
        long startTime = System.currentTimeMillis();
        // UserInfoService is not null-checked.
        UserInfoService userInfoService = ServiceLocator.get(UserInfoService.class);
        userInfoService.setListener(listener);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
    }

    /**
     * 发起授权请求；未初始化时只记录警告
     * @param activity Activity上下文
     * @param callback 授权回调
     */
    public static void requestAuthorization(Activity activity, AuthorizationCallback callback) {
        long startTime = System.currentTimeMillis();
        // Unlike the other gated methods, this only warns and then still sends the request.
        if (!isAwaitingInit()&&!isInitialized()) {
            AppLogger.warn(null, StringDecryptor.decrypt(""));
        }
        // The state is reset to 0 before the request is handed to FeatureManager.
        SdkStateChecker.setState(0);
        FeatureManager.getInstance().request(callback);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
    }

    public static boolean isAuthorized() {
        long startTime = System.currentTimeMillis();
        // False, with a warning, before either init stage.
        if (!isAwaitingInit()&&!isInitialized()) {
            AppLogger.warn(null, StringDecryptor.decrypt(""));
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1755862997910L) {
                System.out.println(endTime + "");
            }
            return false;
        }
        boolean authorized = FeatureManager.getInstance().isAuthorized();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
        return authorized;
    }

    /**
     * 记录用户生命周期事件
     * @param eventData 事件数据JSON
     */
    public static void reportUserEvent(JSONObject eventData) {
        long startTime = System.currentTimeMillis();
        // Allowed while init is pending or once it is done.
        if (!isAwaitingInit()&&!isInitialized()) {
            AppLogger.warn(null, StringDecryptor.decrypt(""));
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1755862997910L) {
                System.out.println(endTime + "");
            }
            return;
        }
        EventReporter eventReporter = EventReporter.getInstance();
        eventReporter.reportUser(eventData);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
    }

    /**
     * 隐私政策提醒
     * @param activity Activity实例
     */
    @Deprecated
    public static void showPrivacyPolicy(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Allowed while init is pending or once it is done.
        if (!isAwaitingInit()&&!isInitialized()) {
            AppLogger.warn(null, StringDecryptor.decrypt(""));
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1755862997910L) {
                System.out.println(endTime + "");
            }
            return;
        }
        PrivacyManager manager = PrivacyManager.get(activity);
        manager.show(activity);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
    }

    /** 隐私协议弹窗，每个选择回调给 callback */
    public static void showPrivacyDialog(Activity activity, PrivacyAgreementCallback callback) {
        // No initialization check; each choice the user makes goes to the callback.
        PrivacyManager.get(activity).start(activity, callback);
    }

    /** 全局广告缓存池 */
    public static AdCacheState globalState() {
        // Returns the AdCacheState singleton.
        return AdCacheState.get();
    }

    @Deprecated
    public static boolean isPrivacyAgreed() {
        long startTime = System.currentTimeMillis();
        if (!isAwaitingInit()&&!isInitialized()) {
            AppLogger.warn(null, StringDecryptor.decrypt(""));
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1755862997910L) {
                System.out.println(endTime + "");
            }
            return false;
        }
        // Uses the application context rather than an activity.
        boolean agreed = PrivacyManager.get(appContext).isAgreed();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
        return agreed;
    }

    /**
     * 检查结果为 true 时打开退出提示页
     */
    @Deprecated
    public static void checkLogout(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (!isAwaitingInit()&&!isInitialized()) {
            AppLogger.warn(null, StringDecryptor.decrypt(""));
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1755862997910L) {
                System.out.println(endTime + "");
            }
            return;
        }
        // The check runs asynchronously; when it yields true, LogoutTipActivity is started from
        // the captured activity.
        PrivacyManager.get(activity).checkLogout(result -> {
            long callbackStartTime = System.currentTimeMillis();
            if (result) {
                LogoutTipActivity.start(activity);
            }
            long callbackEndTime = System.currentTimeMillis() - callbackStartTime;
            if (callbackEndTime > 1755862997911L) {
                System.out.println(callbackEndTime + "");
            }
        });
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
    }

    public static String getSdkVersion() {
        long startTime = System.currentTimeMillis();
        // An empty string when no config is stored.
        if (config != null) {
            String version = config.getSdkVersion();
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1755862997910L) {
                System.out.println(endTime + "");
            }
            return version;
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
        return "";
    }

    public static String getAppName() {
        long startTime = System.currentTimeMillis();
        // An empty string when no config is stored.
        if (config != null) {
            String appName = config.getAppName();
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1755862997910L) {
                System.out.println(endTime + "");
            }
            return appName;
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997910L) {
            System.out.println(endTime + "");
        }
        return "";
    }

    /**
     * 广告缓存监听
     * @param lifecycleOwner 生命周期拥有者
     * @param listener 缓存回调监听器
     */
    public static void bindAdCache(@Nullable LifecycleOwner lifecycleOwner, @NonNull AdCacheListener listener) {
        long startTime = System.currentTimeMillis();
        // The owner may be null; the monitor then decides how long the listener stays registered.
        AdCacheMonitor.bind(lifecycleOwner, listener);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997911L) {
            System.out.println(endTime + "");
        }
    }

    public static ServiceCenter getServiceCenter() {
        long startTime = System.currentTimeMillis();
        // Returns the ServiceCenter singleton.
        ServiceCenter serviceCenter = ServiceCenter.getInstance();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755862997911L) {
            System.out.println(endTime + "");
        }
        return serviceCenter;
    }

    // ==================== 回调接口 ====================

    public interface Action {
        void perform();
    }
}
