/*
 * One eagerly created instance with no state; getInstance always returns the same object.
 */
package unnamed;

/**
 * 服务中心：SDK 服务的入口对象（服务本身由 ServiceLocator 提供）
 */
public final class ServiceCenter {

    private static final ServiceCenter INSTANCE = new ServiceCenter();

    private ServiceCenter() {
    }

    public static ServiceCenter getInstance() {
        return INSTANCE;
    }
}
