package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.fd.mod.account.coupon.CouponViewModel
import com.fd.mod.account.coupon.list.CouponListPresenter
import com.fd.mod.account.coupon.list.CouponListViewModel

/**
 * Shows one coupon list, chosen by the status passed through newInstance.
 */
class CouponListFragment : BaseFragment(), CouponListAdapter.Callback {

    internal var status: Int = 0
    internal lateinit var binding: FragmentCouponListBinding
    private lateinit var presenter: CouponListPresenter
    internal lateinit var viewModel: CouponListViewModel

    /**
     * Status is read here, before onViewCreated uses it to pick the list view model. Missing
     * arguments go to fail.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val args = arguments
        if (args != null) {
            status = args.getInt(ARG_STATUS)
        } else {
            ArgumentChecks.fail("no status")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCouponListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so this CouponViewModel is shared with the other fragments of
        // the same activity. Taken with each view: new counts drop the list models, and the pager's
        // new adapter shows this same fragment again, whose list then loads anew.
        viewModel = ViewModelProvider(requireActivity()).get(CouponViewModel::class.java)
            .getListViewModel(status)

        // Created here because the presenter needs the inflated binding.
        presenter = CouponListPresenter(this, viewModel, binding)
        presenter.initialize()
    }

    override fun onCouponCodeCopied(code: String) {
        presenter.redeemCode(code, true)
    }

    companion object {

        const val ARG_STATUS: String = "status"

        /**
         * Status travels in the arguments, so it is restored when the fragment is recreated.
         */
        fun newInstance(status: Int): CouponListFragment {
            val args = Bundle()
            args.putInt(ARG_STATUS, status)
            val fragment = CouponListFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
