/*
 * Synchronized singleton list of cached ads, capped at CAPACITY; each public method first drops
 * expired entries, so counts and queries see only live ads. update removes entries with the same
 * adId and source, then adds only for CACHE_ADD.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 全局广告缓存池：notifyAdCache 写入或移除，queryCache 查询未失效的缓存
 */
public final class AdCacheState {

    public static final int CACHE_ADD = 1;
    public static final int CACHE_REMOVE = 2;
    public static final long CAPACITY = 20;

    private static final AdCacheState INSTANCE = new AdCacheState();

    private final List<AdCacheInfo> items = new ArrayList<>();

    public static AdCacheState get() {
        return INSTANCE;
    }

    public synchronized void update(int cacheStatus, AdCacheInfo info) {
        dropExpired();
        for (Iterator<AdCacheInfo> it = items.iterator(); it.hasNext(); ) {
            AdCacheInfo item = it.next();
            // String.valueOf turns a null source into "null", so two null sources match instead of
            // throwing.
            if (item.adId.equals(info.adId) && String.valueOf(item.source).equals(String.valueOf(info.source))) {
                it.remove();
            }
        }
        // With 20 live items, an entry with the same adId and source is removed first (19) and the
        // new one is added (20), but an ad with a new key is not stored.
        if (cacheStatus == CACHE_ADD && items.size() < CAPACITY) {
            items.add(info);
        }
    }

    public synchronized int count() {
        dropExpired();
        return items.size();
    }

    public synchronized List<AdCacheInfo> queryCache(String adId, int adType) {
        dropExpired();
        List<AdCacheInfo> result = new ArrayList<>();
        for (AdCacheInfo item : items) {
            if (item.adId.equals(adId) && item.adType == adType) {
                result.add(item);
            }
        }
        return result;
    }

    private void dropExpired() {
        long now = System.currentTimeMillis();
        // An entry whose validTime equals now already counts as expired.
        items.removeIf(item -> item.validTime <= now);
    }
}
