/*
 * Posts tasks to a Handler on the main looper, so code on any thread can run work on the main
 * thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * 在主线程执行任务，可延时。
 */
public final class DelayedExecutor {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private DelayedExecutor() {
    }

    public static void post(Runnable task) {
        MAIN.post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        // The delay is a minimum; the task runs later if the main thread is busy.
        MAIN.postDelayed(task, delayMillis);
    }
}
