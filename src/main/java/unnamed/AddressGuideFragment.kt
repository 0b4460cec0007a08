package unnamed

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.fd.mod.address.add.AddAddressRepository
import com.fd.mod.address.add.AddAddressViewModel
import com.fd.mod.address.country.SelectCountryDialog
import com.fd.mod.address.guide.AddressGuideExitDialog
import com.fd.mod.address.guide.AddressSaveSuccessDialog
import com.fd.mod.address.type5.map.AddressType5MapFragment
import com.fd.mod.address.type5.recipient.AddressType5RecipientFragment

/**
 * 地址填写向导控制器
 */
class AddressGuideFragment : BaseFragment(),
    TextViewOwner,
    AddressGuideExitDialog.Listener,
    AddressSaveSuccessDialog.AddressSaveSuccessListener,
    SelectCountryDialog.OnCountrySelectedListener,
    Interface {

    private lateinit var viewModel: AddAddressViewModel
    private val repository = AddAddressRepository()
    private lateinit var binding: AddressGuideBinding
    private lateinit var adapter: AddressGuidePagerAdapter

    private fun onBackClicked(view: View) = requireActivity().onBackPressed()

    private fun openCountryDialog(view: View) {
        SelectCountryDialog.show(childFragmentManager)
    }

    private fun traceStepShow() {
        val index = binding.viewPager.currentItem
        val action = when (index) {
            0 -> {
                "address_guide_step1_show"
            }

            1 -> {
                "address_guide_step2_show"
            }

            2 -> {
                "address_guide_step3_show"
            }

            else -> {
                ""
            }
        }
        if (TextUtils.isEmpty(action)) return
    }

    private fun notifyChildPages() {
        val childFragments = childFragmentManager.fragments
        for (fragment in childFragments) {
            // Fragments that are not currently added are skipped.
            if (!fragment.isAdded) continue
            when (fragment) {
                is AddressType5MapFragment -> fragment.refreshMapAdapter()
                is AddressType5RecipientFragment -> fragment.collectInputs()
            }
        }
    }

    /**
     * 初始化视图与分页控制
     */
    private fun initView() {
        binding.btnBack.setOnClickListener { onBackClicked(it) }
        setOnThrottledClickListener(binding.tvCountry, 500L) { openCountryDialog(it) }

        // Swiping is disabled. Pages change only through reset() and refresh().
        binding.viewPager.isUserInputEnabled = false
        // Pages must be initialised before they are read for the adapter.
        viewModel.initGuidePages()

        val pages = viewModel.guidePages
        adapter = AddressGuidePagerAdapter(this, pages)
        binding.viewPager.adapter = adapter
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Steps are 1-based, so position 0 is step 1.
                viewModel.step = position + 1
                // The country selector is visible only on the first page.
                binding.tvCountry.visibility = if (position == 0) View.VISIBLE else View.GONE
                if (position == 1) {
                    addTraceEvent("fill_in_address_open_step2")
                }
            }
        })
    }

    /**
     * 初始化数据
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ViewModel is scoped to the activity, so it is shared with anything else using that
        // scope and outlives this fragment.
        viewModel = ViewModelProvider(requireActivity())[AddAddressViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AddressGuideBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // This runs before super.onDestroy(), while the binding still holds the last page shown.
        traceStepShow()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onExit() {
        // Child pages are updated first, so exitWithDraft runs after their inputs are collected.
        notifyChildPages()
        exitWithDraft(viewModel)
    }

    override fun onContinueClick() {
        openAdditionalInfo(viewModel)
    }

    override fun reset() {
        // On the last page this does nothing.
        val nextIndex = binding.viewPager.currentItem + 1
        if (nextIndex >= adapter.itemCount) return
        // This runs before the page changes, so it records the step being left.
        traceStepShow()
        binding.viewPager.setCurrentItem(nextIndex)
    }

    override fun refresh() {
        val prevIndex = binding.viewPager.currentItem - 1
        // On the first page, going back leaves the screen through the activity's back press.
        if (prevIndex < 0) {
            requireActivity().onBackPressed()
            return
        }
        traceStepShow()
        binding.viewPager.setCurrentItem(prevIndex)
    }

    override fun onGoShoppingClick() {
        onGoShopping()
    }

    override fun onStay() {
        traceContinueClick()
    }

    override fun onCountryChanged(configChange: Boolean) {
        // Continue is forwarded only when the country change affects config. A host that is not a
        // ContinueListener ignores it.
        if (configChange) {
            (requireActivity() as? ContinueListener)?.onContinueClick()
        }
    }

    override fun run() {
        showExitDialog()
    }

    override fun getTextView(): TextView = binding.tvCountry

    override fun getPageName(): String = unnamed.getPageName()

    override fun getPageUrl(): String = buildFillInUrl(viewModel)

    override fun onHelp(url: String?) = openHelpUrl(url)

    override fun logPageEventSelf() = false
}
