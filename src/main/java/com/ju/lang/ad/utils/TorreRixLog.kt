/*
 * Writes all messages at Android error level under a decrypted tag.
 */
package com.ju.lang.ad.utils

import android.util.Log
import unnamed.StringDecryptor

object TorreRixLog {

    private val TAG = StringDecryptor.decrypt("")

    fun log(msg: String) {
        Log.e(TAG, msg)
    }

    /**
     * The tag is the decrypted prefix with subTag appended directly.
     */
    fun logInfo(subTag: String, content: String) {
        Log.e(StringDecryptor.decrypt("") + subTag, content)
    }
}
