/*
 * Keeps the SDK's runtime settings in one process-wide instance: two volatile flags that configure
 * sets together, a weak reference to the Activity watching privacy consent, and a set of action
 * handlers. Consent is not stored here; it is read from PrivacyManager on each call. Activity
 * callbacks go straight to ActivityCallbackManager.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * SDK 运行配置：两个开关（禁用 Android ID、自定义模式）、隐私协议变更所在的 Activity、Activity 回调与动作处理器
 */
public final class ConfigStore {

    private static final ConfigStore INSTANCE = new ConfigStore();

    /**
     * A copy-on-write set, so getActionHandlers can be iterated while handlers are being
     * registered; a handler equal to one already present is refused.
     */
    private final Set<ActionHandler> actionHandlers = new CopyOnWriteArraySet<>();
    private volatile boolean androidIdDisabled;
    private volatile boolean enabled;
    /**
     * Weak, so the store does not keep a finished Activity alive. It starts as an empty reference
     * and is never null itself.
     */
    private volatile WeakReference<Activity> attached = new WeakReference<>(null);

    private ConfigStore() {
    }

    public static ConfigStore getInstance() {
        return INSTANCE;
    }

    public void configure(boolean disableAndroidId, boolean customMode) {
        androidIdDisabled = disableAndroidId;
        enabled = customMode;
    }

    /** 是否禁用 Android ID（TorreRixAdSdk.disableAndroidId） */
    public boolean isAndroidIdDisabled() {
        return androidIdDisabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** 隐私协议是否已同意：与 PrivacyManager 记下的是同一值 */
    public boolean isAgreed() {
        return PrivacyManager.get(AppSdkFacade.getAppContext()).isAgreed();
    }

    /** 在此 Activity 上监听隐私协议：尚未同意（或不再同意）时弹窗 */
    public void attach(Activity activity) {
        attached = new WeakReference<>(activity);
        // Replaces any earlier Activity without detaching it, then starts the consent check on the
        // new one.
        PrivacyManager.get(activity).start(activity, null);
    }

    public void detach(Activity activity) {
        // Compares by identity, so detaching an Activity that is not the current one leaves the
        // reference unchanged.
        if (attached.get() == activity) {
            attached = new WeakReference<>(null);
        }
    }

    public void bind(Activity activity, ActivityCallback callback) {
        ActivityCallbackManager.getInstance().add(activity, callback);
    }

    /** 注册动作处理器；已注册过时返回 false */
    public boolean register(ActionHandler handler) {
        return actionHandlers.add(handler);
    }

    /**
     * Package-private, and it returns the live set, not a copy.
     */
    Set<ActionHandler> getActionHandlers() {
        return actionHandlers;
    }
}
