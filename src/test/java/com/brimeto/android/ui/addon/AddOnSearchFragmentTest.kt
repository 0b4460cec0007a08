package com.brimeto.android.ui.addon

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.fd.mod.search.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import unnamed.AddOnSearchInputFragmentBinding

/**
 * The make-order add-on search: a keyword typed on its input page is searched for, and the result page shows again.
 * The page is hosted as AddOnSearchActivity hosts it (root fl_root); the activity itself can't be created here yet:
 * FordealBaseActivity wraps its content root, and DataBindingUtil.setContentView then finds no layout tag.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the start's sandbox (ObjectBox), as the search screen's test
class AddOnSearchFragmentTest {

    @Test
    fun typedKeywordIsSearchedOnTheResultPage() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.setContentView(FrameLayout(host).apply { id = R.id.fl_root })
        val results = AddOnSearchFragment.newInstance(mapOf("activityId" to "3"), null)
        host.supportFragmentManager.beginTransaction().add(R.id.fl_root, results, AddOnSearchFragment.TAG).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        results.requireView().findViewById<View>(R.id.v_search_box)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val input = host.supportFragmentManager.findFragmentByTag("AddOnSearchInputFragment")!!
        val box = DataBindingUtil.getBinding<AddOnSearchInputFragmentBinding>(input.requireView())!!.searchInput
        box.setText("dress")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("dress", results.viewModel.queryMap["keyword"])
        assertEquals("3", results.viewModel.queryMap["activityId"])
        assertTrue(results.isVisible)
    }
}
