/*
 * All callers share one single-thread executor, so tasks run one at a time in submission order off
 * the main thread; the context arguments are not used.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台服务任务：在一个后台线程上依次执行
 */
public final class TaskRunner {

    private static final TaskRunner INSTANCE = new TaskRunner();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private TaskRunner() {
    }

    public static TaskRunner get(Context context) {
        return INSTANCE;
    }

    public void start(Context context, Runnable task) {
        executor.execute(task);
    }
}
