/*
 * Shows a centered dialog listing cancellation reasons taken from an OrderCancelReason and, on
 * confirm, sends the chosen reason's CancelType name to OrderCancelHelper.cancelOrderAsync for
 * orderSn. Construction runs the overridden setContentView, which binds the list and both buttons,
 * and then setupReasons fills the reason list and adapter. The yes button calls confirm, which
 * reads the adapter's selection and starts cancelOrder; the no button only dismisses. A successful
 * cancel broadcasts ORDER_CANCEL_SUCCESS and calls the listener given to setListener, and any
 * success response then dismisses the dialog.
 */
package com.fd.mod.orders.dialogs

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Pair
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fd.lib.widget.DialogParam
import com.brimeto.android.adapter.OrderCancelAdapter
import com.fd.mod.orders.models.CancelOrderResult
import com.fd.mod.orders.models.OrderCancelReason
import com.fd.mod.orders.R
import com.brimeto.android.dialog.LoadingDialog
import com.brimeto.android.ui.common.BaseActivity
import com.brimeto.android.view.Toaster
import unnamed.ColorResolver
import unnamed.DataResult
import unnamed.LifecycleBoundData
import unnamed.LocalBroadcaster
import unnamed.OrderCancelHelper
import unnamed.SimpleDialogFragment

/**
 * context must be a BaseActivity because init casts it; orderSn is the order sent with the cancel
 * request.
 */
class OrderCancelDialog(
    context: Context, var orderSn: String,
    private val cancelReason: OrderCancelReason?
) : Dialog(
    context
) {
    lateinit var mRecyclerView: RecyclerView
    lateinit var mYesTv: TextView
    lateinit var mNoTv: TextView
    /**
     * Each Pair holds the text shown in the list and the CancelType name sent as the cancel type.
     */
    var reasons: ArrayList<Pair<String, String>>? = null
    var adapter: OrderCancelAdapter? = null
    var mCancelListener: Listener? = null
    /**
     * Set from the cast context in init; it hosts the loading dialog, the error dialog and the
     * request callback.
     */
    var activity: BaseActivity

    /**
     * Names, not ordinals, are sent; reason1 to reason8 and other_reason map to these constants in
     * declaration order.
     */
    enum class CancelType {
        CUSTOMER_MISTAKE_ORDER,
        CUSTOMER_CANCEL_WRONG_ADDRESS,
        CUSTOMER_CANCEL_WRONG_PRODUCT,
        CUSTOMER_COD_COST_TOO_HIGH,
        CUSTOMER_ITEM_PRICE_CHANGE,
        CUSTOMER_STOCK_OUT,
        CUSTOMER_PREPARING_TIME_TOO_LONG,
        CUSTOMER_BUY_FROM_OTHER,
        CUSTOMER_OTHER
    }

    /**
     * Called after the server reports a successful cancel, just before this dialog dismisses
     * itself.
     */
    fun interface Listener {
        fun onCancel()
    }

    fun setListener(listener: Listener?) {
        mCancelListener = listener
    }

    init {
        // Throws ClassCastException if the context is not a BaseActivity.
        activity = context as BaseActivity
        // Must run before setupReasons: the override binds mRecyclerView, mYesTv and mNoTv, which
        // are lateinit and would throw if read first.
        setContentView(R.layout.dialog_order_cancel)
        val window = window
        window!!.setGravity(Gravity.CENTER)
        val layoutParams = window.attributes
        // Full width and content height, centered by the gravity set above.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = layoutParams
        setupReasons()
    }

    private fun cancelOrder(type: String) {
        // Stays disabled while the request runs so a second tap cannot send another cancel;
        // onFinish turns it back on.
        mYesTv.isEnabled = false
        val dialog = LoadingDialog(activity)
        dialog.show()
        OrderCancelHelper.cancelOrderAsync(orderSn, type,
                object : LifecycleBoundData<CancelOrderResult>(activity) {
                    override fun onError(e: DataResult<CancelOrderResult>) {
                        // onError itself does not dismiss this dialog, so the reasons stay on
                        // screen.
                        Toaster.show(e.msg)
                    }

                    override fun onFinish() {
                        // Re-enables the yes button and closes the loading dialog shown at the
                        // start of cancelOrder.
                        mYesTv!!.isEnabled = true
                        dialog!!.dismiss()
                    }

                    override fun onSuccess(data: CancelOrderResult) {
                        // A false cancelResult with an empty exceptionMessage shows nothing; in
                        // every branch this dialog is dismissed at the end.
                        if (data.cancelResult) {
                            LocalBroadcaster.getInstance().send(Intent("ORDER_CANCEL_SUCCESS"))
                            Toaster.show(R.string.suc)
                            mCancelListener?.onCancel()
                        } else if (!TextUtils.isEmpty(data.exceptionMessage)) {
                            SimpleDialogFragment
                                .create(
                                    DialogParam()
                                        .message(data.exceptionMessage)
                                        .title(data.exceptionTitle)
                                        .positiveButton(data.exceptionButton!!, null)
                                        .build()
                                )
                                .show(activity.supportFragmentManager, null)
                        }
                        dismiss()
                    }
                })
    }

    /**
     * Copies button texts, title and tip from cancelReason only when they are non-empty, leaving
     * the layout's text otherwise, then builds the reason list. With a null cancelReason the list
     * stays empty.
     */
    private fun setupReasons() {
        val layoutManager = LinearLayoutManager(context)
        mRecyclerView!!.setHasFixedSize(true)
        mRecyclerView!!.layoutManager = layoutManager
        reasons = ArrayList()
        cancelReason?.let {
            it.want_btn_text?.takeIf { it.isNotEmpty() }?.let {
                mNoTv!!.text = it
            }
            it.cancel_btn_text?.takeIf {it.isNotEmpty()}?.let {
                mYesTv!!.text = it
            }
            it.title?.takeIf { it.isNotEmpty() }?.let {
                findViewById<TextView>(R.id.tv_title)?.setText(it)
            }
            it.tip?.takeIf { it.isNotEmpty() }?.let {
                findViewById<TextView>(R.id.tv_tip)?.setText(it)
            }
            // Null or empty reasons are skipped, so list position need not match reason number:
            // with reason2 empty, position 1 holds reason3 paired with
            // CUSTOMER_CANCEL_WRONG_PRODUCT.
            reasons?.clear()
            it.reason1?.takeIf { it.isNotEmpty() }?.let {
                reasons!!.add(Pair(it.toString(), CancelType.CUSTOMER_MISTAKE_ORDER.name))
            }
            it.reason2?.takeIf { it.isNotEmpty() }?.let {
                reasons!!.add(Pair(it.toString(), CancelType.CUSTOMER_CANCEL_WRONG_ADDRESS.name))
            }
            it.reason3?.takeIf { it.isNotEmpty() }?.let {
                reasons!!.add(Pair(it.toString(), CancelType.CUSTOMER_CANCEL_WRONG_PRODUCT.name))
            }
            it.reason4?.takeIf { it.isNotEmpty() }?.let {
                reasons!!.add(Pair(it.toString(), CancelType.CUSTOMER_COD_COST_TOO_HIGH.name))
            }
            it.reason5?.takeIf { it.isNotEmpty() }?.let {
                reasons!!.add(Pair(it.toString(), CancelType.CUSTOMER_ITEM_PRICE_CHANGE.name))
            }
            it.reason6?.takeIf { it.isNotEmpty() }?.let {
                reasons!!.add(Pair(it.toString(), CancelType.CUSTOMER_STOCK_OUT.name))
            }
            it.reason7?.takeIf { it.isNotEmpty() }?.let {
                reasons!!.add(Pair(it.toString(), CancelType.CUSTOMER_PREPARING_TIME_TOO_LONG.name))
            }
            it.reason8?.takeIf { it.isNotEmpty() }?.let {
                reasons!!.add(Pair(it.toString(), CancelType.CUSTOMER_BUY_FROM_OTHER.name))
            }
            it.other_reason?.takeIf { it.isNotEmpty() }?.let {
                reasons!!.add(Pair(it.toString(), CancelType.CUSTOMER_OTHER.name))
            }
        }
        // The adapter receives this same list, so each row's Pair carries its CancelType name.
        adapter = OrderCancelAdapter(context, reasons)
        mRecyclerView!!.adapter = adapter
    }

    private fun loadDefaultReasons() {
        reasons?.clear()
        reasons!!.add(Pair(ColorResolver.getString(R.string.cancel1), CancelType.CUSTOMER_MISTAKE_ORDER.name))
        reasons!!.add(
            Pair(
                ColorResolver.getString(R.string.cancel2),
                CancelType.CUSTOMER_CANCEL_WRONG_ADDRESS.name
            )
        )
        reasons!!.add(
            Pair(
                ColorResolver.getString(R.string.cancel3),
                CancelType.CUSTOMER_CANCEL_WRONG_PRODUCT.name
            )
        )
        reasons!!.add(
            Pair(
                ColorResolver.getString(R.string.cancel4),
                CancelType.CUSTOMER_COD_COST_TOO_HIGH.name
            )
        )
        reasons!!.add(
            Pair(
                ColorResolver.getString(R.string.cancel5),
                CancelType.CUSTOMER_ITEM_PRICE_CHANGE.name
            )
        )
        reasons!!.add(Pair(ColorResolver.getString(R.string.cancel6), CancelType.CUSTOMER_STOCK_OUT.name))
        reasons!!.add(
            Pair(
                ColorResolver.getString(R.string.cancel7),
                CancelType.CUSTOMER_PREPARING_TIME_TOO_LONG.name
            )
        )
        reasons!!.add(
            Pair(
                ColorResolver.getString(R.string.cancel8),
                CancelType.CUSTOMER_BUY_FROM_OTHER.name
            )
        )
        reasons!!.add(Pair(ColorResolver.getString(R.string.other_reasons), CancelType.CUSTOMER_OTHER.name))
    }

    /**
     * With no selection it shows a prompt and sends nothing; otherwise the Pair's second value, a
     * CancelType name, becomes the cancel type.
     */
    fun confirm() {
        val pair = adapter!!.selectedItem
        if (pair == null) {
            Toaster.show(R.string.Please_Select)
            return
        }
        cancelOrder(pair.second)
    }

    // no
    fun closeDialog() {
        dismiss()
    }

    /**
     * Called from init; binds the views that the lateinit fields and setupReasons rely on, and
     * wires yes to confirm and no to closeDialog.
     */
    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        val decorView = window!!.decorView
        mRecyclerView = decorView.findViewById<RecyclerView>(R.id.rv)!!
        mYesTv = decorView.findViewById<TextView>(R.id.tv_yes)!!
        mYesTv!!.setOnClickListener { v: View? -> confirm() }
        mNoTv = decorView.findViewById<TextView>(R.id.tv_no)!!
        mNoTv!!.setOnClickListener { v: View? -> closeDialog() }
    }
}
