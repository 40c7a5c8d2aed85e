package com.torrerix.education.activity

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import com.torrerix.education.R
import unnamed.StringDecryptor

/** Shows the music theory page of the index the theory view sent (under the view's own, hidden, key). */
class StepMusicKnowledgeActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val index = intent.getIntExtra(StringDecryptor.decrypt(""), 0)
        setContentView(TextView(this).apply { text = resources.getStringArray(R.array.education_knowledge_pages)[index] })
    }
}
