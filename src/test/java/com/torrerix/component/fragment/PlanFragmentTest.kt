/*
 * Checks the plan list in MainActivity. Tapping the second plan starts CalendarActivity for a
 * result. Separately, a CalendarActivity given a plan as Gson JSON shows that plan's title and
 * description on two lines.
 */
package com.torrerix.component.fragment

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.torrerix.component.activity.CalendarActivity
import com.torrerix.education.MainActivity
import com.torrerix.education.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlanFragmentTest {

    @Test
    fun planTapOpensTheCalendarThroughTheLauncher() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Draining the looper lets the fragment's list lay out so a view holder exists at position
        // 1, the second plan.
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.education_plans) as PlanFragment
        (fragment.requireView() as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        // The plan tap uses a for-result start, so the intent is read from the for-result record.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CalendarActivity::class.java.name, started.intent.component!!.className)
        // PlanItemClickListener puts its five extras under one hidden key (""): only the last, the end colour, arrives
        assertEquals("#FFCA28", started.intent.getStringExtra(""))
    }

    @Test
    fun calendarShowsThePlanItGets() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.education_plans) as PlanFragment
        // The click is skipped here: the intent is built directly, with planList[1] serialised by
        // Gson under the same key the listener uses.
        val intent = android.content.Intent(activity, CalendarActivity::class.java)
            .putExtra("", Gson().toJson(fragment.planList[1]))
        val calendar = Robolectric.buildActivity(CalendarActivity::class.java, intent).setup().get()
        val text = calendar.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0) as TextView
        // The calendar's content is one TextView holding the plan's two texts joined by a newline.
        assertEquals("Keep the beat\nClap quarter and eighth notes", text.text.toString())
    }
}
