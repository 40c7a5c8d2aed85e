/*
 * Each level method logs only while the debug switch is on, so nothing appears until
 * setDebug(true), and setDebug(false) silences all four levels at once.
 */
package unnamed;

import android.util.Log;

/**
 * SDK 日志：开启调试时经 android.util.Log 输出，关闭时不输出任何内容。
 */
public final class AppLogger {

    /**
     * Volatile, so a change made on one thread takes effect for log calls on every other thread.
     */
    private static volatile boolean debug;

    private AppLogger() {
    }

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void log(String tag, String msg) {
        if (debug) {
            Log.d(tag, msg);
        }
    }

    public static void info(String tag, String msg) {
        if (debug) {
            Log.i(tag, msg);
        }
    }

    public static void warn(String tag, String msg) {
        if (debug) {
            Log.w(tag, msg);
        }
    }

    public static void error(String tag, String msg) {
        if (debug) {
            Log.e(tag, msg);
        }
    }
}
