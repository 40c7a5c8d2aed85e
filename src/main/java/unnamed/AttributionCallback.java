/*
 * Its default onResult passes each result to attributionCallback, so an implementation needs only
 * that method.
 */
package unnamed;

/**
 * 设备激活（归因）回调：作为日志处理器收到激活结果
 */
public interface AttributionCallback extends LogHandler {

    void attributionCallback(ParamsBean data);

    @Override
    default void onResult(ParamsBean result) {
        attributionCallback(result);
    }
}
