/*
 * Singleton whose refresh first reloads ConfigChecker and then refreshes the position configs, in
 * that order.
 */
package unnamed;

/**
 * 重新向后台取功能开关与广告位配置
 */
public final class AsyncHelper {

    private static final AsyncHelper INSTANCE = new AsyncHelper();

    private AsyncHelper() {
    }

    public static AsyncHelper getInstance() {
        return INSTANCE;
    }

    public void refresh() {
        ConfigChecker.getInstance().load();
        PositionConfigProvider.refresh();
    }
}
