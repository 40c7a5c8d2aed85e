/*
 * Checks that each launch entry point starts its screen. assertNextScreen takes the next intent
 * Robolectric recorded from a page and checks its target class; assertWebPage builds
 * WebPageActivity from that same intent and reads the URL its WebView loaded. URLs are built on
 * AndroidIdProvider's host, and the settings screen's first two entries open the agreement and
 * policy pages.
 */
package com.ju.lang.ad.utils

import android.app.Activity
import android.view.ViewGroup
import android.webkit.WebView
import com.ju.lang.ad.TorreRixAdSdk
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AndroidIdProvider
import unnamed.FeedbackActivity
import unnamed.SettingsActivity
import unnamed.WebPageActivity

/** Job 8: each page opens its screen; web pages load their URL in the SDK's WebView page. */
@RunWith(RobolectricTestRunner::class)
class TorreRixLaunchTest {

    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun assertNextScreen(type: Class<*>, from: Activity = activity) =
        shadowOf(from).nextStartedActivity.also { assertEquals(type.name, it.component!!.className) }

    private fun assertWebPage(url: String, from: Activity = activity) {
        // Building the page from the recorded intent runs onCreate, so the URL checked is the one
        // carried in the extra.
        val page = Robolectric.buildActivity(WebPageActivity::class.java, assertNextScreen(WebPageActivity::class.java, from)).setup().get()
        // onCreate sets the WebView as the whole content view, so it is the content frame's only
        // child.
        val web = page.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView
        assertEquals(url, shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun pagesOpenTheirScreens() {
        val host = AndroidIdProvider.getHost()
        TorreRixLaunch.launchPolicyPage(activity)
        assertWebPage("$host/policy")
        TorreRixLaunch.launchAgreementPage(activity)
        assertWebPage("$host/agreement")
        // launch reads the URL from data.url in the JSON it is given.
        TorreRixAdSdk.instance.launch(activity, JSONObject().put("data", JSONObject().put("url", "$host/news")))
        assertWebPage("$host/news")
        TorreRixLaunch.launchSettingActivity(activity)
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, assertNextScreen(SettingsActivity::class.java)).setup().get()
        val entries = settings.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        entries.getChildAt(0).performClick()
        // Pages opened from settings are started by the settings activity, so its recorded intents
        // are read instead.
        assertWebPage("$host/agreement", settings)
        entries.getChildAt(1).performClick()
        assertWebPage("$host/policy", settings)
        TorreRixLaunch.launchUserFeedBackActivity(activity)
        assertNextScreen(FeedbackActivity::class.java)
    }
}
