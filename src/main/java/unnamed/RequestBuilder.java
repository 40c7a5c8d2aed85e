/*
 * Builds JSON requests for Volley with a fluent chain: set path, method, body, headers and
 * listeners, then build captures them in a JsonObjectRequest and returns a Sender whose send
 * enqueues it. Every request, ProtoRequest ones included, goes to one lazily created queue held in
 * a static field. Volley parses replies on its worker thread and calls the listeners on the main
 * thread.
 */
package unnamed;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * JSON 请求构建器：请求发往 AndroidIdProvider.getHost() + path，应答与错误在主线程回调
 */
public final class RequestBuilder {

    /**
     * Created on first use under the class lock and kept for the process, built from the
     * application context.
     */
    private static RequestQueue queue;

    private final Context context;
    private final Map<String, String> headers = new HashMap<>();
    private String path = "";
    private int method = Request.Method.GET;
    private JSONObject body;
    private Response.Listener<JSONObject> listener = response -> { };
    private Response.ErrorListener errorListener = error -> { };

    private RequestBuilder(Context context) {
        // Using the application context keeps a passed-in activity from being held by a queued
        // request.
        this.context = context.getApplicationContext();
    }

    public static RequestBuilder create(Context context) {
        return new RequestBuilder(context);
    }

    static synchronized RequestQueue queue(Context context) {
        if (queue == null) {
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return queue;
    }

    /** 加入请求队列；POST 不可重复，失败不重试 */
    static void enqueue(Context context, Request<?> request) {
        // 10 s timeout, zero retries, backoff multiplier 1: a timed-out request fails once instead
        // of being sent again.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1f));
        queue(context).add(request);
    }

    public RequestBuilder configure() {
        return this;
    }

    public RequestBuilder useDefaults() {
        method = Request.Method.GET;
        return this;
    }

    public RequestBuilder withHeaders() {
        headers.put("Accept", "application/json");
        return this;
    }

    public RequestBuilder path(String path) {
        this.path = path;
        return this;
    }

    public RequestBuilder method(int method) {
        this.method = method;
        return this;
    }

    public RequestBuilder body(JSONObject body) {
        this.body = body;
        return this;
    }

    public RequestBuilder onResponse(Response.Listener<JSONObject> listener) {
        this.listener = listener;
        return this;
    }

    public RequestBuilder onError(Response.ErrorListener errorListener) {
        this.errorListener = errorListener;
        return this;
    }

    public Sender build() {
        // Method, body and listeners are captured now, but getHeaders returns the builder's live
        // map, so withHeaders called after build still takes effect.
        Request<JSONObject> request = new JsonObjectRequest(method, AndroidIdProvider.getHost() + path, body, listener, errorListener) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return headers;
            }
        };
        return () -> enqueue(context, request);
    }

    /** 已构建的请求 */
    public interface Sender {
        void send();
    }
}
