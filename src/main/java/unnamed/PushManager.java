/*
 * One shared instance; init only logs the package name when push is enabled in the given config,
 * which must be non-null.
 */
package unnamed;

import android.content.Context;

/**
 * 推送：推送厂商 SDK 不在本构建中；配置了推送 key 时只记录，推送服务由 AppSdkFacade.startPushService 启动
 */
public final class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, AppConfig config) {
        if (config.isPushEnabled()) {
            AppLogger.info("PushManager", "push enabled for " + context.getPackageName());
        }
    }
}
