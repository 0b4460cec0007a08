/*
 * Hosts the address create and edit flow. onCreate reads the intent extras and any link query into
 * a shared AddAddressViewModel, closes early when edit mode lacks what it needs, and starts the
 * config load. Config and detail results arrive through two LiveData observers, and each path ends
 * in prepareAddress, which fills in region defaults and calls showAddressFragment to swap the
 * chosen form into fl_container. The view model's isDefault flag, set from the IS_EDIT extra or
 * the edit query, steers the early exits, the back handling, the fresh Address and the form
 * choice. Exit analytics are sent from onDestroy, and the companion builds the launch intents.
 */
package com.fd.mod.address.create

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.ui.trade.model.address.Address
import com.fd.lib.eventcenter.EventCenter
import com.fd.mod.address.R
import com.fd.mod.address.add.AddAddressViewModel
import com.fd.mod.address.guide.AddressGuideFragment
import com.fd.mod.address.model.FillInAddressActionDot
import com.fd.mod.address.model.FillInAddressDurationDot
import com.fd.mod.address.type4.AddressType4Activity
import com.fd.mod.address.v3.AddAddressV3Activity
import com.fd.mod.address.zipcode.AddressZipcodeVersionActivity
import com.google.gson.Gson
import kotlin.jvm.internal.FunctionAdapter
import unnamed.ActivityCreateAddressBinding
import unnamed.Interface
import unnamed.AppInfoUtils
import unnamed.BackPressCallback
import unnamed.BaseFragment
import unnamed.AddressGuideFragment as LegacyAddressGuideFragment
import unnamed.Logger4 as Logger
import unnamed.ContinueListener
import unnamed.PageEventInfo
import unnamed.ViewState
import unnamed.Route
import unnamed.ValueObserver
import unnamed.parseLongOr

/**
 * The route names let the page open from a link, and onCreate reads that link's query parameters.
 */
@Route(value = ["fill_in_address", "address_guide", "addressedit"])
class CreateAddressActivity : FordealBaseActivity(), ContinueListener {
    private lateinit var binding: ActivityCreateAddressBinding
    private lateinit var model: AddAddressViewModel

    /**
     * Registered with this activity as lifecycle owner in onCreate, so the dispatcher drops it
     * when the activity is destroyed.
     */
    private val onBackPressedCallback = object : BackPressCallback(true) {
        override fun handleOnBackPressed() {
            val vm = this@CreateAddressActivity.model
            if (vm.isDefault || supportFragmentManager.fragments.isEmpty()) {
                // Disabling the callback before re-dispatching makes the dispatcher fall through
                // to the next handler or the default back action instead of looping back here;
                // re-enabling restores it if the page stays open.
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            } else {
                // In add mode with fragments shown, back is handed to every fragment that
                // implements Interface (the back handler) rather than leaving the page.
                val f = supportFragmentManager.fragments
                f.forEach {
                    (it as? Interface)?.run()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_create_address
        )
        model = ViewModelProvider(this)[AddAddressViewModel::class.java]
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        // Extras are read first, and a link's query in intent.data then overrides isDefault,
        // addressId, isChangingAddress and addressTags. A missing ADDRESS_ID gives 0, which the
        // edit checks below treat as no address.
        model.apply {
            isChangingAddress = intent.getBooleanExtra(EXTRA_IS_RADIO, false)
            addressTags =
                intent.getSerializableExtra(EXTRA_CART_ID_LIST) as? ArrayList<String>
            this.language = intent.getStringExtra(EXTRA_CHECKOUT_ADDRESS_ERROR)
            this.isFenceEnabled = intent.getBooleanExtra(EXTRA_FROM_CHECKOUT, false)
            isDefault = intent.getBooleanExtra(EXTRA_IS_EDIT, false)
            addressId = intent.getLongExtra(EXTRA_ADDRESS_ID, 0)
            this.currentAddress = intent.getSerializableExtra(EXTRA_ADDRESS) as? Address
            searchKeyword = intent.getStringExtra(EXTRA_FROM)
            extraParams = intent.getSerializableExtra(EXTRA_BUSINESS_MAP) as? HashMap<String, Any>
        }

        intent.data?.let {
            model.apply {
                isDefault = it.getBooleanQueryParameter("edit", false)
                // Example: a link with edit=true&addressid=42&ids=["a","b"] sets isDefault true,
                // addressId 42 and addressTags [a, b]. A malformed ids value is only logged, which
                // leaves the tags taken from the extras.
                addressId = it.getQueryParameter("addressid").parseLongOr(0)
                isChangingAddress = it.getBooleanQueryParameter("radio", false)

                val cartIds = it.getQueryParameter("ids")
                if (!TextUtils.isEmpty(cartIds)) {
                    try {
                        addressTags = JSON.parseObject(
                            cartIds,
                            object : TypeReference<ArrayList<String>>() {})
                    } catch (e: Exception) {
                        Logger.e("editAddress", "parseCartIdList", e)
                    }
                }
            }
        }

        // In edit mode a zero id closes the page before any view or load starts, for example when
        // startEditAddressById is given a non-numeric id.
        if (model.isDefault) {
            // edit
            if (model.addressId == 0L) {
                finish()
                return
            }
        }

        // Edit mode also needs either the passed Address or a from value of "H5". That source is
        // the one path that can load the detail by id instead.
        if (model.isDefault) {
            // address没有传,并且from != 跳转
            if (model.currentAddress == null && model.searchKeyword != "H5") {
                finish()
                return
            }
        }

        // Start time for the duration event in reportPageExit; a value of 0 there skips that
        // event.
        model.lastUpdateTime = System.currentTimeMillis()

        initView()
        observeViewModel()

        // handleAddressStatus reacts to this load's result; loadZebraResource has no observer in
        // this class.
        model.loadAddressConfig()
        model.loadZebraResource()
    }

    private fun observeViewModel() {
        model.run {
            configLiveData.observe(this@CreateAddressActivity, Observer {
                handleAddressStatus(it)
            })
            addressDetailLiveData.observe(this@CreateAddressActivity, Observer {
                handleAddressResult(it)
            })
        }
    }

    private fun handleAddressResult(pd: ViewState?) {
        pd ?: return
        // Resetting the value to null marks the result as consumed, so a later observer, such as
        // one attached after recreation, does not run it again. The null is then ignored by the
        // check above.
        model.addressDetailLiveData.value = null

        // On error the loading view offers a retry that repeats only the detail request for the
        // same addressId.
        if (pd.isError) {
            binding.loadingView.showRetry()
            binding.loadingView.setOnRetryListener {
                model.loadAddressDetail(model.addressId)
            }
            return
        }

        prepareAddress()
    }

    /**
     * Runs on each config result. Only the "H5" source without a passed Address fetches the detail
     * first, and only when addressId is non-zero. Every other case goes straight to
     * prepareAddress.
     */
    private fun handleAddressStatus(pd: ViewState?) {
        pd ?: return
        model.configLiveData.value = null

        if (pd.isError) {
            binding.loadingView.showRetry()
            binding.loadingView.setOnRetryListener {
                model.loadAddressConfig()
            }
            return
        }

        fun addressDetail() {
            if (model.addressId != 0L) {
                binding.loadingView.showWaiting()
                model.loadAddressDetail(model.addressId)
            } else {
                prepareAddress()
            }
        }

        // Example: from "H5" with no Address and addressId 42 shows the waiting view and calls
        // loadAddressDetail(42); handleAddressResult then finishes the setup.
        val searchKeyword = model.searchKeyword
        when (searchKeyword) {
            "H5" -> {
                if (model.currentAddress == null) {
                    addressDetail()
                } else {
                    prepareAddress()
                }
            }

            else -> {
                prepareAddress()
            }
        }
    }

    private fun initView() {
        binding.loadingView.showWaiting()
    }

    /**
     * Sends up to two events to the given page, or to this activity when it is null. The
     * exit-action event is sent only outside isEditMode, and the duration event whenever
     * lastUpdateTime was set.
     */
    fun reportPageExit(eventPage: PageEventInfo?) {
        val eventPage = eventPage ?: this
        if (!model.isEditMode) {
            EventCenter.getInstance().logEvent(
                eventPage,
                "fill_in_address_exit_by_what_action",
                Gson().toJson(
                    FillInAddressActionDot(
                        model.step,
                        model.isDefault,
                        model.recentKeywords
                    )
                )
            )
        }

        if (model.lastUpdateTime > 0) {
            // Converts milliseconds to seconds as a float; for example, 2500 ms gives 2.5.
            val second: Float =
                (System.currentTimeMillis() - model.lastUpdateTime) / 1000.0f
            EventCenter.getInstance().logEvent(
                eventPage, "fill_in_address_page_duration", Gson().toJson(
                    FillInAddressDurationDot(model.isDefault, second)
                )
            )
        }
    }

    override fun logPageEventSelf(): Boolean {
        return true
    }

    /**
     * Returns null when no such fragment is added, in which case reportPageExit logs against the
     * activity itself.
     */
    fun findActiveFragment(): BaseFragment? {
        var activeFragment: BaseFragment? = null
        for (f in supportFragmentManager.fragments) {
            // The first added fragment that is both an Interface (back handler) and a BaseFragment
            // counts as active; there is no ordering beyond the fragment list.
            if (f.isAdded && f is Interface && f is BaseFragment) {
                activeFragment = f
                break
            }
        }
        return activeFragment
    }

    override fun onDestroy() {
        // Exit events are reported before super.onDestroy, while the fragments are still listed,
        // and only when the page is not being recreated for a configuration change.
        if (!isChangingConfigurations) {
            reportPageExit(findActiveFragment())
        }
        super.onDestroy()
    }

    fun showAddressFragment() {
        // A non-empty from value in edit mode forces editType 3 on the model's selected control
        // set, so those edits always open the V3 form. The write changes that shared object, so
        // later calls see type 3 as well.
        if (!TextUtils.isEmpty(model.searchKeyword) && model.isDefault) {
            val firstOrNull = model.selectedControlSet
            firstOrNull?.editType = 3
        }
        // editType picks the address form; 3 and unknown values use the V3 form
        val editType = model.selectedControlSet?.editType ?: 3
        // In edit mode every type except 1 resolves to AddAddressV3Activity; the other forms
        // appear only when isDefault is false. Example: editType 5 gives
        // LegacyAddressGuideFragment when adding and AddAddressV3Activity when editing.
        val f = when (editType) {
            1 -> AddressZipcodeVersionActivity()
            2 -> {
                if (model.isDefault) AddAddressV3Activity() else AddressGuideFragment()
            }

            5 -> {
                if (model.isDefault) AddAddressV3Activity() else LegacyAddressGuideFragment()
            }

            4,
            6 -> {
                if (model.isDefault) AddAddressV3Activity() else AddressType4Activity()
            }

            else -> AddAddressV3Activity()
        }
        // replace drops whatever form was in fl_container, so each call, including one from
        // onContinueClick, starts a new form instance.
        supportFragmentManager.beginTransaction().replace(R.id.fl_container, f).commit()
    }

    override fun onContinueClick() {
        showAddressFragment()
    }

    /**
     * Called once the config, and the detail when needed, is in. When not editing, any existing
     * Address is replaced by an empty one set to the app's region. callingCodeRegion then falls
     * back to region when blank, and that region is selected before the form is shown.
     */
    fun prepareAddress() {
        if (!model.isDefault) {
            model.currentAddress = Address()
            model.currentAddress?.region = AppInfoUtils.getRegion()
        }

        if (model.currentAddress?.callingCodeRegion.isNullOrEmpty()) {
            model.currentAddress?.callingCodeRegion =
                model.currentAddress?.region
        }

        model.selectRegion(model.currentAddress?.region)

        binding.loadingView.hide()
        showAddressFragment()
    }

    companion object {
        const val EXTRA_ADDRESS_LIST_EMPTY = "ADDRESS_LIST_EMPTY"
        const val EXTRA_IS_RADIO = "IS_RADIO"
        const val EXTRA_CHECKOUT_ADDRESS_ERROR = "CHECKOUT_ADDRESS_ERROR"
        const val EXTRA_CART_ID_LIST = "CART_ID_LIST"
        const val EXTRA_FROM_CHECKOUT = "FROM_CHECKOUT"
        const val EXTRA_IS_EDIT = "IS_EDIT"
        const val EXTRA_ADDRESS = "ADDRESS"
        const val EXTRA_ADDRESS_ID = "ADDRESS_ID"
        const val EXTRA_FROM = "from"
        const val EXTRA_BUSINESS_MAP = "business_map"

        /**
         * Opens the add flow. IS_EDIT is not set, so isDefault stays false and prepareAddress
         * builds a new Address.
         */
        @JvmStatic
        fun startAddAddress(
            addressListEmpty: Boolean,
            activity: Activity,
            radio: Boolean = false,
            cartIds: ArrayList<String>? = null,
            checkoutAddressError: String? = null,
            fromCheckout: Boolean
        ) {
            activity.startActivity(
                Intent(
                    activity,
                    CreateAddressActivity::class.java
                ).apply {
                    putExtra(EXTRA_ADDRESS_LIST_EMPTY, addressListEmpty)
                    putExtra(EXTRA_IS_RADIO, radio)
                    putExtra(EXTRA_CART_ID_LIST, cartIds)
                    putExtra(EXTRA_CHECKOUT_ADDRESS_ERROR, checkoutAddressError)
                    putExtra(EXTRA_FROM_CHECKOUT, fromCheckout)
                }
            )
        }

        /**
         * Opens the edit flow with the Address passed along, which satisfies the edit check in
         * onCreate whatever from holds.
         */
        @JvmStatic
        fun startEditAddress(
            activity: Activity,
            radio: Boolean = false,
            address: Address?,
            cartIds: ArrayList<String>? = null,
            checkoutAddressError: String? = null,
            from: String? = null,
            businessMap: HashMap<String, Any>? = null
        ) {
            activity.startActivity(
                Intent(
                    activity,
                    CreateAddressActivity::class.java
                ).apply {
                    putExtra(EXTRA_ADDRESS_ID, address?.id)
                    putExtra(EXTRA_IS_EDIT, true)
                    putExtra(EXTRA_IS_RADIO, radio)
                    putExtra(EXTRA_ADDRESS, address as java.io.Serializable?)
                    putExtra(EXTRA_CART_ID_LIST, cartIds)
                    putExtra(EXTRA_CHECKOUT_ADDRESS_ERROR, checkoutAddressError)
                    putExtra(EXTRA_FROM, from)
                    putExtra(EXTRA_BUSINESS_MAP, businessMap)
                }
            )
        }

        /**
         * Edits by id only, so no Address is sent. onCreate keeps the page open only when from is
         * "H5" and the id parses to a non-zero Long, and a null or empty id starts nothing.
         */
        @JvmStatic
        fun startEditAddressById(activity: Activity, addressId: String?, from: String?) {
            if (addressId.isNullOrEmpty()) return
            activity.startActivity(
                Intent(
                    activity,
                    CreateAddressActivity::class.java
                ).apply {
                    putExtra(EXTRA_ADDRESS_ID, addressId.toLongOrNull() ?: 0L)
                    putExtra(EXTRA_IS_EDIT, true)
                    putExtra(EXTRA_FROM, from)
                }
            )
        }
    }

    class StringListTypeReference : TypeReference<ArrayList<String?>?>()

    // Wraps a function as an observer; equality follows the wrapped function
    class FunctionObserver<T>(
        private val function: Function1<@JvmSuppressWildcards T?, Unit?>
    ) :
        ValueObserver<T>, FunctionAdapter {
        override fun getFunctionDelegate(): Function<*> = function

        override fun onChanged(t: T) {
            function(t)
        }

        /**
         * Two wrappers around the same function compare equal, and hashCode uses the same
         * delegate, so equal wrappers also hash alike.
         */
        override fun equals(other: Any?): Boolean {
            return if (other is ValueObserver<*> && other is FunctionAdapter) {
                getFunctionDelegate() == other.getFunctionDelegate()
            } else {
                false
            }
        }

        override fun hashCode(): Int {
            return getFunctionDelegate().hashCode()
        }
    }
}
