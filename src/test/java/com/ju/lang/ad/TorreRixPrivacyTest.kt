/*
 * Drives the privacy dialog of TorreRixAdSdk through Robolectric's ShadowAlertDialog. choose opens
 * the dialog, clicks one button, drains the main looper and returns every state the callback got.
 * Agreeing is remembered in AppSdkFacade, so a second check answers at once without a new dialog,
 * and user info can then be fetched; disagreeing leaves the agreement unaccepted and
 * checkPrivacyChange shows a fresh dialog. The logout test marks this device cancelled in
 * AccountAnswers and removes the mark in finally, so other tests see a usable account.
 */
package com.ju.lang.ad

import android.app.Activity
import android.app.AlertDialog
import android.os.Looper
import com.ju.lang.ad.constants.TorreRixAgreementState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import standin.AccountAnswers
import unnamed.AppSdkFacade
import unnamed.DeviceInfo

/** Job 7: the privacy dialog, each choice reaching the callback, user info once agreed, the logout check. */
@RunWith(RobolectricTestRunner::class)
class TorreRixPrivacyTest {

    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Returns a list rather than one state so a test can tell the callback fired exactly once.
     */
    private fun choose(button: Int): List<TorreRixAgreementState> {
        val states = ArrayList<TorreRixAgreementState>()
        TorreRixAdSdk.instance.checkPrivacyAgreement(activity) { states.add(it) }
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(button).performClick()
        // Draining the looper lets callbacks posted by the click run before states is returned.
        shadowOf(Looper.getMainLooper()).idle()
        return states
    }

    @Test
    fun agreeingReachesTheCallbackAndIsRemembered() {
        assertEquals(listOf(TorreRixAgreementState.USER_AGREE), choose(AlertDialog.BUTTON_POSITIVE))
        assertTrue(AppSdkFacade.isAgreementAccepted())
        assertTrue(AppSdkFacade.isPrivacyAgreed())
        var user = ""
        TorreRixAdSdk.instance.setWebAuthorizeListener { user = it }
        AppSdkFacade.fetchUserInfoIfNeeded()
        // waitUntil's answer is asserted, so a timeout fails here and not at a later, less clear
        // line.
        assertTrue(waitUntil { user.isNotEmpty() })

        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        val again = ArrayList<TorreRixAgreementState>()
        TorreRixAdSdk.instance.checkPrivacyAgreement(activity) { again.add(it) }
        assertEquals(listOf(TorreRixAgreementState.USER_AGREE), again)
        // The latest dialog is still the earlier object, which shows the second check opened none.
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun disagreeingReachesTheCallbackAndIsAskedAgainOnChange() {
        assertEquals(listOf(TorreRixAgreementState.USER_DISAGREE), choose(AlertDialog.BUTTON_NEGATIVE))
        assertFalse(AppSdkFacade.isAgreementAccepted())

        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        TorreRixAdSdk.instance.checkPrivacyChange(activity)
        // A different latest dialog proves checkPrivacyChange asked again after the refusal.
        assertNotSame(dialog, ShadowAlertDialog.getLatestAlertDialog())
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)
    }

    @Test
    fun checkLogoutAnswersWhetherTheAccountIsCancelled() {
        val app = RuntimeEnvironment.getApplication()
        val device = DeviceInfo.getDeviceId(app)
        AccountAnswers.CANCELLED.add(device)
        var unusable: Boolean? = null
        try {
            TorreRixAdSdk.instance.checkLogout(activity) { unusable = it }
            waitUntil { unusable != null }
        } finally {
            AccountAnswers.CANCELLED.remove(device)
        }
        assertEquals(true, unusable)
    }
}
