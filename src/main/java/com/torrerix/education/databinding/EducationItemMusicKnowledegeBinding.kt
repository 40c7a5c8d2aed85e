/*
 * Binds an already inflated item view by finding its title, btn and point children; each lookup is
 * forced with !!, so bind throws as soon as one id is missing, and the private constructor leaves
 * bind as the only way in.
 */
package com.torrerix.education.databinding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.torrerix.education.R

/** View binding of layout education_item_music_knowledege (written like a generated one). */
class EducationItemMusicKnowledegeBinding private constructor(
    val root: View,
    val title: TextView,
    val btn: Button,
    val point: ImageView
) {
    companion object {
        @JvmStatic
        fun bind(root: View) = EducationItemMusicKnowledegeBinding(root, root.findViewById<TextView>(R.id.title)!!,
            root.findViewById<Button>(R.id.btn)!!, root.findViewById<ImageView>(R.id.point)!!)
    }
}
