// Part of the stand-in server (StandInServer): the SDK's event and log backend (/sdk/event, /sdk/log).
package standin;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SdkAnswers {

    /** Events received on /sdk/event, in order of arrival. */
    public static final List<JSONObject> EVENTS = new CopyOnWriteArrayList<>();
    /** Log reports received on /sdk/log, in order of arrival. */
    public static final List<JSONObject> LOGS = new CopyOnWriteArrayList<>();

    private SdkAnswers() {
    }

    public static byte[] answer(String method, String path, String query, String contentType, byte[] body) {
        if (!"POST".equals(method) || body == null) {
            return null;
        }
        try {
            if ("/sdk/event".equals(path)) {
                JSONObject event = new JSONObject(new String(body, StandardCharsets.UTF_8));
                EVENTS.add(event);
                JSONObject params = event.optJSONObject("params");
                return utf8(new JSONObject().put("code", 0).put("event", event.optString("event"))
                        .put("fields", params == null ? 0 : params.length()).put("count", EVENTS.size()));
            }
            if ("/sdk/log".equals(path)) {
                JSONObject log = new JSONObject(new String(body, StandardCharsets.UTF_8));
                LOGS.add(log);
                return utf8(record(log, LOGS.size()));
            }
        } catch (JSONException e) {
            return null;
        }
        return null;
    }

    /** Echoes the fields of a log report, with its number as logId and its level as code. */
    private static JSONObject record(JSONObject log, int number) throws JSONException {
        JSONObject res = new JSONObject();
        for (Iterator<String> it = log.keys(); it.hasNext(); ) {
            String key = it.next();
            res.put(key, log.get(key));
        }
        return res.put("code", log.optInt("level")).put("logId", String.valueOf(number)).put("status", 1)
                .put("detail", "log " + number + " received");
    }

    private static byte[] utf8(JSONObject json) {
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }
}
