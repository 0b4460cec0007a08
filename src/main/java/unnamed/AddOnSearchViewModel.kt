/*
 * Holds observable title and subtitle strings, both initially empty, and a data state.
 */
package unnamed

import androidx.databinding.ObservableField

class AddOnSearchViewModel : BaseViewModel() {
    val titleText = ObservableField<String>().apply { set("") }
    val subtitleText = ObservableField<String>().apply { set("") }

    val dataState = TaggedLiveData()
}
