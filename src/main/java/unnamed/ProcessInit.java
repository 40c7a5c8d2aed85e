/*
 * On Android 9 and later, any process whose name differs from the package name gets its own
 * WebView data directory suffix (the process name); the main process or an empty name keeps the
 * default.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

/**
 * 进程初始化：子进程的 WebView 使用按进程名区分的数据目录（Android 9 起不可共用）
 */
public final class ProcessInit {

    private ProcessInit() {
    }

    public static void init(Application application) {
        String process = AppSdkFacade.getProcessName();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !TextUtils.isEmpty(process)
                && !process.equals(application.getPackageName())) {
            WebView.setDataDirectorySuffix(process);
        }
    }
}
