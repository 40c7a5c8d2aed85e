/*
 * Flushes LogManager on the main thread after the given interval, then keeps repeating at that
 * interval while it is above zero.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * 定时发出排队的日志；间隔为 0 时只发一次
 */
public final class ReportScheduler {

    private static final ReportScheduler INSTANCE = new ReportScheduler();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private long interval;

    private ReportScheduler() {
    }

    public static ReportScheduler getInstance() {
        return INSTANCE;
    }

    public void start(long intervalMillis) {
        interval = intervalMillis;
        // Removing any pending tick first means a second start restarts the timer instead of
        // running two loops.
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, interval);
    }

    private void tick() {
        LogManager.getInstance().flush();
        if (interval > 0) {
            handler.postDelayed(tick, interval);
        }
    }
}
