package unnamed

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

/**
 * The search screens' shared view model: the keyword searched for ([searchInputText], which the
 * bindings show as titleText / subtitleText), the text in the input page's box ([input]), and the
 * signal that asks for a search with the keyword ([searchSignal]).
 */
class TextViewModel : ViewModel() {
    val searchInputText = ObservableField<String>()

    val input = ObservableField<String>()

    val searchSignal = TaggedLiveData()

    val titleText: ObservableField<String>
        get() = searchInputText

    val subtitleText: ObservableField<String>
        get() = searchInputText
}
