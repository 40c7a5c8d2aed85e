/*
 * Fetches the native info Int array, stores it and the fetch time in NativeInfoHolder only when
 * the fetch succeeds, and returns null on any exception.
 */
package app.sdk.convert.device.nativeinfo

import com.bytedance.ads.convert.utils.ConvertUtils

/**
 *  功能描述: 获取 native 信息，并记录获取时间
 **/
object NativeInfoLoader : Function0<IntArray?> {
    override fun invoke(): IntArray? {
        return try {
            val nativeInfo = ConvertUtils.lzycy288370.getNative()
            NativeInfoHolder.loadTimeMillis = System.currentTimeMillis()
            NativeInfoHolder.nativeInfo = nativeInfo
            nativeInfo
        } catch (e: Exception) {
            null
        }
    }
}
