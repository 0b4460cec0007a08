/*
 * Hosts a fragment that inflates FragmentEmailSendSuccessBinding into its container without
 * attaching it and returns its root; onViewCreated adds nothing beyond the base call.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class CouponFragment : BaseFragment() {

    private lateinit var binding : FragmentEmailSendSuccessBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentEmailSendSuccessBinding.inflateWithParent(inflater, container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
