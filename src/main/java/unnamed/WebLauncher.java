/*
 * Parses params as JSON and opens the top-level url, falling back to data.url only when the
 * top-level one is absent or empty; if both are missing, an empty string is opened. Invalid JSON
 * only logs a warning.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 按 JSON 打开网页：地址取 "url"，或 "data" 里的 "url"
 */
public final class WebLauncher {

    private WebLauncher() {
    }

    public static void open(Context context, String params) {
        try {
            JSONObject json = new JSONObject(params);
            String url = json.optString("url");
            JSONObject data = json.optJSONObject("data");
            if (url.isEmpty() && data != null) {
                url = data.optString("url");
            }
            WebPageActivity.open(context, url);
        } catch (JSONException e) {
            AppLogger.warn(null, "bad launch json: " + params);
        }
    }
}
