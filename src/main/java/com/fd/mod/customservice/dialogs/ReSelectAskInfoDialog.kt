/*
 * Shows a dialog anchored at the bottom of the screen that lets the user pick an order and, when
 * the select type is 1, then items from that order, inside the dialog's own child container.
 * onActivityCreated sets up the back key, finds or creates the order step by tag, and attaches the
 * result listeners. Picking an order either reports it directly or swaps in SelectItemFragment on
 * the back stack. Results leave through SelectionListener, and the dialog closes after each one.
 * The chosen order id is kept in the arguments bundle, so an item step restored with the activity
 * can be wired up again.
 */
package com.fd.mod.customservice.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import com.fd.mod.customservice.AppResources
import com.fd.mod.customservice.AppResources.IdRes
import com.fd.mod.customservice.AppResources.LayoutIds
import com.fd.mod.customservice.fragments.SelectItemFragment
import com.fd.mod.customservice.fragments.SelectOrderAskFragment
import com.fd.mod.customservice.models.Cart
import com.fd.mod.customservice.models.Order
import com.fd.mod.customservice.viewmodels.ChatModelFactory
import com.fd.mod.customservice.viewmodels.IMChatModel
import com.brimeto.android.dialog.BaseDialogFragment
import com.fd.mod.customservice.R

class ReSelectAskInfoDialog : BaseDialogFragment() {

    /**
     * This is a plain field, so it is null after the fragment is recreated until a caller sets it
     * again; with no listener, a selection is dropped but the dialog still closes.
     */
    var listener: SelectionListener? = null

    /**
     * This model is scoped to the host activity, so it is shared with other fragments of that
     * activity.
     */
    val chatViewModel:IMChatModel by activityViewModels{ ChatModelFactory(mActivity) }

    /**
     * The result is delivered before the dialog closes. dismissAllowingStateLoss avoids the
     * exception a normal dismiss throws after the host has saved its state.
     */
    private fun dispatchCartsSelected(carts: List<Cart>, orderId: String) {
        listener?.onCartsSelected(carts, orderId)
        dismissAllowingStateLoss()
    }

    private fun dispatchOrderSelected(order: Order) {
        listener?.onOrderSelected(order)
        dismissAllowingStateLoss()
    }


    override fun getLayoutResId(): Int {
        return LayoutIds.dialog_reselect
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setWindowParam(Gravity.BOTTOM)

        dialog?.setOnKeyListener(object: DialogInterface.OnKeyListener{
            override fun onKey(dialogInterface: DialogInterface?, keyCode: Int, event: KeyEvent):Boolean {
                // Back is handled only on key down. It pops one child step, from the item step
                // back to the order step, or closes the dialog when no step is stacked. Returning
                // true stops the dialog's own cancel; key up returns false.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    when (event.getAction()) {

                        KeyEvent.ACTION_DOWN -> {
                            val fragmentManager = childFragmentManager
                            if (fragmentManager.backStackEntryCount >= 1) {
                                fragmentManager.popBackStack()
                            } else {
                                dismissAllowingStateLoss()
                            }
                            return true
                        }
                    }

                    return false

                }
                return false

            }
        })


        // A tag lookup reuses the order fragment that FragmentManager restores after recreation,
        // so a second copy is not added on top of it.
        var selectOrderAskFragment =
            childFragmentManager.findFragmentByTag("SelectOrderAskFragment") as? SelectOrderAskFragment

        if (null == selectOrderAskFragment) {
            selectOrderAskFragment = SelectOrderAskFragment.newInstance(true)
            childFragmentManager.beginTransaction()
                .add(IdRes.container, selectOrderAskFragment!!, "SelectOrderAskFragment")
                .commit()
        }

        // The listener is set on every call, because lambda listeners are not restored with the
        // fragment.
        selectOrderAskFragment.setOnOrderSelectedListener { order ->

            when {
                // If arguments are null, this comparison is false and the order is reported
                // directly.
                arguments?.getInt(ARG_SELECT_TYPE) == 1 -> {
                    // The id is saved in arguments so the restore path below can rebuild the
                    // item-step callback.
                    arguments?.putString(ARG_ORDER_ID, order.id.toString())
                    val selectItemFragment =
                        SelectItemFragment.newInstance(order.id.toString())
                    selectItemFragment.setOnCartsSelectedListener { carts ->
                        dispatchCartsSelected(carts, order.id.toString())
                    }

                    // The order step is removed and the item step is added on the back stack, so
                    // pressing back brings the order step back.
                    childFragmentManager.beginTransaction()
                        .remove(selectOrderAskFragment)
                        .replace(IdRes.container, selectItemFragment)
                        .addToBackStack(null)
                        .commit()
                }
                else -> {
                    dispatchOrderSelected(order)
                }
            }
        }

        // An item step restored with the activity gets its listener back here.
        val restoredItemFragment =
            childFragmentManager.findFragmentById(IdRes.container) as? SelectItemFragment
        // Both the restored item step and the saved id are needed to rebuild the callback.
        val restoredOrderId = arguments?.getString(ARG_ORDER_ID)
        if (restoredItemFragment != null && restoredOrderId != null) {
            restoredItemFragment.setOnCartsSelectedListener { carts ->
                dispatchCartsSelected(carts, restoredOrderId)
            }
        }

        // The view already exists by onActivityCreated, so requireView does not throw here.
        val btnClose: ImageView = requireView().findViewById(R.id.iv_close)
        btnClose.setOnClickListener {
            dismissAllowingStateLoss()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, AppResources.StyleIds.DialogFromBottom)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
    interface SelectionListener {
        fun onOrderSelected(order: Order)
        fun onCartsSelected(carts: List<Cart>, orderId: String)
    }

    companion object {
        // select type that continues to item selection after an order is picked
        const val SELECT_TYPE_ITEM = 1
        const val ARG_SELECT_TYPE = "SELECT_TYPE"
        private const val ARG_ORDER_ID = "ORDER_ID"

        /**
         * The default type 0 reports the picked order directly; create(SELECT_TYPE_ITEM) adds the
         * item step.
         */
        fun create(type: Int = 0): ReSelectAskInfoDialog {
            val d = ReSelectAskInfoDialog()
            val args = Bundle()
            args.putInt(ARG_SELECT_TYPE, type)
            d.arguments = args
            return d
        }
    }
}
