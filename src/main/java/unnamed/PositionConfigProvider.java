/*
 * Keeps ad position configs in a concurrent map keyed by position id. init empties it, refresh
 * fetches the list asynchronously and store replaces the map's contents from a successful reply,
 * and getConfig reads it from any thread. Until a reply has been stored, getConfig returns null
 * for every id.
 */
package unnamed;

import com.android.volley.Request;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告位配置：从后台（/sdk/position）取得，按广告位 id 保存在内存中。
 * 应答 {"positions": [{"positionId": "...", "stgId": "..."}, ...]}
 */
public final class PositionConfigProvider {

    private static final Map<String, PositionConfigBean> CONFIGS = new ConcurrentHashMap<>();

    private PositionConfigProvider() {
    }

    /** 清空配置，等待 refresh() */
    public static void init() {
        CONFIGS.clear();
    }

    public static void refresh() {
        RequestBuilder.create(AppSdkFacade.getAppContext())
                .path("/sdk/position")
                .method(Request.Method.GET)
                .onResponse(PositionConfigProvider::store)
                .onError(error -> AppLogger.warn("PositionConfigProvider", "positions not loaded: " + error))
                .build().send();
    }

    private static void store(JSONObject json) {
        JSONArray positions = json.optJSONArray("positions");
        // A reply without a positions array leaves the previous configs in place rather than
        // clearing them.
        if (positions == null) {
            return;
        }
        CONFIGS.clear();
        for (int i = 0; i < positions.length(); i++) {
            JSONObject p = positions.optJSONObject(i);
            // Entries that are not objects or lack positionId are skipped; a repeated id keeps the
            // last entry.
            if (p != null && p.has("positionId")) {
                CONFIGS.put(p.optString("positionId"), new PositionConfigBean(p.optString("stgId")));
            }
        }
    }

    public static PositionConfigBean getConfig(String positionId) {
        return positionId == null ? null : CONFIGS.get(positionId);
    }
}
