package com.brimeto.lib.view

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.View
import com.brimeto.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The shared empty/retry/waiting view: a retry tap shows the waiting state, then the listener's answer wins. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EmptyViewTest {

    @Test
    fun retryTapWaitsThenTheListenersStateWins() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light)
        val view = EmptyView(context)
        val waiting = view.findViewById<View>(R.id.iv_waiting)!!
        val retry = view.findViewById<View>(R.id.cl_retry)!!
        val empty = view.findViewById<View>(R.id.cl_empty)!!

        view.showRetry()
        assertEquals(View.VISIBLE, retry.visibility)
        assertEquals(View.GONE, waiting.visibility)

        val seen = mutableListOf<Int>()
        view.setOnRetryListener {
            seen += waiting.visibility
            view.showEmpty()
        }
        view.findViewById<View>(R.id.tv_refresh)!!.performClick()

        // the listener ran while the waiting state showed, and its own state is the one left
        assertEquals(listOf(View.VISIBLE), seen)
        assertEquals(View.VISIBLE, empty.visibility)
        assertEquals(View.GONE, waiting.visibility)
        assertEquals(View.GONE, retry.visibility)

        view.hide()
        assertEquals(View.GONE, view.visibility)
    }
}
