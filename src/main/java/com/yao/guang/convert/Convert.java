/*
 * Static helpers that hash, sign and encode strings, always as UTF-8 bytes. sign sorts the
 * parameter names, joins them as key=value pairs with ampersands and hashes that string with md5;
 * signRequestBody hashes a body as it stands.
 */
package com.yao.guang.convert;

import android.util.Base64;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 摘要、签名与编码
 */
public final class Convert {

    private Convert() {
    }

    /** 小写十六进制 MD5 */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // %02x keeps leading zeros, so byte 0x0a becomes "0a" and the digest is always 32
                // characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            // A null text fails inside the try too, so it also surfaces as IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    /** 参数签名：按键名排序的 key=value&... 的 MD5 */
    public static String sign(JSONObject params) {
        List<String> keys = new ArrayList<>();
        for (Iterator<String> it = params.keys(); it.hasNext(); ) {
            keys.add(it.next());
        }
        // Sorting makes the signature independent of key order: for {b:2, a:1} the string hashed
        // is a=1&b=2.
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            // opt appends the value's string form; a JSONObject.NULL value appears as null.
            sb.append(key).append('=').append(params.opt(key));
        }
        return md5(sb.toString());
    }

    /** 请求体签名 */
    public static String signRequestBody(String body) {
        return md5(body);
    }

    /** Base64 编码（不换行） */
    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
