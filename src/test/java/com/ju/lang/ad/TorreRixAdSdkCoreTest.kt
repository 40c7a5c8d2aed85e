/*
 * Drives the SDK as an app would, all through the shared TorreRixAdSdk instance and AppSdkFacade.
 * Start-up calls preInit and then init with the same params, then checks ad source registration,
 * sync availability, Android ID switching and the device state from initWithCallback. The tracking
 * tests add a LogHandler per code and filter by marker, polling with waitUntil because answers
 * arrive asynchronously. The last test swaps the global config and restores it.
 */
package com.ju.lang.ad

import android.os.Looper
import com.ju.lang.ad.constants.TorreRixAdSource
import android.provider.Settings
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.SdkAnswers
import unnamed.AppConfig
import unnamed.AppSdkFacade
import unnamed.AndroidIdProvider
import unnamed.DeviceInfo
import unnamed.DeviceStateCallback
import unnamed.ListenerRegistry
import unnamed.LogHandler
import unnamed.ParamsBean
import unnamed.SdkInitializer
import unnamed.ServiceStatus
import java.util.UUID

/** SDK start-up (job 6), behaviour tracking (job 13) and isTest (job 15), as the app calls them. */
@RunWith(RobolectricTestRunner::class)
class TorreRixAdSdkCoreTest {

    private val app = RuntimeEnvironment.getApplication()
    private val sdk = TorreRixAdSdk.instance
    /**
     * A new UUID per test instance lets handlers and recorded logs pick out only this test's
     * messages, since both are shared across tests.
     */
    private val marker = UUID.randomUUID().toString()

    @Before
    fun quietLogs() {
        AppSdkFacade.setLogLevel(0)
    }

    @Test
    fun startUpRunsInitToTheEndAndReportsTheDeviceState() {
        val params = sdk.buildParams { isDebug = true; channel = "7"; prdid = "10001" }
        // preInit comes before init with the same params, the order an app uses at start-up.
        sdk.preInit(app, params)
        sdk.init(app, params)
        assertTrue(sdk.hasSdkInit())
        assertTrue(sdk.isDebug())
        assertTrue(sdk.isMainProcess(app))
        assertNotNull(sdk.getAdLoaderAdapter())
        sdk.initAdSdk(TorreRixAdSource.GDT)
        // initAdSdk registers a listener whose id is the source's name.
        assertTrue(ListenerRegistry.getInstance().items.any { it.id == "GDT" })
        AppSdkFacade.setSyncEnabled(true)
        sdk.preLoadAd()
        assertTrue(ServiceStatus.getInstance().isAvailable)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3")
        sdk.disableAndroidId(app, true)
        // With Android ID disabled the provider answers an empty string even though Settings holds
        // a value; re-enabling it gives the stored value again.
        assertEquals("", AndroidIdProvider.getAndroidId(app))
        sdk.disableAndroidId(app, false)
        assertEquals("a1b2c3", AndroidIdProvider.getAndroidId(app))

        var state: Triple<Boolean, Int, String>? = null
        SdkInitializer.initWithCallback(app, AppConfig.builder().channel("7").build(),
            DeviceStateCallback { success, logId, data -> state = Triple(success, logId, data) })
        waitUntil { state != null }
        assertTrue(state!!.first)
        // logId must be at least 1, and data is JSON whose deviceId matches DeviceInfo.
        assertTrue(state!!.second >= 1)
        assertEquals(DeviceInfo.getDeviceId(app), JSONObject(state!!.third).getString("deviceId"))
    }

    @Test
    fun behaviourAndContentImpressionsReachTheBackend() {
        var answer: ParamsBean? = null
        // The handler hears only code 4001 and keeps only the message equal to marker, so messages
        // from other tests never count.
        AppSdkFacade.addHandler(4001, LogHandler { if (it.message == marker) answer = it })
        sdk.triggerBehavior(4001, marker)
        sdk.trackContentImpression("pos-$marker", "name", "source", "place")
        // The handler answer and the impression event go out separately, so the wait needs both:
        // the event is found by params.posId carrying the marker.
        waitUntil { answer != null && SdkAnswers.EVENTS.any { it.optJSONObject("params")?.optString("posId") == "pos-$marker" } }
        assertEquals(4001, answer!!.code)
        assertEquals(DeviceInfo.getDeviceId(app), answer!!.deviceId)
    }

    @Test
    fun droppedBehaviourCodesReachNoBackend() {
        val heard = mutableListOf<Int>()
        // Every code here except 11 is expected to be dropped before any handler or recorded log
        // sees it.
        for (code in listOf(5, 6, 7, 10, 10029, 10030, 11)) {
            AppSdkFacade.addHandler(code, LogHandler { if (it.message == marker) heard.add(code) })
            sdk.triggerBehavior(code, marker)
        }
        waitUntil { 11 in heard }
        // Seeing 11 does not prove the earlier codes are absent, so the test sleeps 200 ms and
        // drains the looper again to let any late delivery land first.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(11), heard)
        // Exactly one recorded log carries the marker, and its level field equals the behaviour
        // code 11.
        assertEquals(listOf(11), SdkAnswers.LOGS.filter { it.optString("message") == marker }.map { it.optInt("level") })
    }

    @Test
    fun testEnvironmentFollowsTheNetMode() {
        val saved = AppSdkFacade.getConfig()
        try {
            AppSdkFacade.setConfig(AppConfig.builder().netMode(2).build())
            // netMode 2 counts as a test environment and 1 does not.
            assertTrue(sdk.isTest())
            AppSdkFacade.setConfig(AppConfig.builder().netMode(1).build())
            assertFalse(sdk.isTest())
        } finally {
            // The config is global, so it is restored in finally even when an assertion fails,
            // keeping later tests on their own net mode.
            AppSdkFacade.setConfig(saved)
        }
    }
}
