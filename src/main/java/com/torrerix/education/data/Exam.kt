package com.torrerix.education.data

import java.io.Serializable

enum class ExamType { StepMusic }

enum class ExamAction { Answer }

/** How the options of a question are numbered. */
enum class OptionSerialType { Letter }

/** One question: the right answers, the options (text, image url) and the score it is worth. */
data class ExamQuestion(
    val question: String,
    val answers: MutableList<String>,
    val options: List<Pair<String, String?>>,
    val imgUrl: String?,
    val score: Double,
    val single: Boolean,
    val serialType: OptionSerialType
) : Serializable

data class Exam(
    val title: String,
    val type: ExamType,
    val action: ExamAction,
    val questions: List<ExamQuestion>,
    val shuffleOptions: Boolean,
    val showAnswer: Boolean,
    val showScore: Boolean
) : Serializable
