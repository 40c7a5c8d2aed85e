/*
 * Looks the purchase service up through AppSdkFacade.getFunctionBuy on every call and forwards the
 * service's answer to the caller unchanged.
 */
package com.ju.lang.ad.utils

import android.app.Activity
import unnamed.AppSdkFacade

/**
 * 直接内购：SDK 未初始化或没有内购服务时视为未支付
 */
class TorreRixInnerBuyUtil {

    fun isPaid(productId: String): Boolean {
        return AppSdkFacade.getFunctionBuy()?.isPaid(productId) ?: false
    }

    fun buy(activity: Activity, productId: String, callback: (paid: Boolean) -> Unit) {
        // Read once into a local so the null check and the purchase use the same instance.
        val buy = AppSdkFacade.getFunctionBuy()
        if (buy == null) {
            callback.invoke(false)
            return
        }
        buy.buy(activity, productId) { paid -> callback.invoke(paid) }
    }
}
