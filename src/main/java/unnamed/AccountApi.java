/*
 * Adds this device's id to the caller's JSON body, changing that object in place, then POSTs it
 * with RequestBuilder's headers and hands success and failure to the caller's listeners.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 账号类后台请求：POST JSON，带上本设备 id
 */
final class AccountApi {

    private AccountApi() {
    }

    static void post(String path, JSONObject body, Response.Listener<JSONObject> onResponse, Response.ErrorListener onError) {
        try {
            // A null id removes the key rather than failing, and the exception is ignored so the
            // request still goes out.
            body.put("deviceId", DeviceInfo.getDeviceId(AppSdkFacade.getAppContext()));
        } catch (JSONException ignored) {
        }
        RequestBuilder.create(AppSdkFacade.getAppContext()).withHeaders().path(path).method(Request.Method.POST)
                .body(body).onResponse(onResponse).onError(onError).build().send();
    }
}
