/*
 * Sends verify and login through one shared handler that reads the reply code: 0 counts as
 * success, and a missing code reads as -1. Any reply with serverTime updates the clock offset even
 * when the code fails. Login state only ever moves to true, and the phone is stored only after a
 * successful phone login.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 账号：验证 openid、手机号登录，记住登录状态、手机号与服务器时间
 */
public class UserService {

    private boolean loggedIn;
    private String phoneNumber;
    /** 服务器时间减本机时间；未拿到服务器时间时为 null */
    private Long serverOffset;

    public void verify(String openid, LoginCallback callback) {
        send("/account/verify", put(new JSONObject(), "openid", openid), null, callback);
    }

    public void login(String phone, String code, LoginCallback callback) {
        send("/account/login", put(put(new JSONObject(), "phone", phone), "code", code), phone, callback);
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /** 当前服务器时间，未拿到时为 0 */
    public long getServerTime() {
        // Example: serverTime 1000 received when the local clock read 400 gives offset 600; a
        // later local reading of 500 reports 1100.
        return serverOffset == null ? 0L : System.currentTimeMillis() + serverOffset;
    }

    private void send(String path, JSONObject body, String phone, LoginCallback callback) {
        AccountApi.post(path, body, json -> {
            boolean ok = json.optInt("code", -1) == 0;
            if (json.has("serverTime")) {
                serverOffset = json.optLong("serverTime") - System.currentTimeMillis();
            }
            if (ok) {
                loggedIn = true;
                if (phone != null) {
                    phoneNumber = phone;
                }
            }
            if (callback != null) {
                callback.onResult(ok, String.valueOf(json.optInt("code", -1)), json.optString("msg"), json);
            }
        }, error -> {
            if (callback != null) {
                // A network error reports code -1 with the error message, which is the text null
                // when there is none, and an empty data object.
                callback.onResult(false, "-1", String.valueOf(error.getMessage()), new JSONObject());
            }
        });
    }

    private static JSONObject put(JSONObject json, String key, String value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
        return json;
    }

    public interface LoginCallback {
        void onResult(boolean success, String code, String message, JSONObject data);
    }
}
