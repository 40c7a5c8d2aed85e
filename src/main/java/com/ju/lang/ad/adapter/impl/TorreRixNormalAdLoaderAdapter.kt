package com.ju.lang.ad.adapter.impl

import com.ju.lang.ad.adapter.ITorreRixAdLoaderAdapter

/**
 * 默认的广告加载适配器
 */
class TorreRixNormalAdLoaderAdapter : ITorreRixAdLoaderAdapter
