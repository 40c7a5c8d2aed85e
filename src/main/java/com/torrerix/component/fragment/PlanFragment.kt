/*
 * Parses its JSON argument in onCreate into the plan list and the three colour strings, then
 * builds a RecyclerView from them in onCreateView, so the fields are set before any view exists.
 * The launcher is registered in onCreate because registering once the fragment has moved past the
 * created state throws IllegalStateException. Taps go to a PlanItemClickListener made with a new
 * Ref.ObjectRef and this fragment.
 */
package com.torrerix.component.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.torrerix.component.adapter.PlanAdapter
import com.torrerix.education.data.PlanData
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * The study plans. Argument [PLANS]: a JSON object with `list` (the plans), `bg`, `startColor` and
 * `endColor` (colours like "#RRGGBB"). A tap opens the plan's calendar through [launcher].
 */
class PlanFragment : Fragment() {

    companion object {
        const val PLANS = "plans"
    }

    var planList = listOf<PlanData>()
    var bg = ""
    var startColor = ""
    var endColor = ""
    lateinit var launcher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws when the arguments or the PLANS string are absent; getJSONArray and getString
        // then throw JSONException when a key is missing.
        val page = JSONObject(requireArguments().getString(PLANS)!!)
        // Reads into Array<PlanData> first because an array class keeps its element type, which a
        // List class literal would lose.
        planList = Gson().fromJson(page.getJSONArray("list").toString(), Array<PlanData>::class.java).toList()
        bg = page.getString("bg")
        startColor = page.getString("startColor")
        endColor = page.getString("endColor")
        // the calendar gives nothing back
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(requireContext())
        list.layoutManager = LinearLayoutManager(requireContext())
        // parseColor throws IllegalArgumentException for a colour string it cannot read.
        list.setBackgroundColor(Color.parseColor(bg))
        list.adapter = PlanAdapter(planList, Color.parseColor(startColor), Color.parseColor(endColor),
            PlanItemClickListener(Ref.ObjectRef(), this))
        return list
    }
}
