/*
 * Converts cached ad entries from the SDK's global state into TorreRixAdValidCache objects,
 * mapping each entry's numeric type code onto a TorreRixAdValidCacheType.
 */
package com.ju.lang.ad.pool

import com.ju.lang.ad.data.TorreRixAdValidCache
import com.ju.lang.ad.data.TorreRixAdValidCacheType
import unnamed.AppSdkFacade

class TorreRixAdCachePoolManager {

    /**
     * Scans every enum value in declaration order; a code that matches none falls back to
     * CACHE_NORMAL rather than failing.
     */
    private fun findAdCacheType(type: Int): TorreRixAdValidCacheType {
        TorreRixAdValidCacheType.values().forEach { adCacheType ->
            if (adCacheType.type == type) {
                return adCacheType
            }
        }
        return TorreRixAdValidCacheType.CACHE_NORMAL
    }

    /**
     * Builds a new list in the same order as the SDK query result; an empty query gives an empty
     * list.
     */
    fun queryAdCache(adId: String, adType: Int): MutableList<TorreRixAdValidCache> {
        val result = ArrayList<TorreRixAdValidCache>()
        val list = AppSdkFacade.globalState().queryCache(adId, adType)
        list.forEach { item ->
            result.add(TorreRixAdValidCache(
                item.price, item.adId, item.source, item.validTime,
                findAdCacheType(item.typeCode)
            ))
        }
        return result
    }

}
