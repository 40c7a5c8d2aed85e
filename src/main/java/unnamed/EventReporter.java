/*
 * Sends analytics events as POSTs to /sdk/event. Each public report method wraps its params in the
 * envelope that event() builds, which adds the device id, channel and debug flag, then sends it
 * without result listeners. send() always attaches a warning log on error before adding any
 * listeners from the caller.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件上报：POST 到后台 /sdk/event
 */
public final class EventReporter {

    private static final EventReporter INSTANCE = new EventReporter();

    private EventReporter() {
    }

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    public void track(String eventType, JSONObject params) {
        send(event(eventType, params), null, null);
    }

    public void reportCustom(JSONObject params) {
        send(event("custom", params), null, null);
    }

    public void reportUser(JSONObject eventData) {
        send(event("user", eventData), null, null);
    }

    /**
     * Either listener may be null; then no response handler is added, and no error handler beyond
     * the warning log.
     */
    public void send(JSONObject json, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        RequestBuilder request = RequestBuilder.create(AppSdkFacade.getAppContext()).withHeaders().path("/sdk/event")
                .method(Request.Method.POST).body(json)
                .onError(error -> AppLogger.warn("EventReporter", "event not sent: " + error));
        if (listener != null) {
            request.onResponse(listener);
        }
        if (errorListener != null) {
            request.onError(errorListener);
        }
        request.build().send();
    }

    /** 事件：类型、参数与设备、渠道 */
    static JSONObject event(String type, JSONObject params) {
        Context context = AppSdkFacade.getAppContext();
        try {
            // A null params becomes an empty object, so "params" is always present; for example,
            // track("click", null) sends {"event":"click","params":{},...}.
            return new JSONObject().put("event", type).put("params", params == null ? new JSONObject() : params)
                    .put("deviceId", DeviceInfo.getDeviceId(context)).put("channel", AppSdkFacade.getChannel())
                    .put("debug", AppFlags.debug);
        } catch (JSONException e) {
            // Wrapped in an unchecked exception so that callers of event() need no catch.
            throw new IllegalArgumentException(e);
        }
    }
}
