/*
 * Sends every Activity lifecycle event to ActivityCallbackManager. Its onEvent does not call
 * super, so unlike the base class it marks no session start on resume.
 */
package unnamed;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;

/**
 * 把 Activity 生命周期事件交给绑定在该 Activity 上的回调
 */
public final class LifecycleRegistry extends LifecycleCallbacks {

    private static final LifecycleRegistry INSTANCE = new LifecycleRegistry();

    private LifecycleRegistry() {
    }

    public static LifecycleRegistry getInstance() {
        return INSTANCE;
    }

    @Override
    protected void onEvent(Activity activity, Lifecycle.Event event) {
        ActivityCallbackManager.getInstance().dispatch(activity, event);
    }
}
