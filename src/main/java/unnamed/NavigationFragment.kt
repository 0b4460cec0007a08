/*
 * Shows a single feedback-success screen whose back and close buttons both trigger the host
 * activity's back press. When the fragment is not attached, activity is null and a tap does
 * nothing.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

class NavigationFragment : Fragment() {

    companion object {
        fun create() = NavigationFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = SubmitFeedbackSuccessFragmentBinding.inflate(layoutInflater, container, false)
        binding.backButton.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.closeButton.setOnClickListener {
            activity?.onBackPressed()
        }
        return binding.root
    }

}
