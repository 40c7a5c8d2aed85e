/*
 * Each run restarts the SESSION timer, so durations count from the latest run.
 */
package unnamed;

/**
 * 启动任务：记下 SDK 启动时刻，之后可用 AppSdkFacade.getSessionDuration(StartupTask.SESSION) 取得启动以来的时长
 */
public final class StartupTask implements Runnable {

    public static final String SESSION = "startup";

    @Override
    public void run() {
        SessionTracker.getInstance().mark(SESSION);
    }
}
