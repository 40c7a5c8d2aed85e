/*
 * Writes debug log lines about ad SDK activity (launch, error codes, shown ads, request errors,
 * config, ad positions, result codes, device setup, loaders and stored user data) through
 * AppLogger. Every public method first asks AppSdkFacade.isDebugEnabled() and returns without
 * logging when it is false, so none of the checks below them run in that case. Message text is
 * assembled from fixed pieces returned by StringDecryptor.decrypt, joined with the caller's
 * values. The only state shared between calls is reportedIds, which reportAdShow uses so that each
 * ad id is logged once per process. reportDeviceInfo also schedules two delayed checks through
 * DelayedExecutor that may log again after five seconds and after one minute.
 */
package unnamed;

import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;

/**
 * 调试日志输出类，仅在开启调试时输出各个时刻的日志。
 * */
public class AdStatsReporter {

    /**
     * Ad ids already logged by reportAdShow. It stays null until the first reportAdShow call made
     * while debug is enabled, and nothing in this class clears it, so it grows by one entry per
     * distinct id. It is public and non-final, so other code may replace it; a null value is
     * simply recreated on the next call.
     */
    public static HashSet<String> reportedIds ;

    /**
     * 上报启动日志。
     * @param isFirstEnter 是否首次进入
     * */
    public static void reportLaunch(boolean isFirstEnter){
        long startTime = System.currentTimeMillis();
        //总开关全局判断，如果没有开启debug模式就直接return
        boolean result = AppSdkFacade.isDebugEnabled();
        if (!result) {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1755862997967L){
                System.out.println(elapsed + "");
            }
            return;
        }
        //否则，上报启动日志
        if(isFirstEnter || ConfigStore.getInstance().isEnabled() ){
            AppLogger.info(StringDecryptor.decrypt("") , StringDecryptor.decrypt(""));
        }else{
            AppLogger.error(StringDecryptor.decrypt("") , StringDecryptor.decrypt(""));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1755862997967L){
            System.out.println(elapsed + "");
        }
    }

    /**
     * 上报错误码日志。
     * @param errorCode 错误码
     * @param errorMessage 错误文案
     * */
    public static void reportErrorCode(int errorCode , String errorMessage){
        long startTime = System.currentTimeMillis();
        boolean isPrint = AppSdkFacade.isDebugEnabled();
        if(!isPrint){
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1755862997967L){
                System.out.println(elapsed + "");
            }
            return;
        }
        // detail starts empty, so any error code other than the two handled below adds nothing
        // after the message. For example, errorCode 500 logs just the code and errorMessage.
        String detail = "";
        // Only 183004 and 183002 get extra text. For 183002 the detail is built from three pieces,
        // and the middle one depends on whether the SDK config's env mode equals 1 or has any
        // other value.
        switch(errorCode){
            case 183004:
                detail = StringDecryptor.decrypt("");
                break;
            case 183002:
                detail += StringDecryptor.decrypt("");
                if(AppSdkFacade.getConfig().getEnvMode() == 1) {
                    detail += StringDecryptor.decrypt("");
                }else{
                    detail += StringDecryptor.decrypt("");
                }
                detail += StringDecryptor.decrypt("");
                break;
        }
        // errorCode and errorMessage are joined directly into the message, so a null errorMessage
        // appears as the text null.
        AppLogger.info(StringDecryptor.decrypt("") ,StringDecryptor.decrypt("") + errorCode + StringDecryptor.decrypt("") + errorMessage + detail);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1755862997967L){
            System.out.println(elapsed + "");
        }
    }
    /**
     * 上报广告信息，同一个id只上报一次
     * @param adItem 广告
     * */
    public static void reportAdShow(AdItem adItem){
        long startTime = System.currentTimeMillis();
        boolean isPrint = AppSdkFacade.isDebugEnabled();
        if(!isPrint){
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1755862997967L){
                System.out.println( elapsed + "");
            }
            return ;
        }
        // The set is created lazily here. Ids are therefore recorded only while debug is enabled;
        // calls made with debug off leave no trace and do not block a later log of the same id.
        if(reportedIds == null) {
            reportedIds = new HashSet<>();
        }
        // A null adItem skips both the duplicate check and the log line, so the method writes
        // nothing in that case.
        if(adItem != null){
            // The id is added to the set before the cache lookup and the log call. If either of
            // those fails afterwards, the id still counts as reported and will not be logged on a
            // later call.
            if (reportedIds.contains(adItem.getId())) {
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1755862997967L){
                    System.out.println(elapsed + "");
                }
                return;
            }else{
                reportedIds.add(adItem.getId());
            }
            // The description comes from the AdCache entry for this id when one exists, and falls
            // back to the item's own description when the cache returns null.
            AdCache.CacheEntry entry  = AdCache.get(adItem.getId());
            AppLogger.info(StringDecryptor.decrypt("") ,StringDecryptor.decrypt("") + adItem.getId() + StringDecryptor.decrypt("") + (entry != null ? entry.getDescription() : adItem.getDescription()));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1755862997967L){
            System.out.println(elapsed + "");
        }
    }

    /**
     * 上报错误信息
     * @param tag 名称
     * @param errorInfo 错误信息
     * */
    public static void reportRequestError(String tag , ErrorInfo errorInfo){
        long startTime = System.currentTimeMillis();
        boolean isPrint = AppSdkFacade.isDebugEnabled();
        if(!isPrint){
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1755862997967L){
                System.out.println( elapsed + "");
            }
            return;
        }
        // When errorInfo is null, the whole code and message part is replaced by an empty string,
        // leaving a line with just the tag. The tag itself is not checked, so a null tag prints as
        // null.
        AppLogger.info(StringDecryptor.decrypt("") ,StringDecryptor.decrypt("") + tag + StringDecryptor.decrypt("") + ((errorInfo != null) ? (StringDecryptor.decrypt("") + errorInfo.getCode() + StringDecryptor.decrypt("") + errorInfo.getMessage()) : ""));
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1755862997967L){
            System.out.println( elapsed + "");
        }
    }

    /**
     * 上报配置与参数信息
     * */
    public static void reportParams(ParamsBean paramsBean , String adConfig){
        long startTime = System.currentTimeMillis();
        //总开关全局判断，如果没有开启debug模式就直接return
        boolean result = AppSdkFacade.isDebugEnabled();
        if(!result){
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1755862997967L){
                System.out.println( elapsed + "");
            }
            return;
        }
        // adConfig and paramsBean are logged independently, so zero, one or two lines may appear.
        // For example, an empty adConfig with a non-null bean yields only the parameter line.
        if(!TextUtils.isEmpty(adConfig)) {
            AppLogger.info(StringDecryptor.decrypt("") , StringDecryptor.decrypt("") + adConfig);
        }
        if(paramsBean != null) {
            // Reads the bean's code, message, status and detail fields directly and joins them
            // with fixed separators into one line.
            AppLogger.info(StringDecryptor.decrypt("") , StringDecryptor.decrypt("") + paramsBean.code + StringDecryptor.decrypt("") + paramsBean.message + StringDecryptor.decrypt("") + paramsBean.status + StringDecryptor.decrypt("") + paramsBean.detail);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1755862997967L){
            System.out.println( elapsed + "");
        }
    }

    /**
     * 上报事件
     * */
    public static void reportEvent(String tag){
        long startTime = System.currentTimeMillis();
        boolean result = AppSdkFacade.isDebugEnabled();
        if(!result){
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1755862997967L){
                System.out.println( elapsed + "");
            }
            return;
        }
        // The tag sits between two fixed pieces, and a null tag prints as null.
        AppLogger.info(StringDecryptor.decrypt("") ,StringDecryptor.decrypt("") + tag + StringDecryptor.decrypt(""));
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1755862997967L){
            System.out.println( elapsed + "");
        }
    }

    /**
     * 上报广告位信息
     * */
    public static void reportPosition(String realPlId , String afid ){
        long startTime = System.currentTimeMillis();
        boolean result = AppSdkFacade.isDebugEnabled();
        if(!result){
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1755862997967L){
                System.out.println( elapsed + "");
            }
            return;
        }
        // The line is built step by step: position id first, then the strategy id if a config
        // exists, then afid, then at most one suffix chosen from afid's content.
        String built = StringDecryptor.decrypt("") + realPlId + StringDecryptor.decrypt("");
        // The strategy id is appended only when PositionConfigProvider returns a config for
        // realPlId; otherwise the line goes straight from the position id to afid.
        PositionConfigBean positionConfigBean = PositionConfigProvider.getConfig(realPlId);//位置Id配置
        if(positionConfigBean != null){
            built += StringDecryptor.decrypt("") + positionConfigBean.getStgId() ;
        }
        built += StringDecryptor.decrypt("") + afid;
        // The branches are tested in order and at most one suffix is appended: the first group
        // that matches wins. An afid that matches none of the tested substrings gets no suffix.
        if(afid.contains(StringDecryptor.decrypt(""))){
            built += StringDecryptor.decrypt("");
        }else if(afid.contains(StringDecryptor.decrypt("")) || afid.contains(StringDecryptor.decrypt("")) || afid.contains(StringDecryptor.decrypt(""))){
            built += StringDecryptor.decrypt("");
        }else if(afid.contains(StringDecryptor.decrypt("")) || afid.contains(StringDecryptor.decrypt(""))){
            built += StringDecryptor.decrypt("");
        }else if(afid.contains(StringDecryptor.decrypt(""))){
            built += StringDecryptor.decrypt("");
        }
        AppLogger.info(StringDecryptor.decrypt("") , built);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1755862997967L){
            System.out.println( elapsed + "");
        }
    }

    /**
     * 上报结果码
     * */
    public static void reportCodeResult(int code , String message , boolean isSuccess , boolean isLoadSuccess){
        long startTime = System.currentTimeMillis();
        boolean result = AppSdkFacade.isDebugEnabled();
        if(!result){
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1755862997967L){
                System.out.println( elapsed + "");
            }
            return;
        }
        String reason = "";
        // Only codes 5, 6, 7, 10, 10029 and 10030 map to a reason text. Any other code leaves
        // reason empty, so the line shows just the code and message.
        if(5 == code){
            reason = StringDecryptor.decrypt("");
        }else if(6 == code){
            reason = StringDecryptor.decrypt("");
        }else if(7 == code){
            reason = StringDecryptor.decrypt("");
        }else if(10 == code){
            reason = StringDecryptor.decrypt("");
        }else if(10029 == code){
            reason = StringDecryptor.decrypt("");
        }else if(10030 == code){
            reason = StringDecryptor.decrypt("");
        }
        // The log level is chosen in order: isSuccess true gives an error line; otherwise
        // isLoadSuccess true gives an info line; when both are false, an error line. All three
        // branches share the same code, reason and message layout.
        if(isSuccess){
            AppLogger.error(StringDecryptor.decrypt("") ,StringDecryptor.decrypt("") + code + reason +StringDecryptor.decrypt("")+ message +StringDecryptor.decrypt(""));
        }else if(isLoadSuccess) {
            AppLogger.info(StringDecryptor.decrypt("") ,StringDecryptor.decrypt("") + code + reason +StringDecryptor.decrypt("")+ message +StringDecryptor.decrypt(""));
        }else{
            AppLogger.error(StringDecryptor.decrypt("") ,StringDecryptor.decrypt("") + code + reason +StringDecryptor.decrypt("")+ message +StringDecryptor.decrypt(""));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1755862997967L){
            System.out.println( elapsed + "");
        }
    }

    /**
     * 简单的成功/失败提示
     * */
    public static void reportSimple(String success , boolean isSuccess){
        long startTime = System.currentTimeMillis();
        boolean result = AppSdkFacade.isDebugEnabled();
        if(!result){
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1755862997967L){
                System.out.println( elapsed + "");
            }
            return;
        }
        // The isSuccess flag only picks the log level (info or error) and the fixed text around
        // the caller's string.
        if(isSuccess) {
            //上报成功
            AppLogger.info(StringDecryptor.decrypt("") ,StringDecryptor.decrypt("") + success + StringDecryptor.decrypt(""));
        }else{
            //上报失败
            AppLogger.error(StringDecryptor.decrypt("") ,StringDecryptor.decrypt("") + success + StringDecryptor.decrypt(""));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1755862997967L){
            System.out.println( elapsed + "");
        }
    }

    /*
     * 上报设备信息
     **/
    public static void reportDeviceInfo(AppConfig appConfig) {
        long startTime = System.currentTimeMillis();
        boolean result = AppSdkFacade.isDebugEnabled();
        if(!result){
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1755862997967L){
                System.out.println( elapsed + "");
            }
            return;
        }
        // A null config ends the call before anything is logged, and no delayed checks are
        // scheduled in that case.
        if(appConfig == null){
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1755862997967L){
                System.out.println( elapsed + "");
            }
            return;
        }

        AppLogger.info(StringDecryptor.decrypt("") ,StringDecryptor.decrypt(""));
        // Env mode 1 combined with override disabled is the only case logged at info level. Any
        // other combination gets an error line with an extra piece appended to the same built
        // text.
        String built = StringDecryptor.decrypt("") + StringDecryptor.decrypt(appConfig.getEnvMode() == 1 ? "" : "") + StringDecryptor.decrypt(appConfig.isOverrideEnabled() ? "" : "");
        if(appConfig.getEnvMode() == 1 && !appConfig.isOverrideEnabled()){
            AppLogger.info(StringDecryptor.decrypt("") ,built);
        }else{
            AppLogger.error(StringDecryptor.decrypt("") ,built + StringDecryptor.decrypt(""));
        }
        //渠道信息
        String channel = AppSdkFacade.getChannel();
        // An extra suffix is added only when the channel differs from a fixed decrypted value; an
        // equal channel adds nothing.
        AppLogger.info(StringDecryptor.decrypt("") , StringDecryptor.decrypt("") + appConfig.getProductId() + StringDecryptor.decrypt("") + channel + (StringDecryptor.decrypt("").equals(channel) ? "" : StringDecryptor.decrypt("")));
        AppLogger.info(StringDecryptor.decrypt("") ,StringDecryptor.decrypt("") + StringDecryptor.decrypt(appConfig.isFeatureEnabled() ? "" : ""));
        String exportedId = AppSdkFacade.getUniqueId(AppSdkFacade.getAppContext());
        //从另一来源取得设备Id，与上面的值比对
        String spDeviceId = DeviceIdHelper.getDeviceId(AppSdkFacade.getAppContext());
        // Compares the unique id from AppSdkFacade with the id that DeviceIdHelper returns for the
        // same context. A mismatch logs both ids at error level, while a match logs only one id at
        // info level.
        if(!exportedId.equals(spDeviceId)){
            AppLogger.error(StringDecryptor.decrypt("") , StringDecryptor.decrypt("") + exportedId + StringDecryptor.decrypt("") + spDeviceId +  StringDecryptor.decrypt(""));
        }else{
            AppLogger.info(StringDecryptor.decrypt("") , StringDecryptor.decrypt("") +  exportedId);
        }
        // The tid list is logged only when it is non-null and non-empty. The separator is appended
        // after every element, including the last, so two tids produce tid, separator, tid,
        // separator.
        if(AppSdkFacade.getConfig().getTids() != null && AppSdkFacade.getConfig().getTids().length > 0){
            StringBuilder tidSb = new StringBuilder();
            String[] tids = AppSdkFacade.getConfig().getTids();
            for (String tid : tids) {
                tidSb.append(tid);
                tidSb.append(StringDecryptor.decrypt(""));
            }
            AppLogger.info(StringDecryptor.decrypt("") , StringDecryptor.decrypt("") + tidSb.toString());
        }

        //延时五秒检查状态
        DelayedExecutor.postDelayed(() ->{
            long lambdaStart = System.currentTimeMillis();
            // This check runs 5000 ms after reportDeviceInfo returns. It does not recheck the
            // debug switch, so it still logs if debug was turned off in the meantime.
            if(!SdkStateChecker.check(0)){
                AppLogger.error(StringDecryptor.decrypt("") ,StringDecryptor.decrypt(""));
            }
            long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
            if(lambdaElapsed > 1755862997967L){
                System.out.println( lambdaElapsed + "");
            }
        }, 5000);

        //延时一分钟检查服务状态
        DelayedExecutor.postDelayed(() -> {
            long lambdaStart = System.currentTimeMillis();
            // The service check runs 60 000 ms (1000 * 60) after the call, independently of the
            // five-second check. It only writes an error line and says nothing when the service is
            // available.
            boolean isAvailable = ServiceStatus.getInstance().isAvailable();
            if(!isAvailable){
                AppLogger.error(StringDecryptor.decrypt("") ,StringDecryptor.decrypt(""));
            }
            long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
            if(lambdaElapsed > 1755862997967L){
                System.out.println( lambdaElapsed + "");
            }
        }, 1000 * 60);

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1755862997967L){
            System.out.println( elapsed + "");
        }
    }

    /**
     * 上报广告加载器信息
     * */
    public static void reportLoader(String adId , AdLoader loader){
        long startTime = System.currentTimeMillis();
        boolean result = AppSdkFacade.isDebugEnabled();
        if(!result){
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1755862997967L){
                System.out.println( elapsed + "");
            }
            return;
        }
        String built = StringDecryptor.decrypt("") + adId + StringDecryptor.decrypt("");
        // The loader's source name is appended only when both the loader and its source are
        // non-null; otherwise the line carries only the ad id.
        if(loader != null && loader.getSource() != null) {
            built += StringDecryptor.decrypt("") + loader.getSource().getName();
        }
        AppLogger.info(StringDecryptor.decrypt("") ,  built);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1755862997967L){
            System.out.println( elapsed + "");
        }
    }

    /**
     * 上报调试信息
     * */
    public static void reportTrace(String tag){
        long startTime = System.currentTimeMillis();
        boolean result = AppSdkFacade.isDebugEnabled();
        if(!result){
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1755862997967L){
                System.out.println( elapsed + "");
            }
            return;
        }
        // Writes the caller's tag between two fixed pieces at info level, the same shape as
        // reportEvent.
        AppLogger.info(StringDecryptor.decrypt("") ,StringDecryptor.decrypt("") + tag +StringDecryptor.decrypt(""));
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1755862997967L){
            System.out.println( elapsed + "");
        }
    }

    /**
     * 上报存储中的信息
     * @param adShowedOnceBeforeCalled 为true时输出存储信息，否则输出失败日志
     * */
    public static void reportUserInfo(boolean adShowedOnceBeforeCalled){
        long startTime = System.currentTimeMillis();
        boolean result = AppSdkFacade.isDebugEnabled();
        if(!result){
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1755862997967L){
                System.out.println( elapsed + "");
            }
            return;
        }
        // When the flag is true, the default store's summary is read and logged at info level.
        // When it is false, the store is not touched and a fixed error line is written instead.
        if(adShowedOnceBeforeCalled){
            AppLogger.info(StringDecryptor.decrypt("") , StringDecryptor.decrypt("") + AppSdkFacade.getDefaultStore().getSummary());
        }else{
            AppLogger.error(StringDecryptor.decrypt("") , StringDecryptor.decrypt(""));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1755862997967L){
            System.out.println( elapsed + "");
        }
    }

    /**
     * Writes a single fixed info line that carries no caller data, and only when debug is enabled.
     */
    public static void reportBasic(){
        long startTime = System.currentTimeMillis();
        boolean result = AppSdkFacade.isDebugEnabled();
        if(!result){
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1755862997967L){
                System.out.println( elapsed + "");
            }
            return;
        }
        AppLogger.info(StringDecryptor.decrypt("") , StringDecryptor.decrypt(""));
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1755862997967L){
            System.out.println( elapsed + "");
        }
    }

}
