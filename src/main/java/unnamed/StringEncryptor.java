package unnamed;

import com.yao.guang.convert.Convert;

/**
 * 文字加密：MD5 十六进制摘要（distinctId 前缀由产品 id 得出）
 */
public final class StringEncryptor {

    private StringEncryptor() {
    }

    public static String encrypt(String text) {
        return Convert.md5(text);
    }
}
