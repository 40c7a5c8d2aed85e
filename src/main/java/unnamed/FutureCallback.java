package unnamed;

import com.google.common.annotations.GwtCompatible;

/**
 * A callback that is notified either with a result on success or with a cause on failure.
 */
@GwtCompatible
public interface FutureCallback<V> {

  /**
   * Invoked with the result when the operation succeeds.
   *
   * @param result the value returned in case of a successful result
   */
  void onSuccess(V result);

  /**
   * Invoked when the operation fails.
   *
   * @param t the failure cause
   */
  void onFailure(Throwable t);
}
