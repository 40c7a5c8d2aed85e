/*
 * Checks that MainActivity passes its lifecycle on to the MusicTheoryView first in its column. As
 * the controller pauses, stops and destroys the activity, the view's own lifecycle follows through
 * RESUMED, STARTED and DESTROYED.
 */
package com.torrerix.education

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.ju.lang.ad.TorreRixAdSdk
import com.torrerix.education.view.MusicTheoryView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun launcherForwardsItsLifecycleToTheViews() {
        assertTrue(TorreRixAdSdk.instance.isDebug()) // the Application's params reached the SDK
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val content = controller.get().requireViewById<ViewGroup>(android.R.id.content)
        // The view sits at content, first child, first child, so a change to that layout breaks
        // these casts.
        val column = (content.getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup
        val theory = column.getChildAt(0) as MusicTheoryView

        assertEquals(Lifecycle.State.RESUMED, theory.lifecycle.currentState)
        controller.pause()
        assertEquals(Lifecycle.State.STARTED, theory.lifecycle.currentState)
        controller.stop().destroy()
        assertEquals(Lifecycle.State.DESTROYED, theory.lifecycle.currentState)
    }
}
