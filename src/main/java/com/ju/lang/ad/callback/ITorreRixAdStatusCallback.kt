package com.ju.lang.ad.callback

/**
 * 全局广告状态回调
 */
interface ITorreRixAdStatusCallback
