package com.torrerix.education.data

import java.io.Serializable

/** Data of the music theory view (from its data JSON). */
data class MusicTheoryViewData(val themeColor: String, val pointImgUrl: String)

/** Data of the music exam view (from its data JSON): the exam's title and the theme colour. */
data class MusicExamView2Data(val str: String, val themeColor: String) : Serializable

/** One question of the step music question bank, as the content server sends it. */
data class StepMusicExmQueData(
    val question: String,
    val answer: String,
    val options: List<String>,
    val imgUrl: String?
)

/** One study plan of the plan list. */
data class PlanData(val title: String, val desc: String)
