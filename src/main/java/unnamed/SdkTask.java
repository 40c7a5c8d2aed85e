/*
 * One shared instance whose run only flushes LogManager's queue, on whatever thread calls it.
 */
package unnamed;

/**
 * 初始化完成后的任务：发出初始化期间排队的日志
 */
public final class SdkTask {

    private static final SdkTask INSTANCE = new SdkTask();

    private SdkTask() {
    }

    public static SdkTask getInstance() {
        return INSTANCE;
    }

    public void run() {
        LogManager.getInstance().flush();
    }
}
