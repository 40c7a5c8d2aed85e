/*
 * Turns Volley's process-wide request logging on or off for every queue.
 */
package unnamed;

import com.android.volley.VolleyLog;

/**
 * 调试选项：调试时输出网络请求日志
 */
public final class DebugConfig {

    private DebugConfig() {
    }

    public static void apply(boolean debug) {
        VolleyLog.DEBUG = debug;
    }
}
