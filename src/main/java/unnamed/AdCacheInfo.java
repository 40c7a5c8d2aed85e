/*
 * Plain mutable record of one cached ad, which AdCacheState stores and matches.
 */
package unnamed;

/**
 * 一条缓存的广告；validTime 为失效时刻（毫秒），typeCode 为缓存类型
 */
public class AdCacheInfo {

    public String adId;
    public int adType;
    public String source;
    public double price;
    public long validTime;
    public int typeCode;
}
