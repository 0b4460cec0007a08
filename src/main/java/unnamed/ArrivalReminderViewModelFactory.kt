package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.brimeto.android.ui.item.model.ArrivalReminderViewModel

class ArrivalReminderViewModelFactory(
    private val itemId: String,
    private val skuId: String?
) : ViewModelProvider.Factory {
    /**
     * Only ArrivalReminderViewModel is supported; any other class throws IllegalArgumentException. The cast
     * is unchecked.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>) =
        when (modelClass) {
            ArrivalReminderViewModel::class.java -> ArrivalReminderViewModel(itemId, skuId) as T
            else -> throw IllegalArgumentException()
        }
}
