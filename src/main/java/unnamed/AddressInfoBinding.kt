package unnamed

import android.view.View
import android.widget.TextView

/**
 * The four region levels of an address form's rows (country, state, city, district: title, field,
 * underline and error), as validateAddressLevels checks them. The zipcode and V3 forms' bindings
 * implement it.
 */
interface AddressInfoBinding {
    val levelOneTitle: TextView
    val levelOneField: TextView
    val levelOneUnderline: View
    val levelOneError: TextView
    val levelTwoTitle: TextView
    val levelTwoField: TextView
    val levelTwoUnderline: View
    val levelTwoError: TextView
    val levelThreeTitle: TextView
    val levelThreeField: TextView
    val levelThreeUnderline: View
    val levelThreeError: TextView
    val levelFourTitle: TextView
    val levelFourField: TextView
    val levelFourUnderline: View
    val levelFourError: TextView
}
