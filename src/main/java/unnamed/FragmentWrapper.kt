/*
 * Wraps a Fragment in a BaseWrapper so it can be passed around.
 */
package unnamed

import androidx.fragment.app.Fragment

class FragmentWrapper(val fragment: Fragment) : BaseWrapper()
