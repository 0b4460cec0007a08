/*
 * Builds the two chat view models from the stored context. It matches by exact class, so
 * subclasses of these view models are not matched. Any other class falls to
 * IllegalArgs.throwIllegal(), and the cast to T is unchecked.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.fd.mod.customservice.chat.tencent.viewmodel.TxChatViewModel
import com.fd.mod.customservice.chat.tencent.viewmodel.TxConversationViewModel

class TxViewModelFactory(val context: Context) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when (modelClass) {
            TxChatViewModel::class.java -> TxChatViewModel(context) as T
            TxConversationViewModel::class.java -> TxConversationViewModel(context) as T
            else -> IllegalArgs.throwIllegal()
        }
    }
}
