/*
 * Singleton that detaches each destroyed Activity from ConfigStore: once bind registers it with
 * the Application, every ON_DESTROY event passed to onEvent triggers the detach. Unregistering
 * first makes repeated bind calls on the same Application leave a single registration.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.Lifecycle;

/**
 * Activity 销毁时解除其在 ConfigStore 的绑定
 */
public final class ActivityBinder extends LifecycleCallbacks {

    private static final ActivityBinder INSTANCE = new ActivityBinder();

    private ActivityBinder() {
    }

    public static ActivityBinder getInstance() {
        return INSTANCE;
    }

    public void bind(Application application) {
        application.unregisterActivityLifecycleCallbacks(this);
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    protected void onEvent(Activity activity, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            ConfigStore.getInstance().detach(activity);
        }
    }
}
