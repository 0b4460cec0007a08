/*
 * Lists the installment plans of one payment method and hands the chosen plan to the
 * activity-scoped CashPayViewModel. newInstance packs the payment method into the arguments, and
 * onViewCreated reads it back. onViewCreated then fills InstallmentAdapter2 and wires the
 * selection callbacks that set the confirm button's selected state. Confirming either shows an
 * error or posts an OneyInstallPayInfo event. A countdown group stays visible while the stored
 * expiry lies ahead, and onStart and onStop bracket a timing trace.
 */
package com.fd.mod.trade

import android.graphics.Rect
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.mod.trade.model.DataHolder
import com.fd.mod.trade.model.OneyInstallPayInfo
import com.fd.mod.trade.model.pay.PaymentMethod
import com.fd.mod.trade.viewmodels.CashPayViewModel
import com.brimeto.android.view.CountdownView
import unnamed.BaseFragment
import unnamed.DensityUtils2
import unnamed.FragmentOneyInstallmentBinding
import unnamed.InstallmentAdapter2
import unnamed.OneyPlanItemBinding
import unnamed.SingleEvent
import unnamed.ViewUtils3

class OneyInstallmentFragment : BaseFragment() {

    companion object {
        const val ARG_PAY_METHOD = "PAY_METHOD"
        const val ARG_EXPIRED_TIME = "EXPIRED_TIME"

        /**
         * onViewCreated force-reads the payment method stored here with !!, so a fragment whose
         * arguments lack it crashes once its view is created.
         */
        fun newInstance(paymentMethod: PaymentMethod, orderExpiredTime: Long): OneyInstallmentFragment {
            return OneyInstallmentFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_PAY_METHOD, paymentMethod)
                    putLong(ARG_EXPIRED_TIME, orderExpiredTime)
                }
            }
        }
    }

    /**
     * The view model is scoped to the hosting activity, so this fragment shares one instance with
     * the activity. It supplies the cashier data and receives the confirmed plan.
     */
    private val viewModelLazy by activityViewModels<CashPayViewModel>()
    private lateinit var viewBinding: FragmentOneyInstallmentBinding
    private lateinit var adapter: InstallmentAdapter2
    /**
     * onStart resets this value, so the stop trace measures time since the fragment last started,
     * not since it was built.
     */
    private var startTime = System.currentTimeMillis()
    /**
     * A successful confirm sets this flag and each onStop trace clears it, so the leave flag
     * covers only one start/stop span.
     */
    private var paymentSelected = false

    /**
     * This is only a visual state; the confirm handler re-checks the adapter before acting.
     */
    private fun updateSelectedState() {
        viewBinding.tvConfirm.isSelected = adapter.isInfoAndPlanSelected()
    }

    /**
     * This does the same check as updateSelectedState; it takes the row index so it fits the
     * adapter's onItemSelected callback.
     */
    private fun updateSelectedStateForPlan(index: Int) {
        viewBinding.tvConfirm.isSelected = adapter.isInfoAndPlanSelected()
    }

    private fun onBackClick(v: View) {
        activity?.supportFragmentManager?.popBackStack()
    }

    /**
     * The group hides when the countdown ends rather than staying on screen at zero.
     */
    private fun hideCountdownGroup(countDownView: CountdownView) {
        ViewUtils3.hide(viewBinding.groupCountdown)
    }

    private fun updateCountdown() {
        // expiry is kept as an elapsed-realtime timestamp
        val expiredMs = viewModelLazy.requestId
        // For an expiry 90000 ms beyond the current elapsed-realtime clock, the offset is 90000
        // and the countdown starts at 90 seconds. An offset of zero or less means the order has
        // already expired.
        val offset = expiredMs - SystemClock.elapsedRealtime()
        if (offset > 0) {
            ViewUtils3.show(viewBinding.groupCountdown)
            viewBinding.countdownView.start(offset)
            viewBinding.countdownView.setStopWhenDetached(true)
            viewBinding.countdownView.setOnCountdownEndListener(this::hideCountdownGroup)
        } else {
            ViewUtils3.hide(viewBinding.groupCountdown)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentOneyInstallmentBinding.inflate(inflater, container, false)
        viewBinding.ivBack.setOnClickListener(this::onBackClick)
        return viewBinding.root
    }

    override fun onStart() {
        super.onStart()
        startTime = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        // A start at 1000 ms and a stop at 6000 ms gives a time of 5000. The orderNo is null when
        // there is no cashier data.
        addTraceEvent(
            "payment_oney_num_selected_time",
            GsonHolder.gson().toJson(
                mapOf(
                    "time" to (System.currentTimeMillis() - startTime),
                    "leave" to if (paymentSelected) 1 else 0,
                    "orderNo" to viewModelLazy.cashierData?.orderNo
                )
            )
        )
        paymentSelected = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val paymentMethod: PaymentMethod = arguments?.getParcelable<PaymentMethod>(ARG_PAY_METHOD)!!

        adapter = InstallmentAdapter2()
        // The rows are rebuilt from scratch. Type 1 holds the address, type 2 has no payload, and
        // each plan adds a type 3 row; with no plans, only two rows exist.
        adapter.items.clear()
        adapter.items.add(DataHolder(1, viewModelLazy.cashierData?.address))
        adapter.items.add(DataHolder(2, null))
        paymentMethod.oneyInstallmentPlans?.forEach {
            adapter.items.add(DataHolder(3, it))
        }
        adapter.onItemSelected = this::updateSelectedStateForPlan
        adapter.onEditClick = this::updateSelectedState

        with(viewBinding) {
            tvConfirm.isSelected = adapter.isInfoAndPlanSelected()
            rvInstallment.layoutManager = LinearLayoutManager(activity)
            rvInstallment.adapter = adapter
            rvInstallment.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    val pos = parent.getChildViewHolder(view).bindingAdapterPosition
                    // only plan rows get side and bottom spacing
                    if (adapter.getItemViewType(pos) == 3) {
                        outRect.set(DensityUtils2.dp2px(16f), 0, DensityUtils2.dp2px(16f), DensityUtils2.dp2px(12f))
                    }
                }
            })
            tvConfirm.setOnClickListener {
                // The button stays disabled until the postDelayed call below re-enables it one
                // second later, so rapid taps cannot post duplicate events.
                tvConfirm.isClickable = false

                // With no info holder, nothing is confirmed and only the click lock is released.
                adapter.infoHolder?.apply {
                    if (!adapter.isInfoAndPlanSelected()) {
                        showError()
                    } else {
                        paymentSelected = true
                        // The number, principal and interval are read as the text the row
                        // displays, so they keep its formatting.
                        val (num, principal, interval) = (binding as OneyPlanItemBinding).let { item ->
                            Triple(item.tvNum.text.toString(), item.tvPrincipal.text.toString(), item.tvInterval.text.toString())
                        }

                        addTraceEvent(
                            "payment_oney_num_selected",
                            GsonHolder.gson()
                                .toJson(
                                    mapOf(
                                        "num" to adapter.selectedIndex,
                                        "orderNo" to viewModelLazy.cashierData?.orderNo
                                    )
                                )
                        )

                        // The event goes to the shared LiveData, where observers in the activity
                        // scope receive the selection.
                        viewModelLazy.oneyInstallLiveData.value = SingleEvent(
                            OneyInstallPayInfo(
                                paymentMethod,
                                adapter.selectedIndex,
                                principal,
                                interval,
                                num
                            )
                        )
                    }
                }
                tvConfirm.postDelayed({
                    tvConfirm.isClickable = true
                }, 1000)
            }
        }

        // This runs after the binding exists and reads the expiry from the view model each time
        // the view is created.
        updateCountdown()
    }
}
