package com.torrerix.education

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.ju.lang.ad.TorreRixAdSdk
import com.torrerix.education.view.MusicExamView2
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
    fun launcherShowsBothViewsAndThePlansAndForwardsItsLifecycle() {
        assertTrue(TorreRixAdSdk.instance.isDebug()) // the Application's params reached the SDK
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val content = controller.get().requireViewById<ViewGroup>(android.R.id.content)
        val column = (content.getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup
        val theory = column.getChildAt(0) as MusicTheoryView
        assertTrue(column.getChildAt(1) is MusicExamView2)
        val plans = controller.get().requireViewById<ViewGroup>(R.id.education_plans).getChildAt(0) as RecyclerView
        assertEquals(3, plans.adapter!!.itemCount)
        assertTrue((plans.getChildAt(0) as TextView).text.startsWith("Read the staff"))

        assertEquals(Lifecycle.State.RESUMED, theory.lifecycle.currentState)
        controller.pause()
        assertEquals(Lifecycle.State.STARTED, theory.lifecycle.currentState)
        controller.stop().destroy()
        assertEquals(Lifecycle.State.DESTROYED, theory.lifecycle.currentState)
    }
}
