/*
 * Encodes the text as UTF-8, hashes it with Guava's SHA-256 and returns the digest as 64 lowercase
 * hex characters.
 */
package unnamed;

import com.google.common.hash.Hashing;

import java.nio.charset.StandardCharsets;

/**
 * 标识加密：SHA-256 十六进制摘要
 */
public final class Encryptor {

    private Encryptor() {
    }

    public static String encrypt(String text) {
        return Hashing.sha256().hashString(text, StandardCharsets.UTF_8).toString();
    }
}
