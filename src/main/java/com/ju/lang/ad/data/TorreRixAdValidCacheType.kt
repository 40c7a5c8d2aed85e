/*
 * Kinds of cached ad, each with a numeric code: normal 0, bidding 1.
 */
package com.ju.lang.ad.data

/**
 * 缓存广告的类型
 */
enum class TorreRixAdValidCacheType(val type: Int) {
    CACHE_NORMAL(0),
    CACHE_BIDDING(1)
}
