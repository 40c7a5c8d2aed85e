/*
 * Receives the queried status; a true isAppUnusable means the app may not be used.
 */
package unnamed;

/**
 * 授权（注销状态）查询结果
 */
public interface AuthorizationCallback {

    void appOperationStatus(boolean isAppUnusable);
}
