/*
 * Checks third-party sign-in and account info through TorreRixAdSdk and AppSdkFacade. The sign-in
 * test starts two flows at once and polls the main looper with waitUntil until both callbacks and
 * the user count have arrived, so the assertions run on settled state. The second test checks the
 * version code and that an unbought item stays unpaid.
 */
package com.ju.lang.ad

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.AppSdkFacade

/** Jobs 10 and 15: third-party sign-in, users on the device, SDK info, in-app purchase (unpaid). */
@RunWith(RobolectricTestRunner::class)
class TorreRixAccountTest {

    @Test
    fun aliAndWebSignInReachTheirCallbacks() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var ali: Pair<Boolean, String>? = null
        TorreRixAdSdk.instance.callAliLoginAuthorization(activity) { ok, code -> ali = ok to code }
        var webUser = ""
        TorreRixAdSdk.instance.setWebAuthorizeListener { webUser = it }
        // Starting sign-in through the facade is what feeds the web-authorize listener, so the
        // listener is set before this call.
        AppSdkFacade.loginWithWx(activity, null)
        waitUntil { ali != null && webUser.isNotEmpty() && TorreRixAdSdk.instance.getMustangUserNum() == 1 }

        assertTrue(ali!!.first)
        assertTrue(ali!!.second.startsWith("ali"))
        assertEquals(AppSdkFacade.getUserId(), webUser)
        assertTrue(AppSdkFacade.isLoggedIn())
        assertEquals(1, TorreRixAdSdk.instance.getMustangUserNum())
    }

    @Test
    fun sdkInfoAndInnerBuyUnpaid() {
        assertEquals(31002, TorreRixAdSdk.instance.getSDKVersionCode())
        assertFalse(TorreRixAdSdk.instance.innerBuy().isPaid("vip"))
        var paid: Boolean? = null
        TorreRixAdSdk.instance.innerBuy().buy(Robolectric.buildActivity(Activity::class.java).setup().get(), "vip") { paid = it }
        // paid is read right after buy returns, so the callback has to run before buy returns.
        assertEquals(false, paid)
    }
}
