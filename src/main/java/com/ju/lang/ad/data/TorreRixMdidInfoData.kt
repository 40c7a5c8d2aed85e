package com.ju.lang.ad.data

/**
 * 设备标识信息
 */
data class TorreRixMdidInfoData(
    val oaid: String?,
    val vaid: String?,
    val aaid: String?,
    val udid: String?,
    val imei: String?,
    val gaid: String?
)
