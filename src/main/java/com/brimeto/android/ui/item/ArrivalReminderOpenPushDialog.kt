/*
 * Shows a full-window dialog bound to an ArrivalReminderViewModel that it shares with the host
 * activity. The continue button hides the keyboard and sets subscribed on that model. The refuse
 * button cancels the dialog.
 */
package com.brimeto.android.ui.item

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.activityViewModels
import com.fd.mod.itemdetail.ItemDetailResources
import com.brimeto.android.ui.item.model.ArrivalReminderViewModel
import unnamed.ArrivalReminderViewModelFactory
import unnamed.BaseDialogFragment
import unnamed.DialogArrivalReminderOpenPushBinding
import unnamed.FixedWidthHelper
import unnamed.LayoutUtils
import unnamed.addTraceEventFromTag

class ArrivalReminderOpenPushDialog : BaseDialogFragment() {
    /**
     * The model is scoped to the activity, so every fragment of it gets the same instance. The
     * factory runs only on first creation: a missing ITEM extra becomes an empty string, while
     * SKU_ID may stay null.
     */
    private val viewModelLazy = activityViewModels<ArrivalReminderViewModel> {
        ArrivalReminderViewModelFactory(
            activity?.intent?.getStringExtra("ITEM") ?: "",
            activity?.intent?.getStringExtra("SKU_ID")
        )
    }
    @LayoutRes
    override fun getLayoutResId(): Int = com.fd.mod.itemdetail.R.layout.dialog_arrival_reminder_open_push

    /**
     * Set in onCreateView, and null before that.
     */
    private var binding: DialogArrivalReminderOpenPushBinding? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The !! calls throw if no dialog or window exists. The width is set to MATCH_PARENT first
        // so FixedWidthHelper can adjust it, then reassigning attributes applies the result.
        dialog!!.window!!.apply {
            val lp = attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            setGravity(Gravity.CENTER)
            FixedWidthHelper.applyWidth(context, lp)
            attributes = lp
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it sits in onCreate.
        setStyle(STYLE_NO_TITLE, ItemDetailResources.style.DialogFromBottom)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return DialogArrivalReminderOpenPushBinding
            .inflate(inflater, container, false)
            .also {
                it.viewModel = requireViewModel()
                // Lets LiveData used in the layout refresh while this fragment is alive.
                it.lifecycleOwner = this
                it.clickListener = ClickListener()
                binding = it
            }
            .root
    }

    inner class ClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            when (v.id) {
                ItemDetailResources.id.tv_refuse -> cancel()
                ItemDetailResources.id.tv_go_on -> {
                    activity?.let {
                        LayoutUtils.hideKeyboard(it.window.decorView)
                        // Nothing happens if the fragment is detached, and this branch leaves the
                        // dialog open.
                        requireViewModel().subscribed = true
                    }
                }
            }
            // Runs for every click, whether or not the id matched above.
            v.addTraceEventFromTag()
        }
    }

    /**
     * Creates the model on first use, so it must not be called before the fragment is attached to
     * an activity.
     */
    private fun requireViewModel(): ArrivalReminderViewModel {
        return viewModelLazy.value
    }
}
