package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/** A view model's coroutine scope (androidx viewModelScope), for callers that hold the view model. */
object ViewModelScopes {

    fun of(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    fun scopeOf(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
