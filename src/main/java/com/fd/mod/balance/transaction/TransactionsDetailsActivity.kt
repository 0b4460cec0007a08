/*
 * Shows the detail of one balance transaction, loaded either by a refund id or by a reverse
 * number. onCreate reads the key from a deep-link URI or an intent extra into the
 * TransactionDetailHolder view model, builds the binding and adapter, then starts one of two
 * loads. Both loads run in lifecycleScope. On error they show retry and a toast; on success they
 * hide the loading view and pass the data to the adapter. Local broadcasts for order cancel and
 * withdraw-apply-done reload the transaction detail, and the receiver is unregistered in
 * onDestroy.
 */
package com.fd.mod.balance.transaction

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import com.fd.mod.balance.BalanceTasks
import com.fd.mod.balance.model.TransactionDetailData
import com.fd.mod.wallet.R
import com.fd.mod.wallet.model.RefundCreditCardDetail
import com.brimeto.android.ui.common.BaseActivity
import com.brimeto.android.view.Toaster
import com.google.gson.JsonObject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import unnamed.ContactUsBinding
import unnamed.AppProvider
import unnamed.BindingUtils
import unnamed.BridgeRegistry
import unnamed.CustomerServiceProvider
import unnamed.FragmentViewUtils
import unnamed.LocalBroadcaster
import unnamed.Route
import unnamed.RouteRegistry
import unnamed.TransactionDetailHolder
import unnamed.lifecycleScope
import unnamed.toTransactionDetail

/**
 * 交易流水详情，依赖：
 * 1. model [TransactionDetailHolder]
 * 2. adapter [TransactionDetailAdapter]
 */
@Route(value = ["transaction/detail", "refund_transaction"])
class TransactionsDetailsActivity : BaseActivity() {

  private lateinit var model: TransactionDetailHolder
  private lateinit var binding: ContactUsBinding
  private lateinit var adapter: TransactionDetailAdapter
  private var detailJob: Job? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Obtained before readIntentData, which writes the ids into it.
    model = ViewModelProvider(this)[TransactionDetailHolder::class.java]
    readIntentData()
    // Must be set before the adapter and initView, which use its views.
    binding = BindingUtils.setContentView(this, R.layout.activity_transactions_details)
    adapter = TransactionDetailAdapter(
      this,
      binding.recyclerView,
      { list, index -> openImageGallery(list, index) },
      { onContactClicked(it) })
    initView()
    LocalBroadcaster.getInstance().register(receiver, "ORDER_CANCEL_SUCCESS", "action_withdraw_apply_done")
    // A non-empty refundId selects the transaction request; for example host "transaction" with
    // last segment "123" loads by "123". Otherwise the reverse number is used.
    if (!model.refundId.isNullOrEmpty()) {
      loadTransactionDetail()
    } else {
      loadReverseAssetDetail()
    }
  }

  private fun readIntentData() {
    val uri = intent.data
    if (uri != null) {
      // A "refund_transaction" URI leaves refundId null, so the reverse-asset path is taken. Any
      // other host sets neither field.
      when (uri.host) {
        "transaction" -> {
          model.refundId = uri.lastPathSegment
        }
        "refund_transaction" -> {
          model.refundRemark = uri.getQueryParameter("reverseNo")
        }
      }
    } else {
      // Without a URI the key comes from the extra put by start().
      model.refundRemark = intent.getStringExtra(EXTRA_REVERSE_NO)
    }
  }

  private fun initView() {
    binding.backButton.setOnClickListener { onBackClicked(it) }
    // Retry repeats the same refundId-based choice as onCreate.
    binding.loadingView.setOnRetryListener { retryLoad(it) }
    binding.loadingView.showWaiting()
    BridgeRegistry.getInstance(CustomerServiceProvider::class.java)
      .bindContactUs(
        this,
        pageName,
        binding.serviceIcon,
        null,
        null)
  }

  private fun openImageGallery(list: ArrayList<String>, index: Int) {
    FragmentViewUtils.openImageGallery(this, list, index)
  }

  private fun onBackClicked(v: View) {
    onBackPressed()
  }

  private fun retryLoad(v: View) {
    if (!model.refundId.isNullOrEmpty()) {
      loadTransactionDetail()
    } else {
      loadReverseAssetDetail()
    }
  }

  private fun onContactClicked(url: String) {
    RouteRegistry.resolvePath(url).navigate(this)
    // The trace fields come from the last loaded transactionDetail. They stay null when only the
    // reverse detail was loaded.
    addTraceEvent(
      "event_account_balance_waterdetails_withdraw_contact_clicked", JsonObject()
        .apply {
          addProperty("id", model.refundId)
          addProperty("type", model.transactionDetail?.type)
          addProperty("status", model.transactionDetail?.status)
          addProperty("accountTag", model.transactionDetail?.accountTag)
          addProperty("sn", model.transactionDetail?.sn)
        }.toString())
  }

  /**
   * Both actions reload only the transaction detail. That call does nothing when refundId is
   * empty.
   */
  var receiver: BroadcastReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
      when (intent.action) {
        "ORDER_CANCEL_SUCCESS",
        "action_withdraw_apply_done" -> loadTransactionDetail()
        else -> {}
      }
    }

  }

  private fun loadReverseAssetDetail() {
    // With an empty remark no request is made and the loading view keeps its current state.
    if (!model.refundRemark.isNullOrEmpty()) {
      lifecycleScope.launch {
        val result = BalanceTasks.getReverseAssetDetail(model.refundRemark)
        // The result is cast as nullable, and the null case still reaches toTransactionDetail.
        val detail = result.res as RefundCreditCardDetail?
        val err = result.err
        if (err != null) {
          binding.loadingView.showRetry()
          Toaster.showError(err)
          return@launch
        } else {
          binding.loadingView.hide()
          model.creditCardDetail = detail
          adapter.setData(detail.toTransactionDetail())
        }
      }
    }
  }

  private fun loadTransactionDetail() {
    if (!model.refundId.isNullOrEmpty()) {
      // Cancels any earlier request, so repeated broadcasts do not race and only the newest
      // response updates the adapter.
      detailJob?.cancel()
      detailJob = lifecycleScope.launch {
        val result = BalanceTasks.getTransactionDetail(model.refundId)
        val data = result.res as TransactionDetailData?
        val err = result.err
        if (err != null) {
          binding.loadingView.showRetry()
          Toaster.showError(err)
          return@launch
        } else {
          binding.loadingView.hide()
          // Kept in the model so onContactClicked can report the same type, status, tag and sn.
          model.transactionDetail = data
          adapter.setData(data)
          addTraceEvent(
            "event_account_balance_voucher_waterdetails_showed", JsonObject()
              .apply {
                addProperty("id", model.refundId)
                addProperty("type", model.transactionDetail?.type)
                addProperty("status", model.transactionDetail?.status)
                addProperty("accountTag", model.transactionDetail?.accountTag)
                addProperty("sn", model.transactionDetail?.sn)
              }.toString())
        }
      }
    }
  }

  override fun getPageName(): String {
    return "transactionDetail"
  }

  override fun getPageStaticUrl(): String {
    return AppProvider.environment.getScheme() + "://transaction/detail/"
  }

  /**
   * Null in the reverse-number flow, since refundId is then unset.
   */
  override fun getApar(): String? {
    return model.refundId
  }

  override fun onDestroy() {
    super.onDestroy()
    // Pairs with the register call in onCreate.
    LocalBroadcaster.getInstance().unregister(receiver)
  }

  companion object {
    const val EXTRA_REVERSE_NO = "reverseNo"

    /**
     * A null reverseNo still starts the activity; loadReverseAssetDetail then skips the request.
     */
    fun start(activity: AppCompatActivity, reverseNo: String?) {
      val intent = Intent(activity, TransactionsDetailsActivity::class.java)
        .apply { putExtra(EXTRA_REVERSE_NO, reverseNo) }
      activity.startActivity(intent)
    }

    fun openDetailWeb(activity: FragmentActivity, id: String?) {
      // A null or empty id returns without navigating.
      if (TextUtils.isEmpty(id)) return
      // Uses the same "transaction/detail" path this activity is routed under, with the id as the
      // last segment.
      RouteRegistry.resolvePath("transaction/detail/$id").navigate(activity)
    }
  }
}
