/*
 * Asks for privacy consent in a modal dialog and keeps the answer as one boolean in the
 * sdk_privacy preferences, so later start calls skip the dialog. Only agreement is stored;
 * disagreeing leaves the flag false, so the next start shows the dialog again. checkLogout
 * separately posts the device id to the backend and reports whether the account is unusable.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 隐私协议：弹窗询问、记住同意；注销状态向后台查询
 */
public final class PrivacyManager {

    /** 不同意的选择类型，与 TorreRixAgreementState.USER_DISAGREE 的 value 一致（同意为 1，经 doAfterAgreed 回调） */
    public static final int TYPE_DISAGREE = 2;

    private static final String KEY_AGREED = "agreed";

    private final Context context;
    private final SharedPreferences prefs;

    private PrivacyManager(Context context) {
        this.context = context;
        // Every get builds a new instance; instances share state only through this preferences
        // file.
        this.prefs = context.getSharedPreferences("sdk_privacy", Context.MODE_PRIVATE);
    }

    /** 状态都在本地存储里，每次按所给的 context 取 */
    public static PrivacyManager get(Context context) {
        return new PrivacyManager(context);
    }

    public boolean isAgreed() {
        return prefs.getBoolean(KEY_AGREED, false);
    }

    /** 已同意时直接回调 doAfterAgreed，否则在 activity 上弹窗 */
    public void start(Activity activity, PrivacyAgreementCallback callback) {
        if (isAgreed()) {
            if (callback != null) {
                callback.doAfterAgreed();
            }
            return;
        }
        // With no stored consent and a null activity, nothing happens and the callback is never
        // called.
        if (activity != null) {
            showDialog(activity, callback);
        }
    }

    public void show(Activity activity) {
        // Without a callback, agreeing still stores consent but nobody is notified; disagreeing
        // does nothing.
        showDialog(activity, null);
    }

    private void showDialog(Activity activity, PrivacyAgreementCallback callback) {
        new AlertDialog.Builder(activity)
                .setTitle("User agreement and privacy policy")
                .setMessage("Please read and agree to the user agreement and the privacy policy before using the app.")
                .setCancelable(false)
                .setPositiveButton("Agree", (dialog, which) -> {
                    // apply writes to disk later but updates the in-memory value at once, so
                    // isAgreed is already true right after.
                    prefs.edit().putBoolean(KEY_AGREED, true).apply();
                    if (callback != null) {
                        callback.doAfterAgreed();
                    }
                })
                .setNegativeButton("Disagree", (dialog, which) -> {
                    if (callback != null) {
                        callback.callbackAction(TYPE_DISAGREE);
                    }
                })
                .show();
    }

    /** 向后台查询本设备的账号是否已注销（应用不可用）；请求失败时视为可用 */
    public void checkLogout(LogoutCallback callback) {
        JSONObject body = new JSONObject();
        try {
            body.put("deviceId", DeviceInfo.getDeviceId(context));
        } catch (JSONException ignored) {
        }
        // A reply without unusable reads as false; callback is called on both paths, so it must be
        // non-null.
        RequestBuilder.create(context).path("/account/status").method(Request.Method.POST).body(body)
                .onResponse(json -> callback.onResult(json.optBoolean("unusable")))
                .onError(error -> callback.onResult(false))
                .build().send();
    }

    public interface LogoutCallback {
        void onResult(boolean unusable);
    }
}
