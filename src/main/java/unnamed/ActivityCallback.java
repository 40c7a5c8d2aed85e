/*
 * Listener attached to one Activity that receives that Activity's lifecycle events.
 */
package unnamed;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;

/**
 * 绑定在某个 Activity 上的生命周期回调
 */
public interface ActivityCallback {

    void onStateChanged(Activity activity, Lifecycle.Event event);
}
