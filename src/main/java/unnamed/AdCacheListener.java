/*
 * Single-method interface, so a lambda can serve as the cache-change listener.
 */
package unnamed;

/**
 * 广告缓存变化：可用数量、占用比例、容量
 */
@FunctionalInterface
public interface AdCacheListener {

    void onCacheChanged(int count, double ratio, long capacity);
}
