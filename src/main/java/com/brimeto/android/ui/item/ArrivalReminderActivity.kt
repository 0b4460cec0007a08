/*
 * Collects a phone number for an item's arrival reminder. The item and SKU ids come from the
 * launch intent and reach the view model through its factory, and onCreate restores the last saved
 * phone number. onCreate then shows a phone-edit dialog, or an open-push dialog when notifications
 * are off. After that, view model LiveData drive the screen: a progress signal reopens the phone
 * dialog, and the add result shows a toast and can close the screen. onResume swaps the push
 * dialog for the phone dialog once notifications turn on, and onDestroy saves the phone number.
 */
package com.brimeto.android.ui.item

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels

import com.drabebex.android.base.netclient.repository.Status
import com.fd.mod.itemdetail.R
import com.brimeto.android.model.RegionInfo
import com.brimeto.android.ui.common.BaseActivity
import com.brimeto.android.ui.item.model.ArrivalReminderViewModel
import com.brimeto.android.view.Toaster

import unnamed.ActivityArrivalReminderBinding
import unnamed.ArrivalReminderViewModelFactory
import unnamed.BridgeRegistry
import androidx.databinding.DataBindingUtil
import unnamed.PageHooks2
import unnamed.PreferenceStore
import com.google.firebase.annotations.PublicApi
import unnamed.Resource
import unnamed.Signal

class ArrivalReminderActivity : BaseActivity() {

    /**
     * Reuses a dialog fragment that the fragment manager already holds after recreation, so a
     * rotated screen does not stack a second copy; a new one is created only when none is found.
     */
    private val phoneEditDialog by lazy {
        supportFragmentManager.fragments.filterIsInstance<ArrivalReminderPhoneEditDialog>().firstOrNull()
            ?: createPhoneEditDialog()
    }

    private val openPushDialog by lazy {
        supportFragmentManager.fragments.filterIsInstance<ArrivalReminderOpenPushDialog>().firstOrNull()
            ?: createOpenPushDialog()
    }

    private val viewModel by viewModels<ArrivalReminderViewModel> { createViewModelFactory(this) }

    override fun shouldApplyNavigationBarInsets(): Boolean = true
    override fun setStatusBar() {}

    companion object {

        const val TAG = "ArrivalReminderActivity"
        const val REQUEST_CODE = 100
        const val PHONE_NUM_KEY = "arrival_reminder_phone_num"

        @JvmStatic
        @PublicApi
        fun start(context: Context, itemId: String, skuId: String? = null) {
            val intent = Intent(context, ArrivalReminderActivity::class.java).apply {
                putExtra("ITEM", itemId)
                putExtra("SKU_ID", skuId)
            }
            context.startActivity(intent)
        }

        /**
         * A missing item extra becomes an empty string, which onCreate treats as the signal to
         * finish at once.
         */
        private fun createViewModelFactory(activity: ArrivalReminderActivity) = activity.run {
            ArrivalReminderViewModelFactory(
                intent.getStringExtra("ITEM") ?: "",
                intent.getStringExtra("SKU_ID")
            )
        }

        private fun createOpenPushDialog(): ArrivalReminderOpenPushDialog {
            return ArrivalReminderOpenPushDialog()
        }

        private fun onPhoneDialogCancel(activity: ArrivalReminderActivity, di: DialogInterface) = activity.run {
            finish()
        }

        private fun onPushDialogCancel(activity: ArrivalReminderActivity, di: DialogInterface) = activity.run {
            finish()
        }

        private fun createPhoneEditDialog(): ArrivalReminderPhoneEditDialog {
            return ArrivalReminderPhoneEditDialog()
        }

        /**
         * Stores a number only when the calling code was actually in the text: with code "+65",
         * input "+6591234567" sets the phone to "91234567", while input without "+65" leaves the
         * phone unchanged.
         */
        private fun filterPhoneInput(activity: ArrivalReminderActivity, s: String?) = activity.run {
            if (s != null) {
                val code = viewModel.callingCode.value
                s.replace(code ?: "", "").let {
                    if (it == s) null else it
                }?.let {
                    viewModel.phone.set(it)
                }
            }
        }

        private fun onAddPhoneResult(activity: ArrivalReminderActivity, resource: Resource<Boolean?>?) = activity.run {
            // Null and LOADING resources are ignored, so only a final outcome shows a toast or
            // closes the screen.
            if (resource != null && resource.status != Status.LOADING) {
                if (resource.data == true) {
                    Toaster.show(R.string.arrival_reminder_phone_addSuccess)
                    phoneEditDialog.dismissAllowingStateLoss()
                    finish()
                } else {
                    // For error code 6005 the server's own message is shown; every other failure
                    // gets the generic add-failed text.
                    Toaster.show(if (resource.code == 6005) resource.message else activity.resources.getString(R.string.arrival_reminder_phone_addFail))
                    // On failure the screen closes only if the phone dialog is neither showing nor
                    // being removed, so a user still in the dialog can retry.
                    if (phoneEditDialog.dialog?.isShowing != true && !phoneEditDialog.isRemoving) {
                        finish()
                    }
                }
            }
        }

        private fun onReminderStatusChanged(activity: ArrivalReminderActivity, signal: Signal?) = activity.run {
            if (signal != null) {
                showPhoneEditDialog()
                // Clearing progress to null makes the observer's null guard skip it, so each
                // signal reopens the dialog only once.
                viewModel.progress.setValue(null)
            }
        }
    }

    private fun showPhoneEditDialog() {
        // The early return lets onCreate, the progress observer and onResume all call this without
        // showing the dialog twice.
        if (phoneEditDialog.dialog?.isShowing == true) {
            return
        }
        if (!phoneEditDialog.isRemoving) {
            phoneEditDialog.showSafely(supportFragmentManager, null)
            // Cancelling the dialog finishes the whole activity.
            phoneEditDialog.setCancelListener { onPhoneDialogCancel(this, it) }
            addTraceEvent("arrival_remminder_phone_show", null)
        }
    }

    private fun showOpenPushDialog() {
        if (openPushDialog.dialog?.isShowing == true) {
            return
        }
        if (!openPushDialog.isRemoving) {
            openPushDialog.showSafely(supportFragmentManager, null)
            openPushDialog.setCancelListener { onPushDialogCancel(this, it) }
            addTraceEvent("arrival_remminder_notification_show", null)
        }
    }

    private fun showReminderDialog() {
        // Which dialog appears depends on whether notifications are enabled, so a phone number is
        // only asked for once reminders can reach the user.
        if (BridgeRegistry.getInstance(PageHooks2::class.java).isNotificationEnabled()) {
            showPhoneEditDialog()
        } else {
            showOpenPushDialog()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Applies a region returned for REQUEST_CODE, and only when both the calling code and the
        // name are non-blank, so a partial pick leaves the current region as it is.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            val code = data?.getStringExtra("CODE")?.takeIf { it.isNotBlank() } ?: ""
            val name = data?.getStringExtra("NAME")?.takeIf { it.isNotBlank() } ?: ""
            if (code.isNotBlank() && name.isNotBlank()) {
                viewModel.region.setValue(RegionInfo().apply {
                    calling_code = code
                    this.name = name
                })
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Finishing here comes before the layout is set; onDestroy checks the same empty id to
        // skip saving.
        if (viewModel.itemId.isEmpty()) {
            finish()
            return
        }

        // load the stored phone number
        PreferenceStore.get(PHONE_NUM_KEY, "").toString().takeIf { it.isNotBlank() }?.let {
            viewModel.phone.set(it)
        }

        // strip the calling code from the observed input and store it as the phone number
        viewModel.message.observe(this) { filterPhoneInput(this, it) }

        @Suppress("INACCESSIBLE_TYPE")
        val binding =
            DataBindingUtil.setContentView<ActivityArrivalReminderBinding>(this, R.layout.activity_arrival_reminder).also {
                it.setViewModel(viewModel)
                it.setLifecycleOwner(this)
            }

        // On first creation a dialog is shown; after recreation the existing dialogs only get
        // their cancel listeners re-attached to this activity instance.
        if (savedInstanceState == null) {
            showReminderDialog()
        } else {
            phoneEditDialog.setCancelListener { onPhoneDialogCancel(this, it) }
            openPushDialog.setCancelListener { onPushDialogCancel(this, it) }
        }

        // handle status change
        viewModel.progress.observe(this) { onReminderStatusChanged(this, it) }

        // handle result from repository
        viewModel.result.observe(this) { onAddPhoneResult(this, it) }
    }

    /**
     * Saves the phone even when it is empty, so a cleared number also clears the stored one.
     */
    override fun onDestroy() {
        if (viewModel.itemId.isNotEmpty()) {
            PreferenceStore.put(PHONE_NUM_KEY, viewModel.phone.get() ?: "")
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // once flagged, check again whether notifications are enabled now
        if (viewModel.subscribed) {
            // The flag is reset before the check, so the dialog swap runs at most once each time
            // the flag is set.
            viewModel.subscribed = false
            if (BridgeRegistry.getInstance(PageHooks2::class.java).isNotificationEnabled()) {
                openPushDialog.dismiss()
                showPhoneEditDialog()
            }
        }
    }
}
