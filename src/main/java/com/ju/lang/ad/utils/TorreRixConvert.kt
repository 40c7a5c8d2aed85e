/*
 * Hands string encryption and MD5 hashing to external helpers.
 */
package com.ju.lang.ad.utils

import com.yao.guang.convert.Convert
import unnamed.EncryptHelper

object TorreRixConvert {

    /**
     * Any exception from EncryptHelper reaches the caller.
     */
    @Throws(Exception::class)
    fun encrypt(content: String): String {
        return EncryptHelper.encrypt(content)
    }

    fun getMD5(shaText: String): String {
        return Convert.md5(shaText)
    }
}
