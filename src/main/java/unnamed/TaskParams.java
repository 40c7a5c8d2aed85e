/*
 * Immutable event value; its package-private fields are read by TaskDispatcher.
 */
package unnamed;

/**
 * 发布的事件：类型与数据
 */
public final class TaskParams {

    final String type;
    final String data;

    public TaskParams(String type, String data) {
        this.type = type;
        this.data = data;
    }
}
