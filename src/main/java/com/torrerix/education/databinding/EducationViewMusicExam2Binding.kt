/*
 * Inflates education_view_music_exam2 with no parent, so the root's layout attributes are ignored
 * and the caller must add root to a container itself, then finds container and to_exm, throwing if
 * either is missing.
 */
package com.torrerix.education.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.torrerix.education.R

/** View binding of layout education_view_music_exam2 (written like a generated one). */
class EducationViewMusicExam2Binding private constructor(
    val root: View,
    val container: TextView,
    val toExm: Button
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): EducationViewMusicExam2Binding {
            val root = inflater.inflate(R.layout.education_view_music_exam2, null, false)
            return EducationViewMusicExam2Binding(root, root.findViewById<TextView>(R.id.container)!!,
                root.findViewById<Button>(R.id.to_exm)!!)
        }
    }
}
