/*
 * Immutable pair read by TaskDispatcher; a delay of zero or less posts without waiting.
 */
package unnamed;

/**
 * 分发请求：延时（毫秒）与事件
 */
public final class TaskRequest {

    final long delayMillis;
    final TaskParams params;

    public TaskRequest(long delayMillis, TaskParams params) {
        this.delayMillis = delayMillis;
        this.params = params;
    }
}
