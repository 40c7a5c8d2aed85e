/*
 * Checks device identity, device activation and request signing across TorreRixCommonUtil,
 * TorreRixConvert and TorreRixAdSdk. deviceIdentity sets a device id and reads it back from the
 * phead JSON, checks the Android ID is stable between calls, and checks that opening notifications
 * starts the app-notification settings screen. The activation test registers its callback before
 * init, then polls until a result for this device arrives. Signing must equal the MD5 of the body,
 * and the header JSON carries the device id.
 */
package com.ju.lang.ad

import android.os.Build
import android.provider.Settings
import com.ju.lang.ad.data.TorreRixDeviceActivateData
import com.ju.lang.ad.utils.TorreRixCommonUtil
import com.ju.lang.ad.utils.TorreRixConvert
import com.yao.guang.convert.Convert
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.DeviceInfo

/** Jobs 11 and 12: device identity, device activation, request signing and headers. */
@RunWith(RobolectricTestRunner::class)
class TorreRixDeviceTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun deviceIdentity() {
        TorreRixCommonUtil.changeDeviceId("device-42")
        assertEquals("device-42", TorreRixCommonUtil.getPheadJson(app).getString("deviceId"))
        val androidId = TorreRixCommonUtil.getAndroidId(app, "10001")
        assertTrue(androidId.isNotEmpty())
        // Two calls with the same product id must give the same value.
        assertEquals(androidId, TorreRixCommonUtil.getAndroidId(app, "10001"))
        assertEquals(app.packageName, TorreRixCommonUtil.getCurProcessName(app))
        assertTrue(TorreRixCommonUtil.isNotificationEnabled(app))
        TorreRixCommonUtil.openNotification(app)
        // Robolectric records started activities instead of showing them, so nextStartedActivity
        // is the intent openNotification sent.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(app).nextStartedActivity.action)
    }

    @Test
    fun activationResultReachesTheCallback() {
        val results = ArrayList<TorreRixDeviceActivateData>()
        // The callback is registered before init, so a result sent during start-up is not missed.
        TorreRixAdSdk.instance.deviceActivate(0) { results.add(it) }
        TorreRixAdSdk.instance.init(app, TorreRixAdSdk.instance.buildParams { isDebug = true; prdid = "10001" })
        val device = DeviceInfo.getDeviceId(app)
        // Results for other device ids may also arrive, so both the wait and first() filter by
        // this device's id.
        waitUntil { results.any { it.deviceId == device } }

        val first = results.first { it.deviceId == device }
        assertEquals(1, first.status)
        assertEquals(Build.MODEL, first.model)
        assertTrue(first.installId!!.isNotEmpty())
    }

    @Test
    fun requestSigningAndHeaders() {
        val body = """{"a":1}"""
        // A fixed digest for "abc" pins getMD5 to 32 lowercase hex characters with no separators.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", TorreRixConvert.getMD5("abc"))
        assertEquals(TorreRixConvert.getMD5(body), TorreRixAdSdk.instance.signRequestBody(body))
        val device = DeviceInfo.getDeviceId(app)
        val header = JSONObject(TorreRixAdSdk.instance.createRequestHeaderStr(app))
        assertEquals(device, header.getString("deviceId"))
        // the header keys are hidden (""), so the last value written, the encoded device id, is what remains
        assertEquals(Convert.encode(device), TorreRixCommonUtil.getRequestHeader().getString(""))
    }
}
