/*
 * Shows a bottom-sheet picker that fills in an address's region one level at a time, writing each
 * pick into the currentAddress of the activity-scoped AddAddressViewModel. reloadLevels rebuilds
 * levelArgs from the ids and the required flags held by the model. A ViewPager2 shows one page per
 * entry, and it moves only when setPage is called. Each page reports a pick through
 * onRegionSelected, which updates the address, clears the levels below it, and then either moves
 * to the next page or cancels the dialog. Every close path goes through dialog cancellation, so
 * onCancel reports regionChanged to the RegionDismissListener.
 */
package com.fd.mod.address.add.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.fd.mod.address.R
import com.fd.mod.address.add.AddAddressViewModel
import com.fd.mod.address.model.AddressControlItem
import com.brimeto.android.ui.trade.model.address.District
import com.brimeto.android.ui.trade.model.address.LocalDivisions
import com.brimeto.android.view.Toaster
import kotlin.math.abs
import unnamed.BaseBottomDialog
import unnamed.BindingInflater
import unnamed.SelectAddressRegionBinding

class AddressRegionDialog : BaseBottomDialog<SelectAddressRegionBinding>(),
    AddressRegionFragment.RegionSelectCallback {

    /**
     * Shared with the hosting screen because onCreate takes it from the activity's
     * ViewModelProvider, so changes to currentAddress made here are visible there after the dialog
     * closes.
     */
    lateinit var model: AddAddressViewModel
    /**
     * Overwritten, not accumulated, on each country pick with the result of model.selectRegion,
     * and passed to the dismiss listener on cancel.
     */
    var regionChanged: Boolean = false
    /**
     * One entry per page, in parent-to-child order. reloadLevels clears and refills this same list
     * object rather than replacing it, and the page adapter is built from it.
     */
    val levelArgs = ArrayList<AddressRegionFragmentArgs>()
    private var dismissListener: RegionDismissListener? = null


    override fun getTitle(): String = ""

    override fun getContentLayoutId() = R.layout.dialog_select_address_region

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity is tried first, then the parent fragment. If neither implements the
        // interface the listener stays null and onCancel reports nothing.
        dismissListener = context as? RegionDismissListener
            ?: parentFragment as? RegionDismissListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model = ViewModelProvider(requireActivity()).get(AddAddressViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        BindingInflater.inflate<SelectAddressRegionBinding>(
            inflater,
            getContentLayoutId(),
            container,
            false
        ).let {
            // dataBinding is stored here, before dataBindingChecked.root is read to produce the
            // returned view.
            dataBinding = it
            dataBindingChecked.root
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dataBindingChecked.closeButton.setOnClickListener { onCloseClicked(it) }
        dataBindingChecked.contentPanel.setOnClickListener { onNoOpClicked(it) }
        dataBindingChecked.cancelButton.setOnClickListener { onCancelClicked(it) }
        // Swiping is off, so the visible page can change only through setPage, from a pick, a tab
        // click or the initial selection.
        dataBindingChecked.viewPager.isUserInputEnabled = false
        val pagerAdapter = RegionPagerAdapter(this, levelArgs)
        dataBindingChecked.viewPager.adapter = pagerAdapter
        // Tab visibility and highlighting follow the page, so they stay correct however the page
        // changed.
        dataBindingChecked.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateLevelVisibility(position)
            }
        })
        dataBindingChecked.countryTab.setOnClickListener { onCountryClicked(it) }
        dataBindingChecked.stateTab.setOnClickListener { onStateClicked(it) }
        dataBindingChecked.cityTab.setOnClickListener { onCityClicked(it) }
        dataBindingChecked.districtTab.setOnClickListener { onDistrictClicked(it) }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Levels are built before the initial page is chosen, because selectInitialLevel indexes
        // into levelArgs.
        refreshLevels()
        selectInitialLevel()
    }

    override fun onRegionSelected(level: String, district: District) {
        // Picking the value that is already stored changes nothing in the address, but it still
        // moves forward or closes the dialog.
        if (isSameAsCurrent(level, district)) {
            advanceOrDismiss(district)
            return
        }
        // This runs before the address fields change, so the required flags for deeper levels are
        // already set when advanceOrDismiss calls reloadLevels.
        updateLevelFlag(level, district.haveChild)
        // Created when absent so that the localX assignments below, which use safe calls, are not
        // silently skipped.
        if (model.currentAddress?.localDivisions == null) {
            model.currentAddress?.localDivisions = LocalDivisions()
        }
        if (level == "district") {
            model.currentAddress?.district = district.value
            clearCoordinates(model.currentAddress?.districtId, district.id)
            model.currentAddress?.districtId = district.id
            model.currentAddress?.localDivisions?.localDistrict = district.localValue
            advanceOrDismiss(district)
            return
        }
        // A higher level changed, so the lower levels are reset
        model.currentAddress?.district = null
        model.currentAddress?.districtId = null
        model.currentAddress?.localDivisions?.localDistrict = null
        // The checks cascade: each level that is not matched clears its own fields before the next
        // check. For example, a "state" pick clears district and city, then sets the state fields.
        if (level == "city") {
            model.currentAddress?.city = district.value
            clearCoordinates(model.currentAddress?.cityId, district.id)
            model.currentAddress?.cityId = district.id
            model.currentAddress?.localDivisions?.localCity = district.localValue
            advanceOrDismiss(district)
            return
        }
        model.currentAddress?.city = null
        model.currentAddress?.cityId = null
        model.currentAddress?.localDivisions?.localCity = null
        if (level == "state") {
            model.currentAddress?.state = district.value
            clearCoordinates(model.currentAddress?.stateId, district.id)
            model.currentAddress?.stateId = district.id
            model.currentAddress?.localDivisions?.localState = district.localValue
            advanceOrDismiss(district)
            return
        }
        model.currentAddress?.state = null
        model.currentAddress?.stateId = null
        model.currentAddress?.localDivisions?.localState = null
        // A country pick also sets the calling code and region from the district, and every field
        // below country has already been cleared by the steps above.
        if (level == "country") {
            model.currentAddress?.country = district.value
            clearCoordinates(model.currentAddress?.countryId, district.id)
            model.currentAddress?.countryId = district.id
            model.currentAddress?.callingCode = district.callingCode
            model.currentAddress?.callingCodeRegion = district.region
            model.currentAddress?.localDivisions?.localCountry = district.localValue
            model.currentAddress?.region = district.region
            regionChanged = model.selectRegion(district.region)
            advanceOrDismiss(district)
        }
    }


    /**
     * Coordinates belong to the previous region, so they are dropped only when the id really
     * changes. When both ids are null they count as equal and the coordinates are kept.
     */
    private fun clearCoordinates(currentId: String?, selectedId: String?) {
        if (currentId != selectedId) {
            model.currentAddress?.latitude = null
            model.currentAddress?.longitude = null
        }
    }

    /**
     * The close button, the cancel button and advanceOrDismiss all call dialog.cancel, so each of
     * them reaches this notification.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        dismissListener?.onRegionSelected(regionChanged)
    }

    /**
     * A linear search by level name. If the level has no page, nothing happens; reloadLevels never
     * adds a "country" entry, so the country tab is one such case.
     */
    fun jumpToLevel(level: String) {
        var pos = -1
        var index = 0
        for (arg in levelArgs) {
            if (arg.level == level) {
                pos = index
                break
            }
            index++
        }

        if (pos > -1) {
            setPage(pos)
        }
    }

    /**
     * Closes only when the model reports a complete set of ids and the picked item has no
     * children. Otherwise the levels are rebuilt and the page moves one step forward, clamped to
     * the new last index. Example: on page 0 a state with children is picked and city is required,
     * so a city entry is added at index 1 and page 1 is shown. If city is not required, lastIndex
     * stays 0 and the page stays where it is.
     */
    private fun advanceOrDismiss(district: District) {
        if (model.isAddressIdsComplete() && !district.haveChild) {
            dialog?.cancel()
        } else {
            // The current item is read before refreshLevels, so the step is counted from the page
            // the pick came from.
            val cur = dataBindingChecked.viewPager.currentItem
            refreshLevels()
            setPage(kotlin.math.min(cur + 1, levelArgs.lastIndex))
        }
    }


    private fun refreshLevels() {
        reloadLevels()
        dataBindingChecked.viewPager.adapter?.notifyDataSetChanged()
    }

    /**
     * Compares only ids, so a null id on both sides also counts as the same value.
     */
    private fun isSameAsCurrent(level: String, district: District): Boolean {
        when (level) {
            "state" -> {
                if (district.id == model.currentAddress?.stateId) {
                    return true
                }
            }
            "city" -> {
                if (district.id == model.currentAddress?.cityId) {
                    return true
                }
            }
            "district" -> {
                if (district.id == model.currentAddress?.districtId) {
                    return true
                }
            }
            "country" -> {
                if (district.id == model.currentAddress?.countryId) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Everything is reset first, then one tab is shown per entry in levelArgs, then only the tab
     * of the given page gets its indicator and selected text.
     */
    private fun updateLevelVisibility(position: Int) {
        dataBindingChecked.countryTab.visibility = View.GONE
        dataBindingChecked.stateTab.visibility = View.GONE
        dataBindingChecked.cityTab.visibility = View.GONE
        dataBindingChecked.districtTab.visibility = View.GONE
        dataBindingChecked.countryIndicator.visibility = View.GONE
        dataBindingChecked.stateIndicator.visibility = View.GONE
        dataBindingChecked.cityIndicator.visibility = View.GONE
        dataBindingChecked.districtIndicator.visibility = View.GONE
        dataBindingChecked.countryText.isSelected = false
        dataBindingChecked.stateText.isSelected = false
        dataBindingChecked.cityText.isSelected = false
        dataBindingChecked.districtText.isSelected = false
        model.currentAddress?.run {
            // A non-empty local name is preferred; otherwise the plain name is shown.
            val countryName =
                if (TextUtils.isEmpty(localDivisions?.localCountry)) country else localDivisions?.localCountry
            val stateName =
                if (TextUtils.isEmpty(localDivisions?.localState)) state else localDivisions?.localState
            val cityName =
                if (TextUtils.isEmpty(localDivisions?.localCity)) city else localDivisions?.localCity
            val districtName =
                if (TextUtils.isEmpty(localDivisions?.localDistrict)) district else localDivisions?.localDistrict
            bindLevelText(model.selectedControlSet?.countryControl, dataBindingChecked.countryText, countryName)
            bindLevelText(model.selectedControlSet?.stateControl, dataBindingChecked.stateText, stateName)
            bindLevelText(model.selectedControlSet?.cityControl, dataBindingChecked.cityText, cityName)
            bindLevelText(model.selectedControlSet?.districtControl, dataBindingChecked.districtText, districtName)
        }
        for (arg in levelArgs) {
            when (arg.level) {
                "state" -> dataBindingChecked.stateTab.visibility = View.VISIBLE
                "city" -> dataBindingChecked.cityTab.visibility = View.VISIBLE
                "district" -> dataBindingChecked.districtTab.visibility = View.VISIBLE
                "country" -> dataBindingChecked.countryTab.visibility = View.VISIBLE
            }
        }
        when (levelArgs[position].level) {
            "state" -> {
                dataBindingChecked.stateIndicator.visibility = View.VISIBLE
                dataBindingChecked.stateText.isSelected = true
            }
            "country" -> {
                dataBindingChecked.countryIndicator.visibility = View.VISIBLE
                dataBindingChecked.countryText.isSelected = true
            }
            "city" -> {
                dataBindingChecked.cityIndicator.visibility = View.VISIBLE
                dataBindingChecked.cityText.isSelected = true
            }
            "district" -> {
                dataBindingChecked.districtIndicator.visibility = View.VISIBLE
                dataBindingChecked.districtText.isSelected = true
            }
        }
    }

    private fun setPage(position: Int) {
        // Animates only between neighbouring pages. Longer jumps, for example from page 0 to page
        // 2, snap without animation.
        val smooth = abs(dataBindingChecked.viewPager.currentItem - position) == 1
        dataBindingChecked.viewPager.setCurrentItem(position, smooth)
    }

    /**
     * Picking a level decides from haveChild whether the next level is needed and turns off every
     * deeper level. Example: a state with haveChild true sets isDistrictRequired to false and
     * isCityRequired to true. A district pick leaves all flags unchanged.
     */
    private fun updateLevelFlag(level: String, haveChild: Boolean) {
        if (level == "district") {
            return
        }
        if (level == "city") {
            model.isDistrictRequired = haveChild
            return
        }
        model.isDistrictRequired = false
        if (level == "state") {
            model.isCityRequired = haveChild
            return
        }
        model.isCityRequired = false
        if (level == "country") {
            model.isStateRequired = haveChild
        }
    }

    private fun selectInitialLevel() {
        if (levelArgs.isNotEmpty()) {
            // Without the argument the dialog opens on the state page. A level that has no page
            // falls back to the last page.
            val clickedLevel = arguments?.getString(KEY_CLICK_LEVEL) ?: "state"
            var index = levelArgs.indexOfFirst { it.level == clickedLevel }
            if (index < 0) {
                index = levelArgs.lastIndex
            }
            setPage(index)
            updateLevelVisibility(index)
            val current = levelArgs[index]
            // A page that has a stored name but no id means the saved text did not match any
            // selectable item, so a toast is shown.
            if (TextUtils.isEmpty(current.selectedId) && !TextUtils.isEmpty(current.selectedText)) {
                Toaster.show(R.string.map_notmatch_toast)
            }
        }
    }


    /**
     * Entries form a chain. State needs a countryId and isStateRequired. City also needs a stateId
     * and isCityRequired. District also needs a cityId and isDistrictRequired. Each entry receives
     * its parent's id and the currently stored id and name.
     */
    private fun reloadLevels() {
        // Read again on every rebuild, so the last constructor value differs between the entries
        // of one rebuild, and between rebuilds once the clock has moved.
        val baseTime = System.currentTimeMillis();
        levelArgs.clear()
        if (!TextUtils.isEmpty(model.currentAddress?.countryId)) {
            if (model.isStateRequired) {
                val stateInputTip =
                    model.selectedControlSet?.stateControl?.inputTip

                levelArgs.add(
                    AddressRegionFragmentArgs(
                        "state",
                        model.currentAddress?.countryId,
                        null,
                        model.currentAddress?.stateId,
                        model.currentAddress?.state,
                        stateInputTip?.showSearch ?: false,
                        stateInputTip?.searchTip,
                        1 + baseTime
                    )
                )
                if (!TextUtils.isEmpty(model.currentAddress?.stateId) && model.isCityRequired) {
                    val cityInputTip =
                        model.selectedControlSet?.cityControl?.inputTip
                    levelArgs.add(
                        AddressRegionFragmentArgs(
                            "city",
                            model.currentAddress?.stateId,
                            null,
                            model.currentAddress?.cityId,
                            model.currentAddress?.city,
                            cityInputTip?.showSearch ?: false,
                            cityInputTip?.searchTip,
                            2 + baseTime
                        )
                    )
                    if (!TextUtils.isEmpty(model.currentAddress?.cityId) && model.isDistrictRequired) {
                        val districtInputTip =
                            model.selectedControlSet?.districtControl?.inputTip
                        levelArgs.add(
                            AddressRegionFragmentArgs(
                                "district",
                                model.currentAddress?.cityId,
                                null,
                                model.currentAddress?.districtId,
                                model.currentAddress?.district,
                                districtInputTip?.showSearch ?: false,
                                districtInputTip?.searchTip,
                                3 + baseTime
                            )
                        )
                    }
                }
            }
        }
    }


    /**
     * With no content, the control's showName is used as a placeholder. With neither content nor
     * an inputTip, the text view is left unchanged.
     */
    private fun bindLevelText(
        controlItem: AddressControlItem?,
        textView: TextView,
        content: String?
    ) {
        if (TextUtils.isEmpty(content)) {
            controlItem?.inputTip?.let { textView.text = it.showName }
        } else {
            textView.text = content
        }
    }

    /**
     * Setting any click listener makes contentPanel clickable, so taps on the panel are consumed
     * there and do nothing.
     */
    fun onNoOpClicked(v: View) {
    }

    fun onCloseClicked(v: View) {
        dialog?.cancel()
    }

    fun onCancelClicked(v: View) {
        dialog?.cancel()
    }

    fun onCountryClicked(v: View) {
        jumpToLevel("country")
    }

    fun onStateClicked(v: View) {
        jumpToLevel("state")
    }

    fun onCityClicked(v: View) {
        jumpToLevel("city")
    }

    fun onDistrictClicked(v: View) {
        jumpToLevel("district")
    }

    interface RegionDismissListener {
        /**
         * Receives regionChanged when the dialog is cancelled.
         */
        fun onRegionSelected(configChange: Boolean)
    }

    companion object {
        const val FRAGMENT_TAG = "SelectAddressRegionDialog"
        const val KEY_CLICK_LEVEL = "CLICK_LEVEL"

        /**
         * Does nothing if a dialog with this tag already exists, so repeated taps do not stack
         * dialogs. An exception thrown by show, such as one raised after the host's state is
         * saved, is printed and not rethrown.
         */
        fun show(fm: FragmentManager, clickLevel: String) {
            val f = fm.findFragmentByTag(FRAGMENT_TAG)
            if (f is AddressRegionDialog) {
                return
            }
            val args = Bundle().apply {
                putString(KEY_CLICK_LEVEL, clickLevel)
            }
            AddressRegionDialog().apply {
                arguments = args
                try {
                    show(fm, FRAGMENT_TAG)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

}
