/*
 * Generic callback with two outcomes: a typed result on success and a message on failure.
 */
package unnamed;

/**
 * 异步结果回调。
 */
public interface AdPoolConfigCallback<T> {

    void onSuccess(T result);

    void onFail(String message);
}
