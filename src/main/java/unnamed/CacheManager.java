/*
 * Wrapper over one private preferences file: init records the app version code once, and
 * clearIfNeeded wipes every stored value when the current version code differs, then records the
 * current one. get returns a new wrapper on each call, but all of them share the same file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.AppUtils;

/**
 * 本地缓存值（SharedPreferences）；应用版本变化后清空
 */
public final class CacheManager {

    private static final String KEY_VERSION = "_version";

    private final SharedPreferences prefs;

    private CacheManager(Context context) {
        prefs = context.getSharedPreferences("sdk_cache", Context.MODE_PRIVATE);
    }

    public static CacheManager get(Context context) {
        return new CacheManager(context);
    }

    /** 记下当前应用版本 */
    public void init() {
        if (!prefs.contains(KEY_VERSION)) {
            prefs.edit().putInt(KEY_VERSION, AppUtils.getAppVersionCode()).apply();
        }
    }

    /** 应用版本与记下的不同时清空 */
    public void clearIfNeeded() {
        // With no stored version, the default equals the current code, so a fresh file is never
        // cleared; stored 3 and current 4 clears the file, then init writes 4.
        if (prefs.getInt(KEY_VERSION, AppUtils.getAppVersionCode()) != AppUtils.getAppVersionCode()) {
            clear();
        }
        init();
    }

    public void put(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }

    public void clear() {
        prefs.edit().clear().apply();
    }
}
