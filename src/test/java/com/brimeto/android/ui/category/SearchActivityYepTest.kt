package com.brimeto.android.ui.category

import android.app.Application
import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.brimeto.android.model.search.SearchBox
import com.fd.mod.search.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.AppContext
import unnamed.DeviceIdProvider

/** The Yep search opens on its history page; a typed keyword, submitted, opens the result page showing that keyword. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
// the history page reads the search history from ObjectBox, whose native library loads into one class loader: the start's sandbox
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchActivityYepTest {

    @Test
    fun submittedKeywordOpensTheResultPage() {
        AppContext.setApplication(RuntimeEnvironment.getApplication()) // as BaseApplication.onCreate does
        // the pages keep their history in ObjectBox (SearchBox): its store must know the entity
        val uuid = DeviceIdProvider.createSource().getUuid()
        SearchBox.addOrReplaceHistory(RuntimeEnvironment.getApplication(), uuid, "shoes")
        SearchBox.addOrReplaceHistory(RuntimeEnvironment.getApplication(), uuid, "shoes") // a repeated keyword replaces its record
        assertEquals(listOf("shoes"), SearchBox.allHistory(RuntimeEnvironment.getApplication(), uuid).map { it.title })
        val screen = Robolectric.buildActivity(SearchActivityYep::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val history = screen.supportFragmentManager.findFragmentByTag(SearchHistoryFragmentYep.TAG)!!
        assertTrue(history.isVisible)

        val input = screen.findViewById<EditText>(R.id.et_search)!!
        input.setText("red,dress")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        shadowOf(Looper.getMainLooper()).idle()

        val result = screen.supportFragmentManager.findFragmentByTag(SearchResultFragmentYep.TAG) as SearchResultFragmentYep
        assertTrue(result.isVisible)
        assertFalse(history.isVisible)
        assertEquals("red dress", result.binding.keywordText.text.toString())
    }
}
