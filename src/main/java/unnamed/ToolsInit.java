/*
 * Two static helpers: one switches on WebView content debugging for the whole process, and one
 * tells whether a package is installed by asking PackageManager for its info.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.webkit.WebView;

/**
 * 调试工具与应用查询
 */
public final class ToolsInit {

    private ToolsInit() {
    }

    /** 调试时允许调试 WebView 内容 */
    public static void init(Application application) {
        WebView.setWebContentsDebuggingEnabled(true);
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
