/*
 * Drives the two views at the top of MainActivity's column. Tapping the button of the third theory
 * item opens StepMusicKnowledgeActivity, which shows the third entry of the knowledge page array.
 * The exam view fills a bank of 61 questions into its private queList asynchronously, read here by
 * reflection. Tapping to_exm starts ExamActivity with a serializable Exam of 50 distinct
 * questions, and with an empty bank the Exam has no questions.
 */
package com.torrerix.education.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.ju.lang.ad.waitUntil
import android.view.ViewGroup
import android.widget.Button
import android.widget.ScrollView
import android.widget.TextView
import com.torrerix.education.MainActivity
import com.torrerix.education.R
import com.torrerix.education.activity.ExamActivity
import com.torrerix.education.activity.StepMusicKnowledgeActivity
import com.torrerix.education.data.Exam
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MusicViewsTest {

    /**
     * Both tests find the views by position: content, first child, first child.
     */
    private fun column(activity: MainActivity) =
        (activity.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup

    @Test
    fun theoryItemTapOpensItsKnowledgePage() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val third = column(activity).getChildAt(0).requireViewById<ViewGroup>(R.id.ver3)
        val btn = third.requireViewById<Button>(R.id.btn)
        // The button's background must be a ColorDrawable for this cast to hold.
        assertEquals(Color.parseColor("#3F51B5"), (btn.background as ColorDrawable).color)
        btn.performClick()

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(StepMusicKnowledgeActivity::class.java.name, intent.component!!.className)
        val page = Robolectric.buildActivity(StepMusicKnowledgeActivity::class.java, intent).setup().get()
        val text = page.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0) as TextView
        // The third item maps to index 2 of the array, so the page text follows the item's
        // position.
        assertEquals(page.resources.getStringArray(R.array.education_knowledge_pages)[2], text.text.toString())
    }

    @Test
    fun examTapOpensAnExamOfFiftyDistinctQuestionsFromTheBank() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val view = column(activity).getChildAt(1) as MusicExamView2
        val bank = MusicExamView2::class.java.getDeclaredField("queList").apply { isAccessible = true }
        // The bank fills asynchronously, so the test waits for queList to be non-empty before
        // reading its size.
        waitUntil { (bank.get(view) as List<*>).isNotEmpty() }
        assertEquals(61, (bank.get(view) as List<*>).size)
        assertEquals("Music theory exam", view.requireViewById<TextView>(R.id.container).text.toString())
        view.requireViewById<Button>(R.id.to_exm).performClick()

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(ExamActivity::class.java.name, intent.component!!.className)
        val exam = intent.getSerializableExtra("exam") as Exam
        // Counting distinct question texts shows that 50 were drawn from the bank of 61 with none
        // repeated.
        assertEquals(50, exam.questions.map { it.question }.toSet().size)
        val screen = Robolectric.buildActivity(ExamActivity::class.java, intent).setup().get()
        val text = (screen.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ScrollView).getChildAt(0) as TextView
        // The exam text opens with the title, a blank line, then numbered questions, each followed
        // by options lettered from A.
        assertTrue(text.text.startsWith("Music theory exam\n\n1. " + exam.questions[0].question + "\nA. "))
    }

    @Test
    fun examTapBeforeTheBankLoadsOpensAnEmptyExam() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val view = column(activity).getChildAt(1) as MusicExamView2
        // Emptying queList by reflection gives the state before the bank has loaded.
        MusicExamView2::class.java.getDeclaredField("queList").apply { isAccessible = true }.set(view, emptyList<Any>())
        view.requireViewById<Button>(R.id.to_exm).performClick()

        val exam = shadowOf(activity).nextStartedActivity.getSerializableExtra("exam") as Exam
        // With no bank the exam still opens, just with no questions.
        assertTrue(exam.questions.isEmpty())
    }
}
