package unnamed;

import android.app.Activity;

/**
 * 按键注册的监听：收到 AppSdkFacade.notifyActivity 通知的 Activity
 */
public interface EventListener {

    void onActivity(String key, Activity activity);
}
