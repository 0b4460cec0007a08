/*
 * Shows a bottom-anchored dialog where the user picks an order and, for question types that need
 * it, items from that order, then reports the choice together with the question code as a string.
 * newInstance must create it, because onCreate reads the QuestionBean from the arguments and the
 * order callbacks depend on it. onActivityCreated wires the child SelectOrderAskFragment's skip,
 * order and no-order listeners to the two callbacks set by the host. The items path dismisses the
 * dialog before calling back, while the order and no-order paths call back without dismissing.
 */
package com.fd.mod.customservice.dialogs

import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import androidx.fragment.app.DialogFragment
import com.fd.mod.customservice.AppResources
import com.fd.mod.customservice.fragments.SelectItemFragment
import com.fd.mod.customservice.fragments.SelectOrderAskFragment
import com.fd.mod.customservice.models.Cart
import com.fd.mod.customservice.models.Order
import com.fd.mod.customservice.models.QuestionBean
import com.brimeto.android.dialog.BaseDialogFragment
import android.view.View
import com.fd.mod.customservice.R

class SelectAskInfoDialog : BaseDialogFragment() {


    /**
     * Set in onCreate, so any notify call made before onCreate would throw an
     * uninitialized-property exception.
     */
    private lateinit var mQuestionBean: QuestionBean
    private var onOrderSelected: ((order: Order?, problemType: String) -> Unit)? = null
    private var onItemsSelected: ((carts: List<Cart>, order: Order?, problemType: String) -> Unit)? = null

    /**
     * Passing null clears the callback, and every call site uses a safe call, so an unset callback
     * is ignored.
     */
    fun setOnOrderSelected(block: ((order: Order?, problemType: String) -> Unit)?) {
        this.onOrderSelected = block
    }

    fun setOnItemsSelected(block: ((carts: List<Cart>, order: Order?, problemType: String) -> Unit)?) {
        this.onItemsSelected = block
    }

    fun getOnOrderSelected(): ((order: Order?, problemType: String) -> Unit)? = onOrderSelected

    fun getOnItemsSelected(): ((carts: List<Cart>, order: Order?, problemType: String) -> Unit)? = onItemsSelected

    private fun notifyItemsSelected(carts: List<Cart>, order: Order?) {
        dismissAllowingStateLoss()
        // Dismissing first means the host's callback runs after the dismissal has been requested.
        onItemsSelected?.invoke(carts, order, mQuestionBean.code.toString())
    }

    private fun notifyOrderSelected(order: Order?) {
        // The dialog stays open here, unlike the items path.
        onOrderSelected?.invoke(order, mQuestionBean.code.toString())
    }

    override fun getLayoutResId() = AppResources.layout.dialog_select_ask_layout


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setWindowParam(Gravity.BOTTOM)


        // Back steps out of the item selection first, otherwise closes the dialog
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Only the press is handled and consumed by returning true, so the release of Back
                // falls through as unhandled.
                if (event.action == KeyEvent.ACTION_DOWN) {
                    if (childFragmentManager.backStackEntryCount >= 1) {
                        childFragmentManager.o1()

                    } else {
                        dismissAllowingStateLoss()
                    }
                    true
                } else false
            } else false

        }

        // The lookup by tag reuses a fragment the child manager has restored instead of adding a
        // second one, and the listeners below are set on whichever instance this returns.
        val orderAskFragment = childFragmentManager.findFragmentByTag("SelectOrderAskFragment") as? SelectOrderAskFragment
                ?: SelectOrderAskFragment().also {
                    childFragmentManager.beginTransaction()
                            .D(AppResources.id.container, it, "SelectOrderAskFragment")
                            .r()
                }

        // Skip is the only order-list path that closes the dialog, after reporting a null order.
        orderAskFragment.setOnSkipListener {
            notifyOrderSelected(null)
            dismissAllowingStateLoss()

        }
        orderAskFragment.setOnOrderSelectedListener { order ->

            if (mQuestionBean.shouldSelectItems()) {
                // The order id reaches SelectItemFragment as a string, and the chosen carts are
                // reported with that same order.
                val selectItemsFragment = SelectItemFragment.newInstance(order.id.toString()).also { frag ->
                    frag.setOnItemsSelectedListener {
                        notifyItemsSelected(it, order)
                    }

                }

                childFragmentManager.beginTransaction()
                        .y(orderAskFragment)
                        .f(AppResources.id.container, selectItemsFragment)
                        .o(null)
                        .r()
            } else {
                notifyOrderSelected(order)

            }
        }
        // A null order is reported here, but unlike skip the dialog is not dismissed.
        orderAskFragment.setOnNoOrderListener {

            notifyOrderSelected(null)

        }



        // Closing through iv_close calls neither callback.
        requireView().findViewById<View>(R.id.iv_close).setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, AppResources.style.DialogFromBottom)

        // The non-null assertion throws if the arguments or the QuestionBean are missing, which
        // happens when the dialog is built without newInstance.
        mQuestionBean = arguments?.getParcelable<QuestionBean>(PROBLEM_TYPE_KEY)!!
    }

    companion object {

        private const val PROBLEM_TYPE_KEY = "PROBLEM_TYPE"

        fun newInstance(questionBean: QuestionBean): SelectAskInfoDialog {

            return SelectAskInfoDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(PROBLEM_TYPE_KEY, questionBean)
                }
            }
        }

    }


}
