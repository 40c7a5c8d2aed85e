/*
 * Static thread-safe map from ad id to a description entry; put needs a non-null id and entry,
 * because ConcurrentHashMap rejects nulls.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 已缓存广告的描述，按广告 id 存取。
 */
public final class AdCache {

    private static final Map<String, CacheEntry> ENTRIES = new ConcurrentHashMap<>();

    private AdCache() {
    }

    public static void put(String adId, CacheEntry entry) {
        ENTRIES.put(adId, entry);
    }

    public static CacheEntry get(String adId) {
        // A null id returns null directly, because ConcurrentHashMap.get throws on a null key.
        return adId == null ? null : ENTRIES.get(adId);
    }

    public static final class CacheEntry {
        private final String description;

        public CacheEntry(String description) {
            this.description = description;
        }

        public String getDescription() {
            return description;
        }
    }
}
