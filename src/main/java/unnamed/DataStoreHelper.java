/*
 * Writes one payload string into the private "sdk_data" preferences under "payload". Each get()
 * makes a new wrapper over the same stored file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存分发的载荷（SharedPreferences "sdk_data"，键 "payload"）
 */
public final class DataStoreHelper {

    static final String PREFS = "sdk_data";
    static final String KEY_PAYLOAD = "payload";

    private final SharedPreferences prefs;

    private DataStoreHelper(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static DataStoreHelper get(Context context) {
        return new DataStoreHelper(context);
    }

    public void save(String payload) {
        // apply() updates memory at once and writes to disk in the background.
        prefs.edit().putString(KEY_PAYLOAD, payload).apply();
    }
}
