package unnamed

import androidx.lifecycle.ViewModel
import com.brimeto.android.ui.trade.model.address.District

/** The regions of the calling-code sheet, kept for the activity so that reopening the sheet needs no reload. */
class CallingCodeViewModel : ViewModel() {
    val districts = ArrayList<District>()
}
