/*
 * Inflates education_view_music_theory without a parent and binds its five items, ver11 and ver2
 * to ver5, each through EducationItemMusicKnowledegeBinding.bind, so every item exposes the same
 * title, btn and point views. A missing id throws while inflating.
 */
package com.torrerix.education.databinding

import android.view.LayoutInflater
import android.view.View
import com.torrerix.education.R

/** View binding of layout education_view_music_theory (written like a generated one). */
class EducationViewMusicTheoryBinding private constructor(
    val root: View,
    val ver11: EducationItemMusicKnowledegeBinding,
    val ver2: EducationItemMusicKnowledegeBinding,
    val ver3: EducationItemMusicKnowledegeBinding,
    val ver4: EducationItemMusicKnowledegeBinding,
    val ver5: EducationItemMusicKnowledegeBinding
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): EducationViewMusicTheoryBinding {
            val root = inflater.inflate(R.layout.education_view_music_theory, null, false)
            // Finds an item's root by id and binds it; the !! throws if that id is absent from the
            // layout.
            val item = { id: Int -> EducationItemMusicKnowledegeBinding.bind(root.findViewById<View>(id)!!) }
            return EducationViewMusicTheoryBinding(root, item(R.id.ver11), item(R.id.ver2), item(R.id.ver3),
                item(R.id.ver4), item(R.id.ver5))
        }
    }
}
