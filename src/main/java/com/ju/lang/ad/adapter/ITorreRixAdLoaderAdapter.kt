package com.ju.lang.ad.adapter

/**
 * 广告加载适配器
 */
interface ITorreRixAdLoaderAdapter
