/*
 * Named aliases of Volley's success and error listeners; Success fixes the response type to
 * Object.
 */
package unnamed;

import com.android.volley.Response;

/**
 * 请求结果回调
 */
public final class Callbacks {

    private Callbacks() {
    }

    public interface Success extends Response.Listener<Object> {
    }

    public interface Failure extends Response.ErrorListener {
    }
}
