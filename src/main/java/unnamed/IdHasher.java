/*
 * Returns a lowercase hex MD5 of an id, or "" for a null or empty id instead of hashing it.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.EncryptUtils;

import java.util.Locale;

/**
 * 设备标识的 MD5（小写十六进制），空标识得到空串。
 */
public final class IdHasher {

    private IdHasher() {
    }

    public static String hash(String id) {
        // Locale.ROOT keeps the lowercasing independent of the device's language settings.
        return TextUtils.isEmpty(id) ? "" : EncryptUtils.encryptMD5ToString(id).toLowerCase(Locale.ROOT);
    }
}
