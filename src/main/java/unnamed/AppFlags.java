/*
 * Global debug switch; volatile so writes are visible across threads.
 */
package unnamed;

/**
 * 全局标志：debug 随配置的调试开关，随事件上报
 */
public final class AppFlags {

    public static volatile boolean debug;

    private AppFlags() {
    }
}
