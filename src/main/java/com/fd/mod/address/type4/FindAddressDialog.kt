/*
 * A full-height bottom dialog that looks up an address through Google Places autocomplete. While
 * the input has focus, each edit schedules a search 300 ms later. The search fetches predictions
 * for the view model's selected region and shows them in a popup under the input. Picking a
 * prediction fetches the place details, serializes its address components and location to JSON,
 * and asks the shared AddAddressViewModel to match them. The result arrives through
 * googleMatchTask; a match is copied into the model, the listener is told and the dialog closes. A
 * waiting dialog is shown from the place fetch until the match finishes.
 */
package com.fd.mod.address.type4

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.KeyboardUtils
import com.fd.mod.address.R
import com.fd.mod.address.add.AddAddressViewModel
import com.fd.mod.address.model.Geometry
import com.fd.mod.address.model.GoogleAddressComponent
import com.fd.mod.address.model.GoogleAddressMatchParam
import com.fd.mod.address.model.GoogleLocation
import com.fd.mod.address.model.GoogleOriginAddress
import com.fd.mod.location.GooglePlaceHelper
import com.brimeto.android.ui.trade.model.address.Address
import com.brimeto.android.view.Toaster
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.gson.Gson
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import unnamed.AddressPredictionPopup
import unnamed.BaseBottomDialog
import androidx.databinding.DataBindingUtil
import unnamed.DensityUtils2
import unnamed.DialogFindAddressBinding
import unnamed.dismissWaitingDialog
import androidx.lifecycle.lifecycleScope
import unnamed.setSearchHint
import unnamed.showWaitingDialog

class FindAddressDialog : BaseBottomDialog<DialogFindAddressBinding>() {
    /**
     * Host callbacks. onAttach takes them from the activity first, then from the parent fragment,
     * otherwise leaves them null so every call is skipped.
     */
    interface Listener {
        fun onMatchCompleted()

        fun onPlaceSelected(place: Place)
    }

    /**
     * Scoped to the activity in onCreate, so the matched address is written where the host screen
     * reads it; views and callbacks must not use it before onCreate.
     */
    private lateinit var model: AddAddressViewModel
    private var listener: Listener? = null
    /**
     * Created on the first non-empty prediction list and reused afterwards, so its size comes from
     * the input's width and height at that moment.
     */
    private var popup: AddressPredictionPopup? = null
    /**
     * The in-flight prediction request; each performSearch cancels it so a slow older response
     * cannot replace newer predictions.
     */
    private var searchJob: Job? = null
    private val searchWatcher: TextWatcher = SearchTextWatcher()
    /**
     * scheduleSearch clears every callback on this handler, so it must hold nothing but the
     * pending search.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * 7 dp converted to pixels once, passed to each updatePredictions call as the popup offset.
     */
    private val offsetPx = DensityUtils2.dpToPx(7f).toInt()

    private fun onQueryChanged() {
        scheduleSearch()
    }

    fun scheduleSearch() {
        // Debounce: only search 300 ms after the last change
        handler.removeCallbacksAndMessages(null)
        // Example: keystrokes at 0, 100 and 250 ms give a single search at 550 ms, using whatever
        // text the field holds then.
        handler.postDelayed({ this.performSearch() }, 300)
    }

    private fun performSearch() {
        searchJob?.cancel()
        val editText: EditText = dataBindingChecked.addressInput
        val text = editText.getText().toString().trim()
        // Empty text or a field that has lost focus closes any open suggestions instead of
        // querying.
        if (TextUtils.isEmpty(text) || !editText.hasFocus()) {
            if (popup != null) popup!!.dismiss()
            return
        }

        // The request waits while the dialog is not started; any failure is swallowed, leaving the
        // popup as it was.
        searchJob = lifecycleScope.launchWhenStarted {
            try {
                val predictions = GooglePlaceHelper.findAutocompletePredictions(
                    text, model.selectedRegion, "address"
                )
                if (predictions.isEmpty()) {
                    if (popup != null) popup!!.dismiss()
                    return@launchWhenStarted
                }
                // Choosing a prediction first clears focus, which hides the close icon through
                // updateFocusState, and then fetches the place; the second callback only clears
                // focus.
                if (popup == null) {
                    popup = AddressPredictionPopup(
                        requireContext(),
                        this@FindAddressDialog.layoutInflater,
                        editText.getWidth(),
                        editText.getHeight(),
                        { prediction: AutocompletePrediction ->
                            editText.clearFocus()
                            fetchPlace(prediction)
                        },
                        {
                            editText.clearFocus()
                        }
                    )
                }
                if (popup != null) {
                    // Focus is read again here because it may have changed while the request was
                    // in flight.
                    popup!!.updatePredictions(editText, predictions, editText.hasFocus(), offsetPx)
                }
            } catch (anyE: Exception) {
            }
        }
    }

    /**
     * On success this returns before hideProgress, so the waiting dialog stays up until
     * onMatchFinished; a missing addressComponents or an exception hides it here instead.
     */
    private fun fetchPlace(prediction: AutocompletePrediction) {
        showProgress()
        lifecycleScope.launchWhenStarted {
            try {
                val place = GooglePlaceHelper.fetchPlace(prediction.placeId, "address")
                if (place.addressComponents != null) {
                    // Each Places component is copied to name, short name and types for
                    // serialization.
                    val googleAddressComponent: List<GoogleAddressComponent> =
                        place.addressComponents!!.asList()
                            .map { it -> GoogleAddressComponent(it.name, it.shortName, it.types) }
                    // A place without a location still yields a Geometry, with a null location
                    // inside.
                    val geometry = Geometry(
                        if (place.location != null) GoogleLocation(
                            place.location!!.latitude,
                            place.location!!.longitude
                        ) else null
                    )
                    val response = GoogleOriginAddress(googleAddressComponent, geometry)
                    // The listener hears about the place before matching starts, so it gets the
                    // place even if the match later fails.
                    listener?.onPlaceSelected(place)
                    // The prediction's primary text and the JSON go in the match parameter; the
                    // raw location is passed alongside.
                    model.matchGoogleAddress(
                        GoogleAddressMatchParam(
                            prediction.getPrimaryText(null).toString(), Gson().toJson(response)
                        ), place.location
                    )
                    return@launchWhenStarted
                }
            } catch (e: Exception) {
                // After cancellation no toast is shown and the progress is not touched.
                if (isActive) {
                    Toaster.showError(e)
                }
            }
            if (isActive) {
                hideProgress()
            }
        }
    }

    private fun showProgress() {
        showWaitingDialog(childFragmentManager)
    }

    private fun hideProgress() {
        dismissWaitingDialog(childFragmentManager)
    }

    /**
     * Uses viewLifecycleOwner, so it must run after the view exists, as onViewCreated does.
     */
    private fun observeAddressMatch() {
        model.googleMatchTask.observe(
            viewLifecycleOwner,
            this::onAddressMatched,
            this::onLoading,
            this::onNoMatch,
            this::onMatchError,
            this::onMatchFinished
        )
    }

    private fun onLoading() {
    }

    private fun onNoMatch() {
    }

    private fun onMatchError(o: Any?) {
        Toaster.showError(o)
    }

    private fun onMatchFinished() {
        hideProgress()
    }

    /**
     * The trace id is kept only when the match carries fail tips and cleared otherwise, before the
     * model copies the address.
     */
    private fun onAddressMatched(address: Address) {
        if (address.matchFailTips != null) {
            model.currentAddress?.traceId = address.traceId
        } else {
            model.currentAddress?.traceId = null
        }

        model.copyFromAddress(address)
        // A match with a non-empty state records the "google_match" keyword.
        if (!TextUtils.isEmpty(address.state)) {
            model.recentKeywords.add("google_match")
        }
        listener?.onMatchCompleted()
        dismissAllowingStateLoss()
    }

    /**
     * Both mainLayout and searchIcon clicks dismiss the dialog. Focus and keyboard are requested
     * 100 ms later so the input is attached first.
     */
    private fun initView() {
        model.setSearchHint(dataBindingChecked.addressInput)
        dataBindingChecked.mainLayout.setOnClickListener(View.OnClickListener { v: View -> this.onBackClicked(v) })
        dataBindingChecked.searchIcon.setOnClickListener(View.OnClickListener { v: View -> this.onCloseClicked(v) })
        dataBindingChecked.closeIcon.setOnClickListener(View.OnClickListener { v: View -> this.clearSearchText(v) })
        dataBindingChecked.addressInput.setOnFocusChangeListener { v: View, hasFocus: Boolean -> this.onFocusChange(v, hasFocus) }
        dataBindingChecked.addressInput.setOnClickListener(View.OnClickListener { v: View -> this.onEditTextClicked(v) })
        dataBindingChecked.addressInput.postDelayed({ this.focusAndShowKeyboard() }, 100)
    }

    private fun focusAndShowKeyboard() {
        dataBindingChecked.addressInput.requestFocus()
        KeyboardUtils.showSoftInput(dataBindingChecked.addressInput)
    }

    private fun onBackClicked(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onCloseClicked(view: View) {
        dismissAllowingStateLoss()
    }

    /**
     * Removing and then adding keeps exactly one watcher registered. Clearing the text therefore
     * reaches afterTextChanged, which hides the close icon and, while focused, schedules a search
     * that closes the popup.
     */
    private fun clearSearchText(view: View) {
        dataBindingChecked.addressInput.removeTextChangedListener(searchWatcher)
        dataBindingChecked.addressInput.addTextChangedListener(searchWatcher)
        dataBindingChecked.addressInput.setText("")
    }

    private fun onFocusChange(view: View, hasFocus: Boolean) {
        updateFocusState(hasFocus)
    }

    private fun onEditTextClicked(view: View) {
        updateFocusState(dataBindingChecked.addressInput.hasFocus())
    }

    /**
     * Runs on every focus change and input click. Removing first stops the watcher being added
     * twice, and the immediate search shows suggestions for text already in the field.
     */
    fun updateFocusState(hasFocus: Boolean) {
        if (hasFocus) {
            dataBindingChecked.addressInput.removeTextChangedListener(searchWatcher)
            dataBindingChecked.addressInput.addTextChangedListener(searchWatcher)
            onQueryChanged()
            if (!TextUtils.isEmpty(dataBindingChecked.addressInput.getText())) {
                dataBindingChecked.closeIcon.setVisibility(View.VISIBLE)
            }
        } else {
            dataBindingChecked.closeIcon.setVisibility(View.GONE)
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.dialog_find_address
    }

    override fun getTitle(): String {
        return ""
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Stretch the dialog content to full height
        val layoutParams = getView()?.getLayoutParams() as? FrameLayout.LayoutParams
        if (layoutParams != null) {
            layoutParams.height = -1
            getView()?.setLayoutParams(layoutParams)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity wins when both the activity and the parent fragment implement Listener.
        listener = if (context is Listener) context
        else if (this.parentFragment is Listener) this.parentFragment as Listener
        else null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model = ViewModelProvider(requireActivity()).get(
            AddAddressViewModel::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated from getContentLayoutId and handed to setDataBinding before the root is read
        // back through dataBindingChecked.
        val dataBinding: DialogFindAddressBinding =
            DataBindingUtil.inflate(inflater, getContentLayoutId(), container, false)
        setDataBinding(dataBinding)
        return dataBindingChecked.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeAddressMatch()
    }

    private inner class SearchTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        /**
         * Searches run only while focused, so text set without focus does not query.
         */
        override fun afterTextChanged(s: Editable?) {
            if (dataBindingChecked.addressInput.hasFocus()) {
                onQueryChanged()
            }
            // The close icon shows only for non-empty text in a focused field.
            if (!TextUtils.isEmpty(s) && dataBindingChecked.addressInput.hasFocus()) {
                dataBindingChecked.closeIcon.setVisibility(View.VISIBLE)
            } else {
                dataBindingChecked.closeIcon.setVisibility(View.GONE)
            }
        }
    }

    companion object {
        const val TAG: String = "FindAddressDialog"

        /**
         * Reuses a fragment already under TAG and does nothing if it is added, so repeated calls
         * never show two dialogs; otherwise it creates one with empty arguments.
         */
        fun show(fm: FragmentManager) {
            var dialog = fm.findFragmentByTag(TAG) as? FindAddressDialog
            if (dialog != null) {
                if (dialog.isAdded) return
            } else {
                dialog = FindAddressDialog()
                val args = Bundle()
                dialog.setArguments(args)
            }
            dialog.show(fm, TAG)
        }

        /**
         * Does nothing when no added dialog is found under TAG.
         */
        fun dismiss(fm: FragmentManager) {
            val fragment = fm.findFragmentByTag(TAG) as? FindAddressDialog
            if (fragment != null && fragment.isAdded) {
                fragment.dismissAllowingStateLoss()
            }
        }
    }
}
