/*
 * Returns its argument unchanged, so null in gives null out.
 */
package unnamed;

/**
 * 字符串解密：隐藏的字符串原样返回，不做任何解码
 */
public final class StringDecryptor {

    private StringDecryptor() {}

    public static String decrypt(String text) {
        return text;
    }
}
