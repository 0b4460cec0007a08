/*
 * Empty fragment whose only member is a tag constant holding the class name.
 */
package unnamed

import androidx.fragment.app.Fragment

class SkuSmallImageFragment : Fragment() {
    companion object {
        const val TAG = "SkuSmallImageFragment"
    }
}
