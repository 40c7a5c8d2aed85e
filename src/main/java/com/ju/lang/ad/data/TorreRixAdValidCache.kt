package com.ju.lang.ad.data

/**
 * 一条可用的缓存广告
 */
data class TorreRixAdValidCache(
    val price: Double,
    val adId: String?,
    val source: String?,
    val validTime: Long,
    val type: TorreRixAdValidCacheType
)
