/*
 * Holds LiveData for lists fetched from the content server: requestSplitData sends a GET for one
 * page and posts the parsed contents of the response's list array into the LiveData it is given.
 */
package com.torrerix.education.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.android.volley.Request
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.education.data.StepMusicExmQueData
import unnamed.RequestBuilder

class JsonEducationViewModel : ViewModel() {

    /**
     * A ready target for requestSplitData with StepMusicExmQueData.
     */
    val stepMusicExamLiveData = MutableLiveData<List<StepMusicExmQueData>>()

    /** Fetches one page (`page` from 1, `size` items) of a list from the content server into [liveData]. */
    fun <T> requestSplitData(path: String, page: Int, size: Int, clazz: Class<T>, liveData: MutableLiveData<List<T>>) {
        RequestBuilder.create(Utils.getApp())
            .configure().useDefaults().withHeaders()
            .path("$path?page=$page&size=$size")
            .method(Request.Method.GET)
            .onResponse { json ->
                val type = TypeToken.getParameterized(List::class.java, clazz).type
                // The list type is built from clazz at runtime because T is erased; postValue may
                // be called from any thread and delivers on the main thread, and if several posts
                // come before it runs observers see only the last.
                liveData.postValue(Gson().fromJson<List<T>>(json.getJSONArray("list").toString(), type))
            }
            .build().send()
    }
}
