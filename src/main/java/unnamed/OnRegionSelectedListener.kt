package unnamed

import com.brimeto.android.ui.trade.model.address.District

/** Told which region (with its calling code) was picked in the calling-code sheet. */
interface OnRegionSelectedListener {
    fun onRegionSelected(district: District)
}
