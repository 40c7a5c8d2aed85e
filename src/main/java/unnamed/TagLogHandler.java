/*
 * A single-method interface, so a lambda can serve as a handler.
 */
package unnamed;

/**
 * 按标签的日志处理器：上报内容等于标签的日志，在上报时本地收到
 */
public interface TagLogHandler {

    void onLog(int level, String message);
}
