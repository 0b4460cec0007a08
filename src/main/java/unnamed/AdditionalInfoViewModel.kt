package unnamed

import androidx.lifecycle.ViewModel
import com.brimeto.android.ui.trade.model.address.Address
import com.fd.mod.address.model.AddressControlSet
import com.fd.mod.address.model.AddressSaveSuccessTip

/** The additional-information page's state: the saved address it completes, its region's form config and texts. */
class AdditionalInfoViewModel : ViewModel() {
    var addressId: Long = 0
    var region: String? = null
    var controlSet: AddressControlSet? = null
    var zipcodeType: String? = null
    var saveTip: AddressSaveSuccessTip? = null
    var isRadio = false
    var isFirstEntry = false
    var startTime = 0L
    var isSaved = false

    /** The page completes an address that is already saved, so its save is always an edit. */
    var isEditMode = true
    var address: Address? = null
}
