/*
 * Adds revertUsable to the status callback, so one object receives both notices.
 */
package unnamed;

/**
 * 应用可用状态监听：不可用的应用恢复可用时另收到 revertUsable
 */
public interface AppOperationStatusListener extends AuthorizationCallback {

    void revertUsable();
}
