/*
 * Tracks whether the app may be used. request() asks PrivacyManager for the account logout state,
 * stores the opposite of that flag in authorized, and passes the raw flag to the callback.
 * authorized stays true until the first answer arrives.
 */
package unnamed;

/**
 * 应用可用（授权）状态：向后台查询账号注销状态（PrivacyManager.checkLogout），记下并回调结果
 */
public final class FeatureManager {

    private static final FeatureManager INSTANCE = new FeatureManager();

    private volatile boolean authorized = true;

    private FeatureManager() {
    }

    public static FeatureManager getInstance() {
        return INSTANCE;
    }

    public void request(AuthorizationCallback callback) {
        PrivacyManager.get(AppSdkFacade.getAppContext()).checkLogout(unusable -> {
            // Set before the callback runs, so isAuthorized already matches the answer inside it.
            authorized = !unusable;
            callback.appOperationStatus(unusable);
        });
    }

    public boolean isAuthorized() {
        return authorized;
    }
}
