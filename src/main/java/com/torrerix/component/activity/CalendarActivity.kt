/*
 * Parses the plan from the launching intent's string extra with Gson and shows its title and
 * description on two lines in a bare TextView; if the extra is missing, Gson returns null and the
 * text stays empty.
 */
package com.torrerix.component.activity

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import com.google.gson.Gson
import com.torrerix.education.data.PlanData
import unnamed.StringDecryptor

/** Shows the plan (JSON) that PlanItemClickListener put under its own, hidden, key. */
class CalendarActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val plan = Gson().fromJson(intent.getStringExtra(StringDecryptor.decrypt("")), PlanData::class.java)
        setContentView(TextView(this).apply { text = plan?.let { it.title + "\n" + it.desc } })
    }
}
