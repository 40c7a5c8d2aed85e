/*
 * init is an empty hook called after initialization and starts nothing.
 */
package unnamed;

/**
 * 初始化之后启动可选模块；本构建没有可选模块，服务均由 ServiceLocator 提供
 */
public final class ModuleManager {

    private ModuleManager() {
    }

    public static void init() {
    }
}
