/*
 * Checks that an ad cache notice sent through AppSdkFacade reaches both an observer tied to an
 * activity and the pool query of TorreRixAdSdk. cached builds an AdCacheInfo with type 2, price
 * 1.5 and a validity one minute ahead, varying only the id and type code. The observer reports
 * count, fill ratio and capacity 20, and stops hearing once its activity is destroyed. A remove
 * empties the pool for that id, and a type code with no match becomes CACHE_NORMAL.
 */
package com.ju.lang.ad.pool

import androidx.activity.ComponentActivity
import com.ju.lang.ad.TorreRixAdSdk
import com.ju.lang.ad.callback.ITorreRixAdStatusCallback
import com.ju.lang.ad.data.TorreRixAdValidCache
import com.ju.lang.ad.data.TorreRixAdValidCacheType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.AdCacheInfo
import unnamed.AdCacheState
import unnamed.AppSdkFacade

/** Job 14: cached ads reach the observer and the pool query; unknown cache types are normal. */
@RunWith(RobolectricTestRunner::class)
class TorreRixAdCachePoolTest {

    /**
     * One shared expiry, so the expected TorreRixAdValidCache matches what cached put in.
     */
    private val validTime = System.currentTimeMillis() + 60_000

    private fun cached(adId: String, typeCode: Int) = AdCacheInfo().also {
        it.adId = adId
        it.adType = 2
        it.source = "GDT"
        it.price = 1.5
        it.validTime = validTime
        it.typeCode = typeCode
    }

    @Test
    fun cachedAdsReachTheObserverAndThePool() {
        val page = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val seen = ArrayList<Triple<Int, Double, Long>>()
        TorreRixAdSdk.instance.registerUsableAdCacheObserver(page.get()) { count, ratio, capacity -> seen.add(Triple(count, ratio, capacity)) }
        // The pool may already hold entries from other tests, so the expected count is the current
        // count plus this add: with 3 cached, the observer should see (4, 0.2, 20).
        val count = AdCacheState.get().count() + 1
        AppSdkFacade.notifyAdCache(AdCacheState.CACHE_ADD, cached("pool-1", TorreRixAdValidCacheType.CACHE_BIDDING.type))

        assertEquals(listOf(Triple(count, count / 20.0, 20L)), seen)
        // The pool query maps price, id, source, expiry and type code into a TorreRixAdValidCache,
        // with the bidding code mapped back to CACHE_BIDDING.
        assertEquals(listOf(TorreRixAdValidCache(1.5, "pool-1", "GDT", validTime, TorreRixAdValidCacheType.CACHE_BIDDING)),
            TorreRixAdSdk.instance.getAdCachePool().queryAdCache("pool-1", 2))

        page.pause().stop().destroy()
        AppSdkFacade.notifyAdCache(AdCacheState.CACHE_REMOVE, cached("pool-1", 1))
        // Destroying the page unregisters the observer, so the remove adds nothing to seen.
        assertEquals(1, seen.size)
        assertTrue(TorreRixAdSdk.instance.getAdCachePool().queryAdCache("pool-1", 2).isEmpty())

        val status = object : ITorreRixAdStatusCallback {}
        TorreRixAdSdk.instance.registerGlobalAdStatus(status)
        assertSame(status, TorreRixAdSdk.instance.mAdStatusCallback)
    }

    @Test
    fun unknownCacheTypeIsNormal() {
        AppSdkFacade.notifyAdCache(AdCacheState.CACHE_ADD, cached("pool-2", 99))
        assertEquals(TorreRixAdValidCacheType.CACHE_NORMAL,
            TorreRixAdSdk.instance.getAdCachePool().queryAdCache("pool-2", 2).single().type)
    }
}
