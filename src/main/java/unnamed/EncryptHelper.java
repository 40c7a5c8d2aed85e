/*
 * Delegates to Encryptor.encrypt, so it returns the same SHA-256 hex digest.
 */
package unnamed;

/**
 * 内容加密，同 SDK 的 Encryptor
 */
public final class EncryptHelper {

    private EncryptHelper() {
    }

    public static String encrypt(String content) throws Exception {
        return Encryptor.encrypt(content);
    }
}
