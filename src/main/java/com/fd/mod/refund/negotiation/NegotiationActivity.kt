/*
 * Shows the negotiation history for one refund, identified by a reverse number taken from the
 * launching intent, and offers a button to leave a message. onCreate must set the reverse number
 * on the view model before it inflates the binding, registers the refresh receiver, wires the
 * views and starts the first load. Each load goes through NegotiationViewModel.loadHistory, and on
 * success the activity copies the view model's history list and button control into the adapter
 * and the binding. Loads repeat on a retry click or on a local "keyActionRefresh" broadcast.
 */
package com.fd.mod.refund.negotiation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSONObject
import com.fd.mod.refund.R
import com.brimeto.android.ui.common.BaseActivity
import com.brimeto.android.viewmodel.SimpleCallback
import unnamed.ActivityNegotiationBinding
import unnamed.BindingUtils
import unnamed.HistoryAdapter
import unnamed.LocalBroadcasts
import unnamed.Route
import unnamed.RouteRegistry

@Route("refund_negoti_history")
class NegotiationActivity : BaseActivity() {
    private val viewModel by viewModels<NegotiationViewModel>()
    /**
     * The adapter starts empty and gets its rows from bindHistory after each successful load.
     */
    private val adapter = HistoryAdapter(this, mutableListOf())

    /**
     * This is assigned only when a reverse number is present, so any code that touches it on the
     * finish() path throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: ActivityNegotiationBinding

    /**
     * The action string checked here must stay equal to the IntentFilter action registered in
     * onCreate, or the broadcasts will not trigger a reload.
     */
    private val refreshReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent?.action == "keyActionRefresh") {
                loadData()
            }
        }
    }

    /**
     * This needs mBinding to be assigned already, so onCreate calls it only after setContentView.
     */
    private fun initView() {

        with(mBinding) {
            commonHeaderView.backView.setOnClickListener(this@NegotiationActivity::onBackClicked)
            recyclerView.layoutManager = LinearLayoutManager(this@NegotiationActivity)
            recyclerView.adapter = adapter
            stateLayout.setOnRetryListener(this@NegotiationActivity::onRetryClicked)
            sendMsg.setOnClickListener(this@NegotiationActivity::onLeaveMessageClicked)
        }
    }

    /**
     * The success lambda receives the string the view model passes to onSuccess, which is the
     * response message, and hands it to bindHistory.
     */
    private fun loadData() {
        viewModel.loadHistory(SimpleCallback(this@NegotiationActivity, mBinding.stateLayout,
                { data ->
                    bindHistory(data)
                }))
    }

    /**
     * The data argument is not read here; the rows and buttons come from state the view model
     * filled before it reported success.
     */
    private fun bindHistory(data: String?) {

        adapter.setItems(viewModel.history)

        // buttonControl can be null when the response had no button entries.
        mBinding.bindButtons(viewModel.buttonControl)
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    private fun onRetryClicked(view: View) {
        loadData()
    }

    private fun onLeaveMessageClicked(view: View) {
        // The page logs a trace event after navigating, with a JSON payload holding the reverse
        // number, e.g. {"reverseNo":"R1"} for "R1".
        RouteRegistry.resolvePath("refund_leave_msg/{reverseNO}/${viewModel.reverseNo}").navigate(this)

        val json = JSONObject().apply {
            put("reverseNo", viewModel.reverseNo)
        }
        addTraceEvent("event_refund_detail_history_leavemessage_clicked", json.toJSONString())
    }

    override fun getPageName(): String = "refundNegoHistory"

    override fun getPageStaticUrl(): String {
        // For reverse number "R1" this gives "://refund_negoti_history/R1/".
        return "://refund_negoti_history/${viewModel.reverseNo}/"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // The intent extra wins, but an empty extra falls through to the URI query parameter of
        // the same name, e.g. extra "" with "?reverseNo=R9" yields "R9".
        val reverseNo = intent?.getStringExtra(reverseNoExtra).takeIf {
            !it.isNullOrEmpty()
        } ?: intent?.data?.getQueryParameter(reverseNoExtra)

        // With no reverse number from either source, the activity closes without setting content
        // or registering the receiver.
        if (!reverseNo.isNullOrEmpty()) {
            viewModel.reverseNo = reverseNo
            mBinding = BindingUtils.setContentView(this, R.layout.activity_negotiation)
            LocalBroadcasts.getInstance(this).registerReceiver(refreshReceiver, IntentFilter("keyActionRefresh"))
            initView()
            loadData()
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This undoes the registration made in onCreate.
        LocalBroadcasts.getInstance(this).unregisterReceiver(refreshReceiver)
    }

    companion object {
        /**
         * The same key names both the intent extra and the deep-link query parameter.
         */
        const val reverseNoExtra = "reverseNo"
    }
}
