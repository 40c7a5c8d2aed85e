package com.torrerix.component.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * A view configured from JSON that follows its host's lifecycle: the host adds it as an observer of its
 * own lifecycle; each event runs the view's step and then moves the view's lifecycle, so that LiveData
 * observed with `observe(this)` delivers while the host is started.
 */
abstract class JsonBaseView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs),
    LifecycleOwner, LifecycleEventObserver {

    private val registry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = registry

    abstract fun setViewJson(viewJson: String)

    abstract fun setDataJson(dataJson: String)

    abstract fun setDataListJson(dataListJson: String)

    abstract fun onCreate()

    abstract fun onResume()

    abstract fun onPause()

    abstract fun onDestroy()

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> onCreate()
            Lifecycle.Event.ON_RESUME -> onResume()
            Lifecycle.Event.ON_PAUSE -> onPause()
            Lifecycle.Event.ON_DESTROY -> onDestroy()
            else -> {}
        }
        registry.handleLifecycleEvent(event)
    }
}
