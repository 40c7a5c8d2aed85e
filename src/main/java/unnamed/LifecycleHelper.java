/*
 * init registers the observer for process foreground and background changes; start begins session
 * timing in SessionTracker with the app context.
 */
package unnamed;

import com.yao.guang.adcore.core.managers.ProcessLifecycleObserver;

/**
 * 活动统计的辅助：观察进程前后台，并开始应用会话计时
 */
public final class LifecycleHelper {

    private LifecycleHelper() {
    }

    public static void init() {
        ProcessLifecycleObserver.register();
    }

    public static void start() {
        SessionTracker.getInstance().start(AppSdkFacade.getAppContext());
    }
}
