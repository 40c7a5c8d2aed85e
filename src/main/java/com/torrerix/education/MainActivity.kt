package com.torrerix.education

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import com.torrerix.component.fragment.PlanFragment
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.view.MusicExamView2
import com.torrerix.education.view.MusicTheoryView
import org.json.JSONObject

/**
 * The launcher: builds the page described by assets/page.json (`views`: each with `type`, `viewJson`,
 * `dataJson`, `dataListJson`; `plans`: the argument of PlanFragment). Each view follows this activity's
 * lifecycle (onCreate, onResume, onPause, onDestroy). In a NestedScrollView, the plan list shows all its plans.
 */
class MainActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val page = JSONObject(assets.open("page.json").bufferedReader().use { it.readText() })
        val column = LinearLayout(this)
        column.orientation = LinearLayout.VERTICAL
        val views = page.getJSONArray("views")
        for (i in 0 until views.length()) {
            val json = views.getJSONObject(i)
            val view: JsonBaseView = when (json.getString("type")) {
                "MusicTheoryView" -> MusicTheoryView(this)
                else -> MusicExamView2(this)
            }
            view.setViewJson(json.getString("viewJson"))
            view.setDataJson(json.getString("dataJson"))
            view.setDataListJson(json.getString("dataListJson"))
            lifecycle.addObserver(view)
            column.addView(view)
        }
        val plans = FrameLayout(this)
        plans.id = R.id.education_plans
        column.addView(plans)
        setContentView(NestedScrollView(this).apply { addView(column) })
        if (savedInstanceState == null) {
            val fragment = PlanFragment()
            fragment.arguments = bundleOf(PlanFragment.PLANS to page.getJSONObject("plans").toString())
            supportFragmentManager.beginTransaction().add(R.id.education_plans, fragment).commit()
        }
    }
}
