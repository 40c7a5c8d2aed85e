/*
 * Exercises TorreRixAntiAddiction sign-in. The lifecycle hook is set up before each test. login
 * builds a fresh page, calls checkAndLogin, picks an item in the latest dialog and waits for the
 * wanted number of results. Item 0 signs in, registering the device first when it is new; items 1
 * to 3 map to tourist mode, the user protocol and the privacy policy; a cancelled account or a
 * missing page yields LOGIN_FAILED.
 */
package com.ju.lang.ad.utils

import android.app.Activity
import com.ju.lang.ad.data.TorreRixLoginResultData
import com.ju.lang.ad.data.TorreRixLoginResultData.Action
import com.ju.lang.ad.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import standin.AccountAnswers
import unnamed.DeviceInfo

/** Job 9: anti-addiction sign-in, each outcome mapped to its TorreRixLoginResultData action. */
@RunWith(RobolectricTestRunner::class)
class TorreRixAntiAddictionTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun trackActivities() {
        // Runs before each test so the pages built later are seen by the lifecycle hook.
        TorreRixAntiAddiction.instance.initLifeCycle(app)
    }

    /** Shows the sign-in choice on a fresh page, picks [choice], waits for [count] results. */
    private fun login(choice: Int, count: Int = 1): List<TorreRixLoginResultData> {
        Robolectric.buildActivity(Activity::class.java).setup()
        val results = ArrayList<TorreRixLoginResultData>()
        // checkAndLogin answers true when it could put up the choice.
        assertTrue(TorreRixAntiAddiction.instance.checkAndLogin { results.add(it) })
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(choice)
        // One choice can send two results, so count says how many to wait for before returning.
        waitUntil { results.size >= count }
        return results
    }

    @Test
    fun signInRegistersTheDeviceThenSignsIn() {
        // A new device gets a register result before the login result, hence a count of 2.
        val results = login(0, 2)
        assertEquals(listOf(Action.REGISTER_SUCCESS, Action.LOGIN_SUCCESS), results.map { it.action })
        assertEquals(DeviceInfo.getDeviceId(app), results[1].deviceId)
        assertTrue(results[1].token!!.isNotEmpty())
        assertFalse(results[1].isAdult)
        // The login answer marks the user as not adult, with a one-hour play limit for minors.
        assertEquals(1, results[1].juvenilesPlayGameMaxHour)
        // A second sign-in on the same device skips registering and yields only LOGIN_SUCCESS.
        assertEquals(listOf(Action.LOGIN_SUCCESS), login(0).map { it.action })
    }

    @Test
    fun cancelledAccountFailsToSignIn() {
        val device = DeviceInfo.getDeviceId(app)
        AccountAnswers.CANCELLED.add(device)
        try {
            val result = login(0).single()
            assertEquals(Action.LOGIN_FAILED, result.action)
            assertEquals("account cancelled", result.errorMsg)
        } finally {
            // Removed in finally so the cancelled mark cannot leak into other sign-in tests.
            AccountAnswers.CANCELLED.remove(device)
        }
    }

    @Test
    fun otherChoicesMapToTheirActions() {
        assertEquals(Action.TOURIST_MODE_ENTER, login(1).single().action)
        assertEquals(Action.USER_PROTOCOL_CLICKED, login(2).single().action)
        assertEquals(Action.PRIVACY_POLICY_CLICKED, login(3).single().action)
    }

    @Test
    fun withoutAPageSignInFails() {
        // The only page is destroyed first, so checkAndLogin has no page: it returns false and
        // still reports LOGIN_FAILED to the callback.
        Robolectric.buildActivity(Activity::class.java).setup().pause().stop().destroy()
        val results = ArrayList<TorreRixLoginResultData>()
        assertFalse(TorreRixAntiAddiction.instance.checkAndLogin { results.add(it) })
        assertEquals(Action.LOGIN_FAILED, results.single().action)
    }
}
