/*
 * Singleton holding the current top Activity and the callbacks attached to each Activity; dispatch
 * hands an event to that Activity's callbacks, and an ON_DESTROY dispatch also removes them. Both
 * holders are weak, so neither keeps an Activity alive after the system drops it.
 */
package unnamed;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 顶部 Activity 与各 Activity 上绑定的回调；Activity 销毁后其回调移除
 */
public final class ActivityCallbackManager {

    private static final ActivityCallbackManager INSTANCE = new ActivityCallbackManager();

    /**
     * An entry disappears once its Activity is garbage-collected; every read and write goes
     * through this object's lock.
     */
    private final Map<Activity, List<ActivityCallback>> callbacks = new WeakHashMap<>();
    private volatile WeakReference<Activity> top = new WeakReference<>(null);

    private ActivityCallbackManager() {
    }

    public static ActivityCallbackManager getInstance() {
        return INSTANCE;
    }

    public void setTopActivity(Activity activity) {
        top = new WeakReference<>(activity);
    }

    Activity getTopActivity() {
        return top.get();
    }

    synchronized void add(Activity activity, ActivityCallback callback) {
        List<ActivityCallback> list = callbacks.get(activity);
        if (list == null) {
            list = new ArrayList<>();
            callbacks.put(activity, list);
        }
        list.add(callback);
    }

    void dispatch(Activity activity, Lifecycle.Event event) {
        List<ActivityCallback> list;
        // The removal and the copy happen under the lock, and callbacks run on the copy outside
        // it, so a callback that calls add does not change the list being iterated.
        synchronized (this) {
            list = event == Lifecycle.Event.ON_DESTROY ? callbacks.remove(activity) : callbacks.get(activity);
            list = list == null ? new ArrayList<>() : new ArrayList<>(list);
        }
        for (ActivityCallback callback : list) {
            callback.onStateChanged(activity, event);
        }
    }
}
