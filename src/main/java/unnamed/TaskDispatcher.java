/*
 * Posts each request to the main looper after its delay; when it fires, the action handlers
 * registered at that moment are fetched and each gets the event's type and data in list order.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * 在主线程把事件交给 ConfigStore 中注册的动作处理器
 */
public final class TaskDispatcher {

    private static final TaskDispatcher INSTANCE = new TaskDispatcher();

    private final Handler handler = new Handler(Looper.getMainLooper());

    private TaskDispatcher() {
    }

    public static TaskDispatcher getInstance() {
        return INSTANCE;
    }

    public void dispatch(TaskRequest request) {
        handler.postDelayed(() -> {
            for (ActionHandler action : ConfigStore.getInstance().getActionHandlers()) {
                action.onAction(request.params.type, request.params.data);
            }
        }, request.delayMillis);
    }
}
