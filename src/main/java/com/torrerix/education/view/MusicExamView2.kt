/*
 * Shows an exam entry card, loads the question bank asynchronously, and on a tap starts an exam
 * from a random subset of it. setDataJson must run before onCreate, which attaches the layout,
 * wires the tap, applies the data and starts the request. A tap before the response lands reads an
 * empty queList and starts an exam with no questions.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.ExamActivity
import com.torrerix.education.data.Exam
import com.torrerix.education.data.ExamAction
import com.torrerix.education.data.ExamQuestion
import com.torrerix.education.data.ExamType
import com.torrerix.education.data.MusicExamView2Data
import com.torrerix.education.data.OptionSerialType
import com.torrerix.education.data.StepMusicExmQueData
import com.torrerix.education.databinding.EducationViewMusicExam2Binding
import com.torrerix.education.viewmodel.JsonEducationViewModel
import unnamed.StringDecryptor

class MusicExamView2 : JsonBaseView {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private val binding = EducationViewMusicExam2Binding.inflate(LayoutInflater.from(context))

    private lateinit var data: MusicExamView2Data

    override fun setViewJson(viewJson: String) {

    }


    override fun setDataJson(dataJson: String) {
        data = Gson().fromJson(dataJson, MusicExamView2Data::class.java)
    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun onCreate() {
        addView(binding.root)
        initView()
        initData()
        initHttp()
    }

    private fun initData() {
        binding.container.text = data.str
        // parseColor throws IllegalArgumentException on an unreadable themeColor.
        binding.toExm.setBackgroundColor(Color.parseColor(data.themeColor))
    }

    /**
     * Replaced by each LiveData emission; empty until the first one arrives.
     */
    private var queList = listOf<StepMusicExmQueData>()
    private fun initHttp() {
        val viewModel = JsonEducationViewModel()
        viewModel.stepMusicExamLiveData.observe(this) {
            queList = it
        }
        // A second view model sends the request but is given the first one's LiveData, so results
        // reach the observer above.
        JsonEducationViewModel().requestSplitData(StringDecryptor.decrypt(""), 1, 1000, StepMusicExmQueData::class.java, viewModel.stepMusicExamLiveData)
    }

    private fun initView() {
        binding.toExm.setOnClickListener {
            // pick 50 distinct questions at random, or the whole bank when it holds fewer
            val map = mutableMapOf<Int, Int>()
            val list = mutableListOf<StepMusicExmQueData>()
            // With an empty bank the bound is 0, so random() on empty indices is never reached; 30
            // questions yield all 30 shuffled, 200 yield 50.
            while (list.size < minOf(50, queList.size)) {
                val targetIndex = (queList.indices).random()
                // Repeat draws of a used index are skipped, so passes can exceed the target count.
                if (!map.containsKey(targetIndex)) {
                    list.add(queList[targetIndex])
                    map[targetIndex] = 0
                }
            }
            ExamActivity.startExam(context, Exam(
                data.str,
                ExamType.StepMusic,
                ExamAction.Answer,list.map {
                ExamQuestion(
                    it.question,
                    mutableListOf(it.answer),
                    it.options.map {it to null},
                    it.imgUrl,
                    2.0,
                    true,
                    OptionSerialType.Letter
                )
             },
                true,
                true,
                true
            ), data)
        }
    }

    override fun onPause() {

    }

    override fun onResume() {

    }

    override fun onDestroy() {

    }
}
