/*
 * ViewModel factory that builds a WallViewModel from the wall state and loader given at
 * construction, ignoring the creation extras.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.fd.common.wall.WallState
import com.fd.common.wall.WallViewModel

class WallViewModelFactory(val wallData: WallState, val wallRepository: FeedPageLoader) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        if (modelClass.isAssignableFrom(WallViewModel::class.java)) {
            // The cast holds because modelClass is WallViewModel or one of its supertypes. Any
            // other class reaches ArgumentChecks.fail, which must not return.
            return WallViewModel(wallData, wallRepository) as T
        }
        ArgumentChecks.fail("Unknown ViewModel class")
    }
}
