package com.ju.lang.ad.data

/**
 * 设备激活结果
 */
data class TorreRixDeviceActivateData(
    val logId: String?,
    val deviceId: String?,
    val installId: String?,
    val channelName: String?,
    val appVersion: String?,
    val osVersion: String?,
    val brand: String?,
    val model: String?,
    val ipAddress: String?,
    val networkType: String?,
    val country: String?,
    val province: String?,
    val city: String?,
    val userAgent: String?,
    val timezone: String?,
    val language: String?,
    val screenWidth: Int,
    val screenHeight: Int,
    val cpuInfo: String?,
    val memory: Long,
    val storage: Long,
    val battery: Int,
    val carrier: String?,
    val status: Int
)
