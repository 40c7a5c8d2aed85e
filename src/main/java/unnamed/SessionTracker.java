/*
 * Keeps one start time per key from the elapsedRealtime clock, so durations ignore wall-clock
 * changes and include time the device spent asleep.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 会话计时：mark 记下起点，getDuration 为起点以来的毫秒数（未记下为 0）；start 以包名为键开始应用会话
 */
public final class SessionTracker {

    private static final SessionTracker INSTANCE = new SessionTracker();

    private final Map<String, Long> marks = new ConcurrentHashMap<>();

    private SessionTracker() {
    }

    public static SessionTracker getInstance() {
        return INSTANCE;
    }

    public void mark(String key) {
        // Marking a key again restarts its timer; the earlier start is lost.
        marks.put(key, SystemClock.elapsedRealtime());
    }

    public long getDuration(String key) {
        Long start = marks.get(key);
        return start == null ? 0 : SystemClock.elapsedRealtime() - start;
    }

    public void start(Context context) {
        mark(context.getPackageName());
    }
}
