/*
 * Exercises AppSdkFacade against the SDK initialised on this test's Robolectric Application. It
 * checks that events from four entry points reach SdkAnswers.EVENTS and that listeners and
 * lifecycle callbacks reach the activity. It also covers sessions, the SharedPreferences cache and
 * stores, and a payload sent before init being written once init runs. Tests needing an
 * uninitialised SDK clear the facade's initialized flag by reflection and init again. Each test
 * instance tags its data with a random marker, so entries left by other tests aren't counted.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Looper
import androidx.lifecycle.Lifecycle
import com.ju.lang.ad.TorreRixAdSdk
import com.ju.lang.ad.waitUntil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import standin.SdkAnswers
import java.time.Duration
import java.util.UUID

/** The rest of AppSdkFacade (job 16) and its rules: payloads held until init, calls that need init. */
@RunWith(RobolectricTestRunner::class)
class AppSdkFacadeCoreTest {

    private val app = RuntimeEnvironment.getApplication()
    private val marker = UUID.randomUUID().toString()

    /** Marks the SDK as not initialised (the state before the app's init), as no call of the SDK does. */
    private fun setInitialized(value: Boolean) {
        // setBoolean with a null receiver works only because the field is static; isAccessible
        // lets reflection write it even if it isn't public.
        AppSdkFacade::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, value)
    }

    private fun initOnThisApplication() {
        // The product id 10001 given here is what getProductId is expected to return after init.
        TorreRixAdSdk.instance.init(app, TorreRixAdSdk.instance.buildParams { channel = "7"; prdid = "10001" })
    }

    @Test
    fun eventsReachTheBackend() {
        AppSdkFacade.trackEvent("track-$marker", JSONObject().put("a", 1))
        AppSdkFacade.reportCustomEvent(JSONObject().put("m", marker))
        AppSdkFacade.sendJsonEvent(JSONObject().put("event", "json-$marker"))
        AppSdkFacade.reportUserEvent(JSONObject().put("m", marker))
        // Maps each event carrying this test's marker to its kind. A marker suffix on the event
        // name is cut off, so track-<marker> gives track. A marker inside params keeps the event
        // name as it is.
        fun kinds() = SdkAnswers.EVENTS.mapNotNull {
            val event = it.optString("event")
            when {
                event.endsWith(marker) -> event.removeSuffix("-$marker")
                it.optJSONObject("params")?.optString("m") == marker -> event
                else -> null
            }
        }.sorted()
        // Events arrive asynchronously, so the test polls until four marked ones are seen before
        // checking which.
        assertTrue(waitUntil { kinds().size == 4 })
        // The kinds are sorted, so the order the four arrive in doesn't matter.
        assertEquals(listOf("custom", "json", "track", "user"), kinds())
    }

    @Test
    fun registriesSessionsAndStorage() {
        // init on this test's Application registers the SDK's lifecycle callbacks with it (once)
        app.unregisterActivityLifecycleCallbacks(LifecycleRegistry.getInstance())
        // Clearing the flag first lets the following init run again on this Application and
        // register its callbacks there.
        setInitialized(false)
        initOnThisApplication()
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        val activity = controller.get()

        var notified: Activity? = null
        AppSdkFacade.registerListener("key-$marker") { _, a -> notified = a }
        AppSdkFacade.notifyActivity(activity)
        assertSame(activity, notified)
        // Notifying is turned back on before the assert, so a failing assert doesn't leave it off
        // for later calls.
        AppSdkFacade.setNotifyEnabled(false)
        notified = null
        AppSdkFacade.notifyActivity(activity)
        AppSdkFacade.setNotifyEnabled(true)
        assertNull(notified)

        val actions = mutableListOf<String>()
        assertTrue(AppSdkFacade.registerAction { type, data -> if (data == marker) actions.add(type) })
        AppSdkFacade.publishEvent("published", marker)
        // publishEvent only queues delivery on the main looper: nothing arrives until the looper
        // is run with idle().
        assertTrue(actions.isEmpty())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("published"), actions)

        val events = mutableListOf<Lifecycle.Event>()
        AppSdkFacade.bindActivityCallback(activity) { _, event -> events.add(event) }
        // As the controller drives the activity down, the bound callback must see pause, stop and
        // destroy in that order.
        controller.pause().stop().destroy()
        assertEquals(listOf(Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP, Lifecycle.Event.ON_DESTROY), events)

        AppSdkFacade.markSession(marker)
        // ShadowSystemClock moves the clock forward by exactly 3 seconds, so the session duration
        // read back is 3000 ms.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3))
        assertEquals(3000L, AppSdkFacade.getSessionDuration(marker))

        // The facade's cache is expected in the sdk_cache SharedPreferences file, so the test
        // reads that file directly.
        val cache = app.getSharedPreferences("sdk_cache", Context.MODE_PRIVATE)
        AppSdkFacade.putCacheValue(marker, 5L)
        assertEquals(5L, cache.getLong(marker, 0))
        AppSdkFacade.removeCacheValue(marker)
        assertFalse(cache.contains(marker))
        AppSdkFacade.putCacheValue(marker, 6L)
        AppSdkFacade.clearLocalCache()
        assertFalse(cache.contains(marker))
        // selectGroup("g") must give back the very same object as the default store.
        assertSame(AppSdkFacade.getDefaultStore(), AppSdkFacade.selectGroup("g"))
        assertEquals("", AppSdkFacade.getNamedStore("named").oaid)
    }

    @Test
    fun payloadBeforeInitIsHeldThenSavedAndCallsNeedingInitThrowBefore() {
        val saved = app.getSharedPreferences("sdk_data", Context.MODE_PRIVATE)
        setInitialized(false)
        // The finally block puts the flag back even if an assert inside fails, so later tests
        // don't start with an uninitialised SDK.
        try {
            AppSdkFacade.dispatchPayload("held-$marker")
            // Before init the payload must not be written yet.
            assertNotEquals("held-$marker", saved.getString("payload", null))
            // getProductId needs init and is expected to throw before it.
            assertThrows(RuntimeException::class.java) { AppSdkFacade.getProductId() }
            initOnThisApplication()
        } finally {
            setInitialized(true)
        }
        // Init writes the held payload under the payload key of sdk_data.
        assertEquals("held-$marker", saved.getString("payload", null))
        assertEquals("10001", AppSdkFacade.getProductId())
        AppSdkFacade.dispatchPayload("after-$marker")
        // After init a payload is written at once, replacing the earlier one.
        assertEquals("after-$marker", saved.getString("payload", null))
    }
}
