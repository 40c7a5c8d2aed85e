/*
 * Ad platforms; each constant's type string equals its own name.
 */
package com.ju.lang.ad.constants

/**
 * 广告平台
 */
enum class TorreRixAdSource(val type: String) {
    CSJ("CSJ"),
    GDT("GDT"),
    BAIDU("BAIDU"),
    KUAISHOU("KUAISHOU"),
    SIGMOB("SIGMOB")
}
