/*
 * Gives an MD5 of the package name and the name of the current process.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import com.yao.guang.convert.Convert;

/**
 * 应用摘要与当前进程名
 */
public final class HashUtils {

    private HashUtils() {
    }

    /** 本应用的标识摘要：包名的 MD5 */
    public static String hash(Context context) {
        return Convert.md5(context.getPackageName());
    }

    /** 当前进程名；取不到时为 null */
    public static String getProcessName(Context context) {
        // On API 28 and later, Application.getProcessName answers directly; a null answer falls
        // through to scanning the running processes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && Application.getProcessName() != null) {
            return Application.getProcessName();
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            // Finds the entry whose pid matches this process; getRunningAppProcesses is called
            // twice, and each call queries the system.
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        // Returns null when the service or the list is missing, or when no entry has this
        // process's pid.
        return null;
    }
}
