/*
 * Turns each ActivityLifecycleCallbacks method into a Lifecycle.Event and passes it to onEvent.
 * The base onEvent only acts on resume, marking a session start in SessionTracker under the
 * Activity's class name. Subclasses override onEvent to send events elsewhere.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

/**
 * Activity 生命周期回调，各回调归为 onEvent；本类在 Activity 恢复时记下它的会话起点
 */
public class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    protected void onEvent(Activity activity, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            // Runs on every resume, including a return to the same Activity.
            SessionTracker.getInstance().mark(activity.getClass().getName());
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        onEvent(activity, Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        onEvent(activity, Lifecycle.Event.ON_START);
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        onEvent(activity, Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        onEvent(activity, Lifecycle.Event.ON_PAUSE);
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        onEvent(activity, Lifecycle.Event.ON_STOP);
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        onEvent(activity, Lifecycle.Event.ON_DESTROY);
    }
}
