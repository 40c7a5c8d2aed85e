/*
 * Displays five topic cards that share one theme colour and one marker image, each opening the
 * knowledge screen with its own position as an intent extra. setDataJson must precede onCreate,
 * and inside onCreate the items list has to be built before initData, which indexes it.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.StepMusicKnowledgeActivity
import com.torrerix.education.data.MusicTheoryViewData
import com.torrerix.education.databinding.EducationItemMusicKnowledegeBinding
import com.torrerix.education.databinding.EducationViewMusicTheoryBinding
import unnamed.StringDecryptor

class MusicTheoryView : JsonBaseView {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private val binding = EducationViewMusicTheoryBinding.inflate(LayoutInflater.from(context))

    private lateinit var viewData: MusicTheoryViewData

    override fun setViewJson(viewJson: String) {

    }


    override fun setDataJson(dataJson: String) {

        viewData = Gson().fromJson(dataJson, MusicTheoryViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {

    }

    /**
     * Holds the five card bindings in the order whose positions become the extras sent on tap.
     */
    private var items = listOf<EducationItemMusicKnowledegeBinding>()

    override fun onCreate() {
        addView(binding.root)
          items = listOf(
              binding.ver11,
              binding.ver2,
              binding.ver3,
              binding.ver4,
              binding.ver5
            )
        initData()
        binding.ver11.title.text = StringDecryptor.decrypt("")
        binding.ver2.title.text = StringDecryptor.decrypt("")
        binding.ver3.title.text = StringDecryptor.decrypt("")
        binding.ver4.title.text = StringDecryptor.decrypt("")
        binding.ver5.title.text = StringDecryptor.decrypt("")
        // (0..4).count() is 5, so index runs 0 through 4, one per entry in items; the first card
        // sends 0 and the last sends 4.
        repeat((0..4).count()) { index ->
            items[index].btn.setOnClickListener {
                val intent = Intent(context, StepMusicKnowledgeActivity::class.java)
                intent.putExtra(StringDecryptor.decrypt(""), index)
                context.startActivity(intent)
            }
        }
    }

    /**
     * Five iterations matching items; a themeColor that parseColor cannot read throws
     * IllegalArgumentException before any image load starts.
     */
    private fun initData() {
        repeat((0..4).count()) {
            items[it].btn.setBackgroundColor(Color.parseColor(viewData.themeColor))
        }
        repeat((0..4).count()) {
            // The same pointImgUrl is loaded into every card's point view, each load tied to the
            // view's context through Glide.with.
            Glide.with(context).load(viewData.pointImgUrl).into(items[it].point)
        }
    }

    override fun onPause() {

    }

    override fun onResume() {

    }

    override fun onDestroy() {

    }
}
