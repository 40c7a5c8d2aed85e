/*
 * init reads the debug_channel manifest meta-data once into a static field that getDebugChannel
 * returns; the field stays null if init has not run, the meta-data is absent, or the package
 * lookup fails. startGuide launches the app's launcher entry from the given Activity and does
 * nothing when there is none.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.yao.guang.base.log.LogConfigE;

/**
 * 渠道与调试：调试渠道取自清单 meta-data "debug_channel"；引导页为应用的启动页
 */
public final class ChannelHelper {

    private static String debugChannel;

    private ChannelHelper() {
    }

    public static void init(Application application) {
        try {
            Bundle meta = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA).metaData;
            debugChannel = meta == null ? null : meta.getString("debug_channel");
        } catch (PackageManager.NameNotFoundException e) {
            debugChannel = null;
        }
    }

    public static String getDebugChannel() {
        return debugChannel;
    }

    public static void startGuide(Activity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent != null) {
            activity.startActivity(intent);
        }
    }

    public static LogConfigE[] getDefaultLogConfigs() {
        // Every LogConfigE constant, in declaration order.
        return LogConfigE.values();
    }
}
