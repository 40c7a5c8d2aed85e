/*
 * Stateless pass-through helpers for device identity, process name, request headers and
 * notification settings; every method hands its arguments to one external helper and returns that
 * helper's result unchanged.
 */
package com.ju.lang.ad.utils

import android.content.Context
import org.json.JSONObject
import unnamed.AndroidIdProvider
import unnamed.AndroidIdResolver
import unnamed.AppSdkFacade
import unnamed.DeviceIdStore
import unnamed.NotificationHelper
import unnamed.ProcessNameProvider

object TorreRixCommonUtil {

    /**
     * Stores the given id through DeviceIdStore without checking it here.
     */
    fun changeDeviceId(deviceId: String) {
        DeviceIdStore.save(deviceId)
    }


    fun getAndroidId(context: Context, prdId: String): String {
        return AndroidIdResolver.resolve(context, prdId)
    }

    fun getCurProcessName(context: Context): String {
        return ProcessNameProvider.currentProcessName(context)
    }

    /**
     * Needs a context, unlike getRequestHeader, which builds its JSON from AppSdkFacade device
     * info without one.
     */
    fun getPheadJson(context: Context): JSONObject {
        return AndroidIdProvider.buildPheadJson(context)
    }

    fun getRequestHeader(): JSONObject {
        return AppSdkFacade.buildDeviceInfo()
    }

    fun isNotificationEnabled(context: Context): Boolean {
        return NotificationHelper.isEnabled(context)
    }

    fun openNotification(context: Context) {
        NotificationHelper.openSettings(context)
    }

}
