/*
 * Turns a click on a plan row into a launch of the calendar screen. Each click builds a new Intent
 * into the shared Ref holder and adds the clicked plan as Gson JSON, its position and the
 * fragment's colour values. It then starts the Intent through the fragment's result launcher.
 */
package com.torrerix.component.fragment

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.google.gson.Gson
import com.torrerix.component.activity.CalendarActivity
import com.torrerix.component.adapter.PlanAdapter
import kotlin.jvm.internal.Ref
import unnamed.StringDecryptor

/**
 * The Ref holder lets code that shares it read the most recent Intent after each click replaces
 * it.
 */
class PlanItemClickListener(
    private val intent :Ref.ObjectRef<Intent>,
    private val fragment: PlanFragment
) : PlanAdapter.OnItemClickListener {
    // Opens the calendar screen for the clicked plan, passing the plan and the fragment's colours.
    override fun onItemClick(position: Int) {
        intent.element = Intent(fragment.requireContext(), CalendarActivity::class.java)
        // The position indexes planList directly, so a position outside the list throws.
        val json = Gson().toJson(fragment.planList[position])
        intent.element.putExtra(StringDecryptor.decrypt(""), json)
        intent.element.putExtra(StringDecryptor.decrypt(""), position)
        intent.element.putExtra(StringDecryptor.decrypt(""),fragment.bg)
        intent.element.putExtra(StringDecryptor.decrypt(""),fragment.startColor)
        intent.element.putExtra(StringDecryptor.decrypt(""),fragment.endColor)
        // Starting through the fragment's launcher sends the calendar screen's result back to that
        // fragment.
        fragment.launcher.launch(intent.element)
    }
}
