/*
 * Keeps feature switches fetched by a POST to /sdk/switch in one process-wide instance. load()
 * stores the raw response in loaded. apply() sets applied and copies the response's "switches"
 * object into the map. A response that arrives after apply() takes effect at once, while one that
 * arrives earlier waits for apply(). prepare() resets all three fields, so the next response again
 * waits for apply(). isEnabled falls back to the "default" entry, and to false when that entry is
 * missing too.
 */
package unnamed;

import android.app.Activity;

import com.android.volley.Request;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 功能开关：从后台（/sdk/switch）取得，保存在内存中。
 * 应答 {"switches": {"开关名": true|false, ...}}；名为 "default" 的开关是未知开关的取值。
 */
public final class ConfigChecker {

    private static final String DEFAULT_KEY = "default";
    private static final ConfigChecker INSTANCE = new ConfigChecker();

    /**
     * Read from any thread by isEnabled. apply clears and then refills it, so a read during a
     * refill can briefly fall back to the default value.
     */
    private final Map<String, Boolean> switches = new ConcurrentHashMap<>();
    private volatile JSONObject loaded;
    private volatile boolean applied;
    /**
     * Only read and written inside the synchronized register, which is what guards it.
     */
    private boolean registered;

    private ConfigChecker() {
    }

    public static ConfigChecker getInstance() {
        return INSTANCE;
    }

    /** 应用回到前台时重新取开关 */
    public synchronized void register() {
        // Stops the listener being added twice, which would send two switch requests on each
        // return to the foreground.
        if (registered) {
            return;
        }
        registered = true;
        AppUtils.registerAppStatusChangedListener(new Utils.OnAppStatusChangedListener() {
            @Override
            public void onForeground(Activity activity) {
                // Each return to the foreground sends a fresh request, and its answer takes effect
                // only if apply() has already been called.
                load();
            }

            @Override
            public void onBackground(Activity activity) {
            }
        });
    }

    /** 清空内存中的开关，等待新的取值 */
    public void prepare() {
        switches.clear();
        loaded = null;
        applied = false;
    }

    /** 向后台请求开关；应答在 apply() 之后生效 */
    public void load() {
        RequestBuilder.create(AppSdkFacade.getAppContext())
                .path("/sdk/switch")
                .method(Request.Method.POST)
                .body(AndroidIdProvider.buildPheadJson(AppSdkFacade.getAppContext()))
                .onResponse(json -> {
                    // The response is stored even before apply(), so a later apply() can use it
                    // without another request.
                    loaded = json;
                    if (applied) {
                        apply();
                    }
                })
                .onError(error -> AppLogger.warn("ConfigChecker", "switches not loaded: " + error))
                .build().send();
    }

    /** 使已取得的开关生效；尚未取得时，到达后立即生效 */
    public void apply() {
        applied = true;
        JSONObject json = loaded;
        // A response with no "switches" object returns early and leaves the current map as it was,
        // rather than clearing it.
        JSONObject values = json == null ? null : json.optJSONObject("switches");
        if (values == null) {
            return;
        }
        switches.clear();
        for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // optBoolean gives false for any value that is neither a boolean nor a "true"/"false"
            // string.
            switches.put(key, values.optBoolean(key));
        }
    }

    public boolean isEnabled(String key) {
        Boolean value = switches.get(key);
        // Example: with {"default": true, "a": false}, isEnabled("a") is false and isEnabled("b")
        // is true.
        return value != null ? value : isEnabledDefault();
    }

    public boolean isEnabledDefault() {
        Boolean value = switches.get(DEFAULT_KEY);
        return value != null && value;
    }
}
