/*
 * Tracks the most recently resumed Activity and, on login, shows a four-choice dialog on it. The
 * sign-in choice posts to the account endpoint and turns the JSON reply into LoginCallback events;
 * the other choices enter guest mode, or open the agreement or policy page through PageNavigator,
 * before notifying the callback. registerLifecycle has to run first, otherwise login finds no
 * Activity and fails.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.os.Bundle;

import com.google.gson.Gson;
import com.yao.guang.pack.bean.GameAccountLoginResponse;

import org.json.JSONObject;

import java.lang.ref.WeakReference;

/**
 * 防沉迷登录：在当前页面上让用户选择登录、游客、用户协议或隐私政策，登录经后台完成
 */
public final class AntiAddictionManager implements Application.ActivityLifecycleCallbacks {

    private static final AntiAddictionManager INSTANCE = new AntiAddictionManager();

    /**
     * Held weakly so a page can still be collected; replaced on every resume.
     */
    private WeakReference<Activity> current = new WeakReference<>(null);

    public static AntiAddictionManager getInstance() {
        return INSTANCE;
    }

    /** 跟踪应用的页面，登录选择显示在最近恢复的页面上 */
    public void registerLifecycle(Application application) {
        // Unregistering first keeps repeated calls from registering this listener twice.
        application.unregisterActivityLifecycleCallbacks(this);
        application.registerActivityLifecycleCallbacks(this);
    }

    /** 显示登录选择时返回 true；没有可用页面时回调失败并返回 false */
    public boolean login(LoginCallback callback) {
        Activity activity = current.get();
        // A finishing Activity is treated the same as having no Activity.
        if (activity == null || activity.isFinishing()) {
            callback.onLoginFailed("no activity to sign in on");
            return false;
        }
        String[] choices = {"Sign in", "Play as guest", "User agreement", "Privacy policy"};
        // which is the index into choices: 0 signs in, 1 enters guest mode, 2 opens the agreement,
        // and any other value opens the policy page.
        new AlertDialog.Builder(activity).setTitle("Anti-addiction sign-in").setItems(choices, (dialog, which) -> {
            if (which == 0) {
                signIn(callback);
            } else if (which == 1) {
                callback.onTouristModeEnter();
            } else if (which == 2) {
                PageNavigator.showAgreement(activity);
                callback.onUserProtocolClicked();
            } else {
                PageNavigator.showPolicy(activity);
                callback.onPrivacyPolicyClicked();
            }
        }).show();
        return true;
    }

    /** 后台应答 code 非 0 为失败；新注册的账号先回调注册成功再回调登录成功 */
    private void signIn(LoginCallback callback) {
        // Network errors go to onLoginFailed with the error's message, which becomes "null" when
        // the error has none.
        AccountApi.post("/account/game-login", new JSONObject(), json -> {
            // A missing code defaults to -1, so a reply without a code counts as a failure.
            if (json.optInt("code", -1) != 0) {
                callback.onLoginFailed(json.optString("msg"));
                return;
            }
            if (json.optBoolean("registered")) {
                callback.onRegisterSuccess();
            }
            // The whole reply JSON is deserialized into the response bean with Gson.
            callback.onLoginSuccess(new Gson().fromJson(json.toString(), GameAccountLoginResponse.class));
        }, error -> callback.onLoginFailed(String.valueOf(error.getMessage())));
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = new WeakReference<>(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only when the destroyed page is the tracked one, so a newer resumed page stays.
        if (current.get() == activity) {
            current = new WeakReference<>(null);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
