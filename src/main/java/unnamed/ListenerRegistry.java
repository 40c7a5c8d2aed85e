/*
 * Keeps one AdItem per key, in insertion order; each item forwards an Activity to the listener
 * registered under its key. Notification can be switched off globally, and items check the flag on
 * every call. init ignores its config and returns the same instance as getInstance.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 按键（如广告平台）注册的项；通知开启时，项把 Activity 转给其监听
 */
public final class ListenerRegistry {

    private static final ListenerRegistry INSTANCE = new ListenerRegistry();

    private final Map<String, AdItem> items = new LinkedHashMap<>();
    private volatile boolean notifyEnabled = true;

    private ListenerRegistry() {
    }

    public static ListenerRegistry init(AppConfig config) {
        return INSTANCE;
    }

    public static ListenerRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized void register(String key, EventListener listener) {
        // Registering a key again replaces the earlier item; the LinkedHashMap keeps the key in
        // its original position.
        items.put(key, new AdItem() {
            @Override
            public String getId() {
                return key;
            }

            @Override
            public String getDescription() {
                return key;
            }

            @Override
            public void onActivity(Activity activity) {
                // The flag is checked at call time, so disabling it also silences items handed out
                // earlier; a null listener is accepted and does nothing.
                if (notifyEnabled && listener != null) {
                    listener.onActivity(key, activity);
                }
            }
        });
    }

    public synchronized List<AdItem> getItems() {
        // Returns a copy, so callers can iterate without holding the lock.
        return new ArrayList<>(items.values());
    }

    public void setNotifyEnabled(boolean enabled) {
        notifyEnabled = enabled;
    }
}
