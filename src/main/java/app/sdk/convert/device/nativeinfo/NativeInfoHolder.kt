package app.sdk.convert.device.nativeinfo

/**
 *  The native info last read by [NativeInfoLoader], and when it was read
 **/
object NativeInfoHolder {
    var loadTimeMillis: Long = 0L
    var nativeInfo: IntArray? = null
}
