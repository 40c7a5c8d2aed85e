/*
 * Returns the system Android ID when there is one; otherwise returns a random 16-character id
 * stored per product id in private preferences, so later calls for the same prdId return the same
 * value.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 产品的 Android ID：系统值，取不到时为该产品首次生成并保存的随机值
 */
public final class AndroidIdResolver {

    private AndroidIdResolver() {
    }

    public static String resolve(Context context, String prdId) {
        String id = AndroidIdProvider.getAndroidId(context);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        SharedPreferences prefs = context.getSharedPreferences("sdk_android_id", Context.MODE_PRIVATE);
        id = prefs.getString(prdId, "");
        if (TextUtils.isEmpty(id)) {
            // Without its dashes a UUID string is 32 hex characters, and the first 16 are kept.
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            prefs.edit().putString(prdId, id).apply();
        }
        return id;
    }
}
