/*
 * Reports a content impression: the four position identifiers go into a string map, which becomes
 * the JSON payload of one "content_impression" event sent through EventReporter.
 */
package unnamed;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 内容曝光（行为）上报：事件 "content_impression"
 */
public final class AppEnvironment {

    private AppEnvironment() {
    }

    public static void reportBehavior(String posId, String posName, String sourceId, String placeId) {
        Map<String, String> params = new HashMap<>();
        params.put("posId", posId);
        params.put("posName", posName);
        params.put("sourceId", sourceId);
        params.put("placeId", placeId);
        EventReporter.getInstance().track("content_impression", new JSONObject(params));
    }
}
