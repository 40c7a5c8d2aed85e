/*
 * Renders an exam passed in by startExam as one block of text in a ScrollView, coloured with the
 * data's themeColor; the Exam and the view data both travel as Serializable extras.
 */
package com.torrerix.education.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.ScrollView
import android.widget.TextView
import com.torrerix.education.data.Exam
import com.torrerix.education.data.MusicExamView2Data

/** Shows an exam: its title in the theme colour, then each question with its lettered options. */
class ExamActivity : Activity() {

    companion object {
        private const val EXAM = "exam"
        private const val DATA = "data"

        fun startExam(context: Context, exam: Exam, data: MusicExamView2Data) {
            context.startActivity(Intent(context, ExamActivity::class.java).putExtra(EXAM, exam).putExtra(DATA, data))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra makes the cast to a non-null type throw, so only intents built by
        // startExam work.
        val exam = intent.getSerializableExtra(EXAM) as Exam
        val data = intent.getSerializableExtra(DATA) as MusicExamView2Data
        val text = TextView(this)
        text.setTextColor(Color.parseColor(data.themeColor))
        // Questions count from 1 and options letter from 'A' + j, so option index 1 reads "B.";
        // only the text half of each option pair is shown, options join with two spaces and
        // questions with a blank line.
        text.text = exam.title + "\n\n" + exam.questions.mapIndexed { i, q ->
            "${i + 1}. ${q.question}\n" + q.options.mapIndexed { j, o -> "${'A' + j}. ${o.first}" }.joinToString("  ")
        }.joinToString("\n\n")
        setContentView(ScrollView(this).apply { addView(text) })
    }
}
