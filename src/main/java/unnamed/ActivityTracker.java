/*
 * Keeps ActivityCallbackManager's top Activity in step with lifecycle events: the most recently
 * resumed Activity becomes top, and top is cleared when that same Activity is destroyed.
 */
package unnamed;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;

/**
 * 当前 Activity：最近恢复且未销毁的那个
 */
public class ActivityTracker extends LifecycleCallbacks {

    public ActivityTracker(AppConfig config) {
    }

    public static Activity getCurrentActivity() {
        return ActivityCallbackManager.getInstance().getTopActivity();
    }

    @Override
    protected void onEvent(Activity activity, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            ActivityCallbackManager.getInstance().setTopActivity(activity);
        } else if (event == Lifecycle.Event.ON_DESTROY && getCurrentActivity() == activity) {
            // Top is cleared only when the destroyed Activity is still top, so destroying an older
            // page leaves a newer one in place.
            ActivityCallbackManager.getInstance().setTopActivity(null);
        }
    }
}
