/*
 * Hosts the address guide as a ViewPager2 of pages from AddAddressViewModel.guidePages, with
 * swiping disabled so pages change only through show and hide. The view model is activity-scoped
 * and shared with the exit dialog. It is set in onCreate, binding is set in onCreateView, and
 * initView in onViewCreated relies on both. The fragment also listens for the exit dialog, the
 * save-success dialog and the country selector. On exit, its child pages are updated before
 * exitWithDraft is called with the view model.
 */
package com.fd.mod.address.guide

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
import com.fd.mod.address.guide.map.AddressGuideMapFragment
import com.fd.mod.address.guide.recipient.AddressGuideRecipient2Fragment
import com.fd.mod.address.view.AddressGuideStepView
import unnamed.AddressGuideBinding
import unnamed.AddressGuidePagerAdapter
import unnamed.AddressGuideStep
import unnamed.BaseFragment
import unnamed.ContinueListener
import unnamed.TextViewOwner
import unnamed.Interface
import unnamed.buildFillInUrl
import unnamed.exitWithDraft
import unnamed.onGoShopping
import unnamed.openAdditionalInfo
import unnamed.openHelpUrl
import unnamed.showExitDialog
import unnamed.traceContinueClick

class AddressGuideFragment : BaseFragment(),
    AddressGuideStep,
    TextViewOwner,
    AddressGuideExitDialog.Listener,
    AddressSaveSuccessDialog.AddressSaveSuccessListener,
    SelectCountryDialog.OnCountrySelectedListener,
    Interface {

    private lateinit var viewModel: AddAddressViewModel
    private lateinit var binding: AddressGuideBinding
    private lateinit var pagerAdapter: AddressGuidePagerAdapter
    private val repository = AddAddressRepository()

    override fun getPageName(): String = unnamed.getPageName()

    /**
     * Reads viewModel, so calling it before onCreate throws UninitializedPropertyAccessException.
     */
    override fun getPageUrl(): String = buildFillInUrl(viewModel)

    override fun logPageEventSelf(): Boolean = false

    override val stepView: AddressGuideStepView get() = binding.stepView

    // The pages (AddressGuidePagerAdapter's) reach their host as a TextViewOwner: the country label, back and next.
    override fun getTextView(): TextView = binding.stepView.binding.tvCountry

    override fun refresh() = show()

    override fun reset() = hide()

    override fun show() {
        // Moves one page back. Example: on page 2 it goes to page 1; on page 0, pre is -1, so the
        // back press goes to the activity instead.
        val pre = binding.pager.currentItem - 1
        if (pre < 0) {
            requireActivity().onBackPressed()
        } else {
            trackStepShow()
            binding.pager.setCurrentItem(pre)
        }
    }

    override fun hide() {
        // Moves one page forward. Example: with 3 pages on page 2, next is 3, which is not below
        // itemCount, so nothing happens.
        val next = binding.pager.currentItem + 1
        if (next >= pagerAdapter.itemCount) {
            return
        }
        trackStepShow()
        binding.pager.setCurrentItem(next)
    }

    private fun initView() {
        binding.stepView.setClickBackListener { onBackClick() }

        binding.stepView.setClickCountryListener { openCountrySelector() }

        // Swipes are off, so the only page changes are the setCurrentItem calls in show and hide.
        binding.pager.isUserInputEnabled = false

        // guidePages is read only after initGuidePages has run.
        viewModel.initGuidePages()
        val pages = viewModel.guidePages
        pagerAdapter = AddressGuidePagerAdapter(this, pages)
        binding.pager.adapter = pagerAdapter
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // step is 1-based, so position 0 becomes step 1.
                viewModel.step = position + 1
                binding.stepView.setStep(position)
                if (position == 1) {
                    addTraceEvent("fill_in_address_open_step2")
                }
            }
        })
        // Exactly two pages switch the step view to its merged form.
        binding.stepView.setStepMerge(viewModel.guidePages.size == 2)
    }

    fun trackStepShow() {
        // Positions 0 to 2 map to step names; any other position maps to "".
        val page = when (binding.pager.currentItem) {
            0 -> "address_guide_step1_show"
            1 -> "address_guide_step2_show"
            2 -> "address_guide_step3_show"
            else -> ""
        }
        // the result is not used
        TextUtils.isEmpty(page)
    }

    private fun openCountrySelector() {
        // The dialog goes on childFragmentManager, which makes this fragment its parentFragment.
        SelectCountryDialog.show(childFragmentManager)
    }

    private fun onBackClick() {
        requireActivity().onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(requireActivity())[AddAddressViewModel::class.java]
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = AddressGuideBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        trackStepShow()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onContinueClick() {
        openAdditionalInfo(viewModel)
    }

    override fun onGoShoppingClick() {
        onGoShopping()
    }

    override fun onExit() {
        // Child pages are updated first so that exitWithDraft sees their latest state.
        refreshChildFragments()
        exitWithDraft(viewModel)
    }

    override fun onStay() {
        traceContinueClick()
    }

    override fun onHelp(url: String?) {
        openHelpUrl(url)
    }

    override fun run() {
        // run opens the exit confirmation.
        showExitDialog()
    }

    /**
     * The activity is told only about a configuration change, and only when it implements
     * ContinueListener.
     */
    override fun onCountryChanged(configChange: Boolean) {
        if (configChange) {
            val activity = requireActivity()
            if (activity is ContinueListener) {
                activity.onContinueClick()
            }
        }
    }

    fun refreshChildFragments() {
        val fragments = childFragmentManager.fragments
        for (fragment in fragments) {
            // Fragments that are not added are skipped, and fragments of other types are ignored.
            if (!fragment.isAdded) {
                continue
            }
            if (fragment is AddressGuideMapFragment) {
                fragment.resetAddressMap()
            } else if (fragment is AddressGuideRecipient2Fragment) {
                fragment.readInputsIntoAddress()
            }
        }
    }
}
