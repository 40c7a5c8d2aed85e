/*
 * When the app's debuggable flag is clear, calls DebugConfig.apply(false); debuggable builds leave
 * the debug setting untouched.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * 安全初始化：非可调试构建中关闭网络请求日志，即使配置了调试
 */
public final class SecurityInit {

    private SecurityInit() {
    }

    public static void init(Context context) {
        if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0) {
            DebugConfig.apply(false);
        }
    }
}
