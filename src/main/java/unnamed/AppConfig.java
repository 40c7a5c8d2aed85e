/*
 * SDK settings keyed by parameter name: each Builder setter stores one value under its own name,
 * build copies the map, and typed getters read values back with defaults. Several getters share
 * one key, so getNetworkOption, getMode, getEnvMode and getEnvironment always agree, as do isDebug
 * and getDebugOption. After build, setPayload is the only method that writes.
 */
package unnamed;

import android.text.TextUtils;

import com.yao.guang.base.log.LogConfigE;

import java.util.HashMap;
import java.util.Map;

/**
 * SDK 配置：由 AppConfig.builder() 按参数名收集，初始化时读取
 */
public final class AppConfig {

    /**
     * Raw values of mixed types keyed by builder parameter name; after construction only
     * setPayload writes here.
     */
    private final Map<String, Object> values;

    private AppConfig(Map<String, Object> values) {
        this.values = values;
    }

    public static Builder builder() {
        return new Builder();
    }

    private String text(String key) {
        Object v = values.get(key);
        // A missing key reads as ""; any other value goes through toString, so an int 5 becomes
        // "5".
        return v == null ? "" : v.toString();
    }

    private boolean flag(String key) {
        // Only a stored Boolean.TRUE counts as true; a missing key or a non-Boolean value reads
        // false.
        return Boolean.TRUE.equals(values.get(key));
    }

    private long number(String key, long fallback) {
        Object v = values.get(key);
        // Any Number is narrowed to long, so the int stored by netMode(2) reads as 2L; a missing
        // or non-numeric value gives fallback.
        return v instanceof Number ? ((Number) v).longValue() : fallback;
    }

    public boolean isDebug() {
        // getDebugOption below reads the same isDebug key.
        return flag("isDebug");
    }

    /** 调试选项：调试开关 */
    public boolean getDebugOption() {
        return flag("isDebug");
    }

    /** 网络选项：网络环境，1 为正式环境 */
    public int getNetworkOption() {
        // Defaults to 1 when netMode was never set; netMode stores only ints, so the cast back to
        // int loses nothing.
        return (int) number("netMode", 1);
    }

    /**
     * Same value as getNetworkOption; getEnvMode and getEnvironment below are the same alias.
     */
    public int getMode() {
        return getNetworkOption();
    }

    public int getEnvMode() {
        return getNetworkOption();
    }

    public int getEnvironment() {
        return getNetworkOption();
    }

    public String getChannel() {
        return text("channel");
    }

    public String getProductId() {
        return text("prdid");
    }

    public String getAppId() {
        // The app id is read from the appPackageName key.
        return text("appPackageName");
    }

    public String getAppName() {
        return text("appName");
    }

    public String getAgreementPageUrl() {
        return text("agreementPageUrl");
    }

    public String getPolicyPageUrl() {
        return text("policyPageUrl");
    }

    /** SDK 版本：版本号的文字形式 */
    public String getSdkVersion() {
        // Built from AppSdkFacade's version code as text, so code 123 gives "123" rather than a
        // dotted version name.
        return String.valueOf(AppSdkFacade.getSdkVersionCode());
    }

    public long getReportInterval() {
        // -1 when heartbeatController was never set; otherwise the stored number is the interval.
        return number("heartbeatController", -1);
    }

    /** 待上报日志的上报者 */
    public LogManager getRequestReporter() {
        // Always the shared LogManager instance, whatever this config holds.
        return LogManager.getInstance();
    }

    public void setPayload(String payload) {
        // Writes into the built config's own map, so later reads of "payload" see it; the
        // Builder's map is unaffected because build copied it.
        values.put("payload", payload);
    }

    /** 日志配置：参数中没有此项，为 null 时使用默认配置 */
    public LogConfigE[] getLogConfigs() {
        return null;
    }

    public boolean isActivityTrackingEnabled() {
        // Driven by the enableMTrack flag.
        return flag("enableMTrack");
    }

    public boolean isTrackingEnabled() {
        // Driven by the enableInnerTrack flag.
        return flag("enableInnerTrack");
    }

    public boolean isPushEnabled() {
        // Push counts as enabled when umAppKey is set and non-empty; umAppSecret is not checked.
        return !TextUtils.isEmpty(text("umAppKey"));
    }

    public int getInitMode() {
        // 0 when privacyMode was never set.
        return (int) number("privacyMode", 0);
    }

    public boolean isOverrideEnabled() {
        // Driven by the useLocalAndroid flag.
        return flag("useLocalAndroid");
    }

    public boolean isFeatureEnabled() {
        // Driven by the enableOptionalFeature flag.
        return flag("enableOptionalFeature");
    }

    public String[] getTids() {
        // Returns the array passed to supportGroupPackages itself, not a copy, or null when it was
        // never set; the Builder stores only String[] under this key, so the cast holds.
        return (String[]) values.get("supportGroupPackages");
    }

    /** 纯净模式（拒绝个性化）的用户不是普通用户 */
    public boolean isNormalUser() {
        // True unless privacyPureMode was set to true, so an unset flag counts as a normal user.
        return !flag("privacyPureMode");
    }

    public static final class Builder {

        /**
         * Collects values before build; calling a setter twice keeps the last value.
         */
        private final Map<String, Object> values = new HashMap<>();

        /**
         * Shared by all setters below; it returns this so calls chain, as in
         * builder().prdid("p").isDebug(true).build().
         */
        private Builder set(String key, Object value) {
            values.put(key, value);
            return this;
        }

        /**
         * Each setter stores its argument under a key equal to its own name; the getters above
         * read only some of these keys.
         */
        public Builder netMode(int v) { return set("netMode", v); }
        public Builder isDebug(boolean v) { return set("isDebug", v); }
        public Builder xiaomiAppId(String v) { return set("xiaomiAppId", v); }
        public Builder gdtAppId(String v) { return set("gdtAppId", v); }
        public Builder csjAppId(String v) { return set("csjAppId", v); }
        public Builder csjMediationAppId(String v) { return set("csjMediationAppId", v); }
        public Builder baiduAppId(String v) { return set("baiduAppId", v); }
        public Builder prdid(String v) { return set("prdid", v); }
        public Builder policyPageUrl(String v) { return set("policyPageUrl", v); }
        public Builder agreementPageUrl(String v) { return set("agreementPageUrl", v); }
        public Builder channel(String v) { return set("channel", v); }
        public Builder activityChannel(String v) { return set("activityChannel", v); }
        public Builder appName(String v) { return set("appName", v); }
        public Builder appPackageName(String v) { return set("appPackageName", v); }
        public Builder appVersion(String v) { return set("appVersion", v); }
        public Builder appVersionCode(int v) { return set("appVersionCode", v); }
        public Builder appPversionCode(int v) { return set("appPversionCode", v); }
        public Builder wxAppId(String v) { return set("wxAppId", v); }
        public Builder wxSecret(String v) { return set("wxSecret", v); }
        public Builder mobvistaAppId(String v) { return set("mobvistaAppId", v); }
        public Builder mobvistaAppKey(String v) { return set("mobvistaAppKey", v); }
        public Builder bingomobiAppId(String v) { return set("bingomobiAppId", v); }
        public Builder kuaiShouAppId(String v) { return set("kuaiShouAppId", v); }
        public Builder kuaiShouAppKey(String v) { return set("kuaiShouAppKey", v); }
        public Builder kuaiShouAppWebKey(String v) { return set("kuaiShouAppWebKey", v); }
        public Builder sigmobAppId(String v) { return set("sigmobAppId", v); }
        public Builder sigmobAppKey(String v) { return set("sigmobAppKey", v); }
        public Builder iqiyiAppId(String v) { return set("iqiyiAppId", v); }
        public Builder prdidSecondary(String v) { return set("prdidSecondary", v); }
        public Builder umAppKey(String v) { return set("umAppKey", v); }
        public Builder umAppSecret(String v) { return set("umAppSecret", v); }
        public Builder needInitOaid(boolean v) { return set("needInitOaid", v); }
        public Builder yingyongbaoChannel(String v) { return set("yingyongbaoChannel", v); }
        public Builder xiaomiChannel(String v) { return set("xiaomiChannel", v); }
        public Builder privacyDelayCallbackChannels(String v) { return set("privacyDelayCallbackChannels", v); }
        public Builder needRequestIMEI(boolean v) { return set("needRequestIMEI", v); }
        public Builder enableInnerTrack(boolean v) { return set("enableInnerTrack", v); }
        public Builder mustangAppKey(String v) { return set("mustangAppKey", v); }
        public Builder mustangSecurityKey(String v) { return set("mustangSecurityKey", v); }
        public Builder oppoAppId(String v) { return set("oppoAppId", v); }
        public Builder vivoAppId(String v) { return set("vivoAppId", v); }
        public Builder splashSlogan(String v) { return set("splashSlogan", v); }
        public Builder beiZiAppId(String v) { return set("beiZiAppId", v); }
        public Builder zhongJianAppId(String v) { return set("zhongJianAppId", v); }
        public Builder enableLocationAttribution(boolean v) { return set("enableLocationAttribution", v); }
        public Builder useTTCustomImei(boolean v) { return set("useTTCustomImei", v); }
        public Builder shuMengAppKey(String v) { return set("shuMengAppKey", v); }
        public Builder csjGameAppId(String v) { return set("csjGameAppId", v); }
        public Builder csjGameMinimumAdId(String v) { return set("csjGameMinimumAdId", v); }
        public Builder tanxAppId(String v) { return set("tanxAppId", v); }
        public Builder tanxAppKey(String v) { return set("tanxAppKey", v); }
        public Builder useLocalAndroid(boolean v) { return set("useLocalAndroid", v); }
        public Builder canWriteLogFile(boolean v) { return set("canWriteLogFile", v); }
        public Builder maxAdCacheMinute(int v) { return set("maxAdCacheMinute", v); }
        public Builder supportGroupPackages(String[] v) { return set("supportGroupPackages", v); }
        public Builder enableProductId(boolean v) { return set("enableProductId", v); }
        public Builder listenUsageTimeActivityFullName(String v) { return set("listenUsageTimeActivityFullName", v); }
        public Builder enableAidRiskManagement(boolean v) { return set("enableAidRiskManagement", v); }
        public Builder mainActivityClass(Class<?> v) { return set("mainActivityClass", v); }
        public Builder companyName(String v) { return set("companyName", v); }
        public Builder privacyCategory(int v) { return set("privacyCategory", v); }
        public Builder privacySupportExit(boolean v) { return set("privacySupportExit", v); }
        public Builder enableAdClickStatisticsInstall(boolean v) { return set("enableAdClickStatisticsInstall", v); }
        public Builder privacyMode(int v) { return set("privacyMode", v); }
        public Builder privacyActivityChannel(String v) { return set("privacyActivityChannel", v); }
        public Builder privacyDialogStyle(int v) { return set("privacyDialogStyle", v); }
        public Builder existsLoginModule(boolean v) { return set("existsLoginModule", v); }
        public Builder enableMTrack(boolean v) { return set("enableMTrack", v); }
        public Builder privacyPureMode(boolean v) { return set("privacyPureMode", v); }
        public Builder thirdPartyStatisticsClass(Class<?> v) { return set("thirdPartyStatisticsClass", v); }
        public Builder privacyPolicyListener(Object v) { return set("privacyPolicyListener", v); }
        public Builder oceanAppId(String v) { return set("oceanAppId", v); }
        public Builder heartbeatController(long v) { return set("heartbeatController", v); }
        public Builder enableOptionalFeature(boolean v) { return set("enableOptionalFeature", v); }

        public AppConfig build() {
            // Copies the map, so later Builder calls do not change a built config and one Builder
            // can build several independent configs.
            return new AppConfig(new HashMap<>(values));
        }
    }
}
