/*
 * Runs a card-entry checkout screen: it reads the payment method, order and pay identifiers and an
 * expiry time from the launching intent, pre-fills a masked stored card when the method has one,
 * and formats, validates and submits the card form through PayUtils.pay. The pay response goes to
 * CashPayHandler, which routes it to a result screen, a failure display, a tax-id dialog or
 * polling through PayCheckPolling; a return from another activity in onActivityResult takes the
 * same success-or-pending versus failure split. mPaymentMethod, installmentIndex and payNo are
 * shared state: the amount list and the pay request both read the installment index, and payNo is
 * set after the pay call and then used by the result screens and the polling. The companion's
 * deletedCardPayOrderSn lives for the whole process and records the pay order whose stored card
 * was deleted, so a later screen for the same pay order starts without that card.
 */
package com.fd.mod.trade

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.mod.trade.viewmodels.PaymentAction
import com.fd.mod.trade.model.DataHolder
import com.fd.mod.trade.model.pay.AmountInfo
import com.fd.mod.trade.model.pay.CashPayResult
import com.fd.mod.trade.model.pay.InstallmentInfo
import com.fd.mod.trade.model.pay.NewCheckPayInfo
import com.fd.mod.trade.model.pay.PayFinishResult
import com.fd.mod.trade.model.pay.PayState
import com.fd.mod.trade.model.pay.PaymentMethod
import com.fd.mod.trade.model.pay.PaymentPageInfo
import com.fd.mod.trade.model.pay.StoredMethod
import com.fd.mod.trade.model.pay.WhatsappEntryDTO
import com.fd.mod.trade.repositorys.WhatsappEntryRepository
import com.fd.mod.trade.utils.PayCheckPolling
import com.fd.mod.trade.utils.PayUtils
import com.fd.mod.trade.viewmodels.CashPayViewModel
import com.fd.mod.trade.views.DatePickerDialog
import com.brimeto.android.dialog.CommonAlertDialogParams
import com.brimeto.android.ui.common.BaseActivity
import com.brimeto.android.view.CountdownView
import com.brimeto.android.view.PageToast
import com.brimeto.android.view.Toaster
import com.brimeto.base.utils.appendWithSpans
import unnamed.LifecycleBoundData
import unnamed.CardFormBindingBase
import unnamed.CreditCardDialog
import unnamed.LoadingDialog
import unnamed.ContextColorCompat
import unnamed.InstallmentDialog
import unnamed.DataResult
import unnamed.ServiceHolder2
import unnamed.CashPayHandler
import unnamed.PriceListAdapter
import unnamed.ProgressTask
import unnamed.CommonAlertDialog
import unnamed.bindWhatsapp
import unnamed.TaskExecutor
import unnamed.RequestCallbacks
import unnamed.Route
import unnamed.StoredCardInfoChecker
import unnamed.bindAfterTextChanged
import unnamed.setDisableCopyAndAction
import unnamed.setOnThrottledClickListener
import com.fd.lib.common.R as CommonR

/**
 * Reached through the "pay/cashier/add_card" route. Callers must supply EXTRA_PAY_METHOD, because
 * onCreate dereferences it with !!; the other extras fall back to empty strings, null or -1.
 */
@Route("pay/cashier/add_card")
class AddCreditCardActivity : BaseActivity() {

    companion object {
        const val EXTRA_ORDER_NO = "ORDER_NO"
        const val EXTRA_PAY_METHOD = "PAY_METHOD"
        /**
         * This extra is compared against SystemClock.elapsedRealtime() in initOrderExpired, so it
         * must be a point on that clock, not a wall-clock time.
         */
        const val EXTRA_ORDER_EXPIRED_TIME = "ORDER_EXPIRED_TIME"
        const val EXTRA_PAY_ORDER_SN = "PAY_ORDER_SN"
        const val EXTRA_PAYMENT_PAGE_INFO = "PAYMENT_PAGE_INFO"

        /**
         * Serves as the fragment-manager tag when the confirmation dialog is shown and as the
         * fragment-result key that registerDeleteDialogListener listens on. Both uses read this
         * one constant.
         */
        const val TAG_CONFIRM_DELETE_CARD_INFO_DIALOG = "TAG_CONFIRM_DELETE_CARD_INFO_DIALOG"

        // pay order SN whose stored card has been deleted
        var deletedCardPayOrderSn: String? = "deletedCardInfoPayOrderSN"
    }

    private lateinit var mViewBinding: CardFormBindingBase

    private lateinit var viewModel: CashPayViewModel

    private lateinit var mLoading: LoadingDialog

    /**
     * Taken from the intent. Its storedPaymentMethods list is cleared in place when the card is
     * deleted. Its first entry is the stored card that showStoredCard, isStoredCardNumber and
     * onPayClick all work with.
     */
    private lateinit var mPaymentMethod: PaymentMethod

    private var paymentPageInfo: PaymentPageInfo? = null

    private var orderNo: String = ""
    /**
     * Empty until a pay call succeeds. After that it goes to the result screens and is the default
     * pay number for checkPayResult.
     */
    private var payNo: String = ""
    private var paySn: String = ""

    private var expiryDate: String = ""
    /**
     * Index into mPaymentMethod.installments. The value -1 means the user cleared the choice, and
     * getOrNull turns it into "no installment" for both the amount list and the pay request.
     */
    private var installmentIndex: Int = 0

    /**
     * Stays -1 when the extra is absent. initOrderExpired shows no countdown for any value of 0 or
     * below.
     */
    private var orderExpiredTime: Long = -1

    /**
     * Copied from mPaymentMethod.code. It is sent with the pay request and passed to
     * CashPayHandler.
     */
    private var paymentCode: Int = 0
    /**
     * True only when the method's flag is exactly true. It controls both whether the holder-name
     * fields are visible and whether hasInputErrors validates them.
     */
    private var displayHolderName: Boolean = false

    private var toast: PageToast = PageToast(this)

    /**
     * Created once in onCreate, so every checkPayResult call goes through the same poller.
     */
    private lateinit var mCheckPolling: PayCheckPolling

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_credit_card)

        orderNo = intent.getStringExtra(EXTRA_ORDER_NO).orEmpty()
        // Throws if the extra is missing; all later code assumes mPaymentMethod is set.
        mPaymentMethod = intent.getParcelableExtra(EXTRA_PAY_METHOD)!!
        paymentPageInfo = intent.getParcelableExtra(EXTRA_PAYMENT_PAGE_INFO)
        displayHolderName = mPaymentMethod.displayHolderName == true
        paymentCode = mPaymentMethod.code
        paySn = intent.getStringExtra(EXTRA_PAY_ORDER_SN).orEmpty()
        orderExpiredTime = intent.getLongExtra(EXTRA_ORDER_EXPIRED_TIME, -1)
        viewModel = ViewModelProvider(this).get(CashPayViewModel::class.java)

        mCheckPolling = PayCheckPolling()

        // Matches when this pay order's stored card was deleted earlier in the process. Clearing
        // the list here keeps showStoredCard from showing the removed card again.
        if (paySn == deletedCardPayOrderSn) {
            mPaymentMethod.storedPaymentMethods?.clear()
        }

        // initView has to run after the intent is read, because it depends on mPaymentMethod and
        // displayHolderName.
        initView()
        registerDeleteDialogListener()
        loadWhatsappEntry()
    }

    private fun initView() {
        mLoading = LoadingDialog(this)
        mLoading.setDimAmount(0.4f)
        mLoading.setCancelable(false)

        // Loads only the first card-page icon, if the list has one.
        Glide.with(mViewBinding.ivImage)
            .load(mPaymentMethod.cardPageIcons?.firstOrNull())
            .into(mViewBinding.ivImage)

        if (displayHolderName) {
            mViewBinding.cardHolderGroup.visibility = View.VISIBLE
        } else {
            mViewBinding.cardHolderGroup.visibility = View.GONE
        }

        // Starts in the new-card state: delete link hidden, remember group shown. showStoredCard
        // then switches to the stored-card state when a stored card exists, so this order decides
        // what is visible at first.
        showPayButton()

        showStoredCard()

        // The focus handler clears the mask when the field gains focus and restores it when the
        // field loses focus while empty.
        mViewBinding.etNumber.setOnFocusChangeListener { v, hasFocus -> onCardNumberFocusChanged(v, hasFocus) }

        mViewBinding.etNumber.setDisableCopyAndAction()
        mViewBinding.etCode.setDisableCopyAndAction()
        mViewBinding.etFirstName.setDisableCopyAndAction()
        mViewBinding.etLastName.setDisableCopyAndAction()
        mViewBinding.etDate.setDisableCopyAndAction()

        mViewBinding.etNumber.setOnClickListener { v -> trackCardNoInputClick(v) }
        mViewBinding.etCode.setOnClickListener { trackCvvInputClick(it) }

        // Reformats the number as the user types. The setText calls inside onTextChanged fire this
        // watcher again, but the second pass never meets a branch. For example, setting "1234 5"
        // reports 5 characters replaced by 6, which is not a deletion, and 6 is not a multiple of
        // 5.
        mViewBinding.etNumber.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                var curText = s
                // A change counts as a deletion when more characters were replaced than inserted.
                // setText reports the whole old text as replaced.
                val isDeleting = before > count
                // inserts a space after every group of four digits
                if (!isDeleting && curText.length > 1 && curText.length % 5 == 0) {
                    // Typing "5" after "1234" gives length 5, which becomes "1234 5". Typing "9"
                    // after "1234 5678" gives length 10, which becomes "1234 5678 9". The cursor
                    // is moved to the end each time.
                    curText = "${curText.substring(0, curText.length - 1)} ${curText.substring(curText.length - 1, curText.length)}"
                    mViewBinding.etNumber.setText(curText)
                    mViewBinding.etNumber.setSelection(curText.length)
                }
                // Backspacing "1234 5" down to "1234 " gives length 5, so the trailing space is
                // dropped as well, leaving "1234".
                if (isDeleting && curText.length > 1 && curText.length % 5 == 0) {
                    curText = curText.substring(0, curText.length - 1)
                    mViewBinding.etNumber.setText(curText)
                    mViewBinding.etNumber.setSelection(curText.length)
                }
                // Any backspace in the masked stored number empties the whole field instead of
                // editing the mask.
                if (isDeleting && curText.contains("*")) {
                    // clear out initial saved card info
                    mViewBinding.etNumber.setText("")
                }
            }

            override fun afterTextChanged(s: Editable) {
                // Once the field has text, its error hint is hidden. Any edit then calls
                // showPayButton, which switches to the new-card state.
                if (!TextUtils.isEmpty(s)) {
                    mViewBinding.tvNumberError.visibility = View.INVISIBLE
                    mViewBinding.etNumber.setSelected(false)
                }
                showPayButton()
            }
        })

        // Expiry and CVV edits also call showPayButton. The two name fields only clear their own
        // errors.
        mViewBinding.etDate.bindAfterTextChanged { editable -> onExpiryDateChanged(editable) }
        mViewBinding.etCode.bindAfterTextChanged { editable -> onCvvChanged(editable) }
        mViewBinding.etFirstName.bindAfterTextChanged { editable -> onNameChanged(editable) }
        mViewBinding.etLastName.bindAfterTextChanged { editable -> onHolderNameChanged(editable) }

        mViewBinding.etDate.setOnClickListener { v -> onExpiryDateClick(v) }
        mViewBinding.payNow.setOnClickListener(object : View.OnClickListener {
            // The timestamp lives in this listener object, so the one-second window applies only
            // to the pay button.
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                // ignores repeated clicks within one second
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 1000L) {
                    lastClickTime = now
                    onPayClick()
                }
            }
        })
        mViewBinding.ivBack.setOnClickListener { v -> onBackClick(v) }
        // The delete link uses the shared throttled listener with the same one-second window.
        mViewBinding.tvDeleteInfo.setOnThrottledClickListener(1000L) { v -> onDeleteCardClick(v) }
        mViewBinding.ivCodeTip.setOnClickListener { v -> showCvvHelpDialog(v) }

        mViewBinding.rvPrice.layoutManager = LinearLayoutManager(this)
        mViewBinding.rvPrice.addItemDecoration(object : RecyclerView.ItemDecoration() {
        })

        // Installments are set up first because setupInstallments resets installmentIndex to 0,
        // and setupAmountList reads that index.
        setupInstallments()
        setupAmountList()
        initOrderExpired()
    }

    private fun onPayClick() {
        // Validation runs before the loading dialog appears, so a form with errors shows its
        // messages and sends no request.
        if (hasInputErrors()) return
        val cardNumber = mViewBinding.etNumber.text.toString().trim()
        mLoading.show()
        // The stored card pays with its id: its display number marks the input as the same card.
        val storedMethod = mPaymentMethod.storedPaymentMethods?.firstOrNull()
        // A typed "1234 5678 9012 3456" is sent as "1234567890123456". A field that still equals
        // the mask is sent as the stored method's displayCardNumber instead.
        val cardInput = PaymentAction.ConfirmInputCard(
            if (isStoredCardNumber(cardNumber)) storedMethod?.displayCardNumber.orEmpty() else cardNumber.replace(" ", ""),
            mViewBinding.etDate.text.toString().trim(),
            mViewBinding.etCode.text.toString().trim(),
            mViewBinding.sbRemember.isChecked
        )
        // The installment value is looked up from installmentIndex; -1 or an out-of-range index
        // passes null. The callback object is bound to this activity through LifecycleBoundData.
        PayUtils.pay(
            paymentCode, paySn, orderNo,
            PayUtils.buildExtParam(storedMethod, cardInput, viewModel.extParam,
                mPaymentMethod.installments?.getOrNull(installmentIndex)?.installments),
            object : LifecycleBoundData<CashPayResult>(this) {
                override fun onSuccess(result: CashPayResult) {
                    mLoading.dismiss()
                    // payNo is stored before the handler runs, so its callbacks and any later
                    // polling can read it.
                    payNo = result.payNo.orEmpty()
                    handleCashPayResult(result)
                }

                override fun onError(result: DataResult<CashPayResult>) {
                    mLoading.dismiss()
                    // On failure the server message is shown for five seconds and the form is left
                    // as it was.
                    toast.showToast(result.message, 5000L)
                }
            })
    }

    private fun loadWhatsappEntry() {
        // Observes the shared entries with the activity as owner. Each emission rebinds the
        // WhatsApp icon.
        val entryRepository = WhatsappEntryRepository.entries
        entryRepository.observe(this) { whatsappEntryDTO ->
            showWhatsappEntry(whatsappEntryDTO)
        }
    }

    private fun showWhatsappEntry(whatsappEntryDTO: WhatsappEntryDTO?) {
        bindWhatsapp(this, whatsappEntryDTO, mViewBinding.ivWhatsapp)
    }

    private fun onCardNumberFocusChanged(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            if (mViewBinding.etNumber.getText().toString().contains("****")) {
                // clear out initial saved card info
                mViewBinding.etNumber.setText("")
                return
            }
        }
        // Losing focus with an empty field restores the masked card, but only while a stored
        // method remains. After a deletion the list is cleared and nothing comes back.
        if (!hasFocus && (mViewBinding.etNumber.getText() == null || mViewBinding.etNumber.getText()?.length == 0)) {
            // reset to initial saved card info
            showStoredCard()
        }
    }

    /**
     * The three input trackers send the same event name and differ only in inputType.
     */
    private fun trackCardNoInputClick(v: View) {
        val eventSpm = "event_payment_card_input_clicked"
        val eventData = HashMap<String, Any>()
        eventData["orderNo"] = orderNo
        eventData["inputType"] = "card_no"
        val gson = GsonHolder.getGson()
        addTraceEvent(eventSpm, gson.toJson(eventData))
    }

    private fun onExpiryDateClick(v: View) {
        val eventSpm = "event_payment_card_input_clicked"
        val eventData = HashMap<String, Any>()
        eventData["orderNo"] = orderNo
        eventData["inputType"] = "expiry_date"
        val gson = GsonHolder.getGson()
        addTraceEvent(eventSpm, gson.toJson(eventData))

        val dialog = DatePickerDialog.create(this)
        dialog.onSelectListener = { month: String, year: String ->
            onExpiryDatePicked(month, year)
        }
        dialog.show()
    }

    private fun onExpiryDatePicked(month: String, year: String) {
        // Builds "month/" followed by the year from its third character on, so a four-character
        // year keeps its last two characters.
        val date = String.format("%s/%s", month, year.substring(2))
        mViewBinding.etDate.text = date
        expiryDate = year.trim()
    }

    private fun setupInstallments() {
        val installments = mPaymentMethod.installments
        if (!installments.isNullOrEmpty()) {
            mViewBinding.groupInstallment.visibility = View.VISIBLE
            // The listener captures this non-empty list, and the dialog opens with the current
            // index preselected.
            mViewBinding.tvSelectInstallment.setOnClickListener { v -> showInstallmentPicker(installments, v) }
            installmentIndex = 0
            updateInstallmentText(installments.firstOrNull())
        } else {
            mViewBinding.groupInstallment.visibility = View.GONE
        }
    }

    /**
     * A value of 0 or below leaves the countdown group as the layout defines it.
     */
    private fun initOrderExpired() {
        if (orderExpiredTime > 0) {
            // Show countdown
            val countdown = orderExpiredTime - SystemClock.elapsedRealtime()
            if (countdown > 0) {
                mViewBinding.countdownView.start(countdown)
                mViewBinding.countdownView.setStopWhenDetached(true)
                mViewBinding.countdownView.setOnCountdownEndListener { v -> onOrderExpired(v) }
                mViewBinding.groupCountdown.visibility = View.VISIBLE
            } else {
                mViewBinding.groupCountdown.visibility = View.GONE
            }
        }
    }

    /**
     * With no installment, the label stands alone. Otherwise the label is followed by "(", the pay
     * string, the installment's total and ")", with the added part in base_yellow.
     */
    private fun updateInstallmentText(installment: InstallmentInfo?) {
        mViewBinding.tvSelectInstallment.text = installment?.title
        if (installment == null) {
            mViewBinding.tvInstallmentTop.text = getString(R.string.cashier_installment)
        } else {
            mViewBinding.tvInstallmentTop.text = SpannableStringBuilder()
                .appendWithSpans(getString(R.string.cashier_installment))
                .appendWithSpans("(${getString(R.string.cashier_pay)} ${installment.totalAmount})",
                    ForegroundColorSpan(ContextColorCompat.getColor(this, R.color.base_yellow)))
        }
    }

    private fun showInstallmentPicker(installments: List<InstallmentInfo>, v: View) {
        // The dialog opens with installmentIndex as the current selection, which may be -1 after a
        // deselect.
        val dialog = InstallmentDialog.newInstance(installments, installmentIndex)
        dialog.onSelect = { selected, index ->
            onInstallmentSelected(installments, dialog, selected, index)
        }
        dialog.showSafely(supportFragmentManager, "")
    }

    private fun onInstallmentSelected(installments: List<InstallmentInfo>, dialog: InstallmentDialog, selected: Boolean, index: Int) {
        // A deselect stores -1, so getOrNull yields no installment from then on.
        if (selected) {
            installmentIndex = index
            updateInstallmentText(installments[index])
        } else {
            installmentIndex = -1
            updateInstallmentText(null)
        }
        dialog.dismissAllowingStateLoss()
        // Rebuilds the price list so its total rows match the new choice.
        setupAmountList()
    }

    @SuppressLint("SetTextI18n")
    private fun showStoredCard() {
        val storedPaymentMethods = mPaymentMethod.storedPaymentMethods
        if (!storedPaymentMethods.isNullOrEmpty()) {
            // Only the first stored method is used.
            val storedMethod = mPaymentMethod.storedPaymentMethods?.get(0)
            if (storedMethod != null) {
                expiryDate = storedMethod.expiryYear.orEmpty()
                mViewBinding.etNumber.setText(getMaskedCardNumber(storedMethod))
                // The year is cut from index 2 on, and a null year gives an empty suffix.
                mViewBinding.etDate.text = "${storedMethod.expiryMonth}/${storedMethod.expiryYear?.subSequence(2, storedMethod.expiryYear?.length ?: 0) ?: ""}"
                // Must come after the setText calls above. They fire the text watchers, which call
                // showPayButton, so this call has to be last.
                hidePayButton()
            }
        }
    }

    /**
     * Four masked groups, then the last four digits. isStoredCardNumber compares against this
     * exact text.
     */
    private fun getMaskedCardNumber(storedMethod: StoredMethod) = "**** **** **** **** ${storedMethod.lastFour}"

    /**
     * Matches only when the field equals the mask exactly, spaces included, so any edit makes the
     * input a new card.
     */
    private fun isStoredCardNumber(cardNumber: String): Boolean {
        if (!mPaymentMethod.storedPaymentMethods.isNullOrEmpty()) {
            val storedMethod = mPaymentMethod.storedPaymentMethods?.get(0)
            if (storedMethod != null && getMaskedCardNumber(storedMethod) == cardNumber) {
                return true
            }
        }
        return false
    }

    /**
     * Example with ServiceHolder2 disabled and keys [item_total, postage, discount,
     * origin_postage]: item_total goes to index 0, postage records index 1, discount is added at
     * 1, and origin_postage is kept aside. Postage is then inserted at 1, giving [item_total,
     * postage with origin_postage as extra, discount].
     */
    private fun setupAmountList() {
        val adapter = PriceListAdapter(this)
        var postageDTO: AmountInfo? = null
        var originPostageDTO: AmountInfo? = null
        var limitedDiscountIndex = 0
        mPaymentMethod.amountDetails?.forEachIndexed { index, dto ->
            if (!(ServiceHolder2.isEnabled() && dto.key == "item_total")) {
                when (dto.key) {
                    "origin_postage" -> originPostageDTO = dto
                    "postage" -> {
                        postageDTO = dto
                        // Records how many rows have been kept at the moment postage appears, so
                        // postage returns to that position.
                        limitedDiscountIndex = adapter.items.size
                    }
                    else -> {
                        adapter.items.add(DataHolder(0,dto))
                    }
                }
            }
        }
        if (postageDTO != null && !ServiceHolder2.isEnabled()){
            val db = DataHolder(1, postageDTO)
            db.extra = originPostageDTO
            // The postage row goes back to its place among the kept rows and carries
            // origin_postage as its extra.
            adapter.items.add(limitedDiscountIndex, db)
        }
        // getOrNull handles both -1 and an out-of-range index.
        val installment = mPaymentMethod.installments?.getOrNull(installmentIndex)
        if (installment != null) {
            // With an installment, a type-3 row holding the interest title and interest comes
            // first, then a type-2 row with the installment total. Without one, the type-2 row
            // uses payAmount.amountCur, and there is no total row when payAmount is null.
            adapter.items.add(DataHolder(3, Pair(installment.interestTitle, installment.totalInterest)))
            adapter.items.add(DataHolder(2, installment.totalAmount)
            )
        } else {
            mPaymentMethod.payAmount?.let {
                adapter.items.add(DataHolder(2, it.amountCur))
            }
        }
        // A new adapter is built on each call and replaces the previous one.
        mViewBinding.rvPrice.adapter = adapter
    }

    private fun onExpiryDateChanged(editable: Editable?) {
        if (!TextUtils.isEmpty(editable)) {
            mViewBinding.tvDateError.visibility = View.INVISIBLE
            mViewBinding.etDate.isSelected = false
        }
        showPayButton()
    }

    private fun onCvvChanged(editable: Editable?) {
        if (!TextUtils.isEmpty(editable)) {
            mViewBinding.tvCodeError.visibility = View.INVISIBLE
            mViewBinding.etCode.isSelected = false
        }
        showPayButton()
    }

    private fun onNameChanged(editable: Editable?) {
        if (!TextUtils.isEmpty(editable)) {
            mViewBinding.tvFirstNameError.visibility = View.INVISIBLE
            mViewBinding.etFirstName.isSelected = false
        }
    }

    private fun trackCvvInputClick(v: View) {
        val eventSpm = "event_payment_card_input_clicked"
        val eventData = HashMap<String, Any>()
        eventData["orderNo"] = orderNo
        eventData["inputType"] = "cvv"
        val gson = GsonHolder.getGson()
        addTraceEvent(eventSpm, gson.toJson(eventData))
    }

    private fun onOrderExpired(v: CountdownView?) {
        // launchWhenResumed delays finish until the activity is resumed, so an expiry that happens
        // in the background closes the screen when the user returns.
        lifecycleScope.launchWhenResumed {
            // the order can no longer be paid
            finish()
        }
    }

    private fun onHolderNameChanged(editable: Editable?) {
        if (!TextUtils.isEmpty(editable)) {
            mViewBinding.tvLastNameError.visibility = View.INVISIBLE
            mViewBinding.etLastName.isSelected = false
        }
    }

    private fun onBackClick(v: View) {
        onBackPressed()
    }

    private fun onDeleteCardClick(v: View) {
        showDeleteCardDialog()
    }

    private fun showDeleteCardDialog() {
        // The chosen button comes back as a fragment result under
        // TAG_CONFIRM_DELETE_CARD_INFO_DIALOG, which onDeleteCardDialogResult handles.
        CommonAlertDialog.getOrShow(
            supportFragmentManager, TAG_CONFIRM_DELETE_CARD_INFO_DIALOG,
            CommonAlertDialogParams(
                getString(R.string.cashier_delete_card_hint),
                getString(CommonR.string.Cancel),
                getString(CommonR.string.OK)
            )
        )
    }

    /**
     * Stored-card state: the delete link is shown and the remember group is hidden.
     */
    private fun hidePayButton() {
        mViewBinding.tvDeleteInfo.visibility = View.VISIBLE
        mViewBinding.groupRemember.visibility = View.GONE
    }

    /**
     * New-card state: the delete link is hidden and the remember group is shown.
     */
    private fun showPayButton() {
        mViewBinding.tvDeleteInfo.visibility = View.GONE
        mViewBinding.groupRemember.visibility = View.VISIBLE
    }

    private fun showCvvHelpDialog(v: View) {
        val dialog = CreditCardDialog()
        dialog.showSafely(supportFragmentManager, null)
    }

    private fun deleteCard() {
        mLoading.show()
        val task = StoredCardInfoChecker.deleteCard(mPaymentMethod.code)
        // The callbacks run in order of success (onCardDeleted), error (error toast) and a third
        // that dismisses the loading dialog. The task is bound to the lifecycle before the
        // executor runs it.
        task.bindLifecycle(lifecycle, RequestCallbacks(
            {
                onCardDeleted(it)
            },
            {
                showErrorToast(it)
            }, {
                dismissLoading()
            })
        )
        TaskExecutor.getInstance().execute(task)
    }

    private fun onCardDeleted(res: Boolean) {
        mPaymentMethod.storedPaymentMethods?.clear()
        // Kept in the companion, so it outlives this activity. onCreate compares paySn with it.
        deletedCardPayOrderSn = paySn
        expiryDate = ""
        // Clearing the number fires its watcher, whose afterTextChanged calls showPayButton, so
        // the delete link is hidden again.
        mViewBinding.etNumber.setText("")
        mViewBinding.etDate.setText("")
        mViewBinding.etCode.setText("")
        Toaster.show(R.string.cashier_card_deleted)
    }

    private fun registerDeleteDialogListener() {
        // Registered in onCreate with the activity as lifecycle owner, so the dialog's result is
        // delivered here.
        supportFragmentManager.setFragmentResultListener(
            TAG_CONFIRM_DELETE_CARD_INFO_DIALOG, this
        ) { k, bundle ->
            this@AddCreditCardActivity.onDeleteCardDialogResult(k, bundle)
        }
    }

    private fun onDeleteCardDialogResult(s: String, bundle: Bundle) {
        // Only the right button deletes; the left button does nothing.
        when (bundle.getString("result_key")) {
            "on_click_right_btn" -> deleteCard()
            "on_click_left_btn" -> {
            }
        }
    }

    private fun showErrorToast(response: Any?) {
        Toaster.showError(response)
    }

    private fun dismissLoading() {
        mLoading.dismiss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every request code is handled here. A RESULT_OK without the H5_RETURN_RESULT parcel does
        // nothing.
        if (resultCode == Activity.RESULT_OK) {
            data?.getParcelableExtra<H5ReturnResult>("H5_RETURN_RESULT")?.let { result ->
                if (PayUtils.isSuccessOrPendingState(result.payState)) {
                    handlePayResult(result.payState)
                } else {
                    PayUtils.showPayResult(
                        this, result.payState, orderNo, result.failMsg,
                        paymentPageInfo,
                        payNo = payNo
                    )
                }
            }
        } else {
            // Any other result code, cancel included, starts one status check for the current
            // payNo with ignoreLastCheckFlag set to true.
            checkPayResult(ignoreLastCheckFlag = true)
        }
    }

    private fun hasInputErrors(): Boolean {
        // All five checks run before the results are combined, so every invalid field shows its
        // error at the same time, not just the first one. The name checks are skipped unless
        // displayHolderName is set.
        val (expiryErrored) = validateExpiryDate(mViewBinding.etDate.text.toString().trim())
        val (cardNumberErrored) = validateCardNumber(mViewBinding.etNumber.text.toString().trim())
        val (cvvErrored) = validateCvv(mViewBinding.etCode.text.toString().trim())
        val nameErrored = if (displayHolderName) validateName(mViewBinding.etFirstName.text.toString().trim()).first else false
        val holderNameErrored = if (displayHolderName) validateHolderName(mViewBinding.etLastName.text.toString().trim()).first else false
        return (expiryErrored
                || cardNumberErrored
                || cvvErrored
                || nameErrored || holderNameErrored)
    }

    /**
     * Empty gives "required", and fewer than 5 characters gives "invalid". The MM/YY form is
     * exactly 5 characters.
     */
    private fun validateExpiryDate(expiryDate: String): Pair<Boolean, String> {
        if (TextUtils.isEmpty(expiryDate)) {
            mViewBinding.tvDateError.visibility = View.VISIBLE
            mViewBinding.tvDateError.setText(R.string.required_field)
            mViewBinding.etDate.isSelected = true
            return Pair(true, mViewBinding.tvDateError.text.toString())
        }
        if (expiryDate.length < 5) {
            mViewBinding.tvDateError.visibility = View.VISIBLE
            mViewBinding.tvDateError.setText(R.string.invalid_date)
            mViewBinding.etDate.isSelected = true
            return Pair(true, mViewBinding.etDate.text.toString())
        }
        return Pair(false, "")
    }

    private fun validateCardNumber(cardNumber: String): Pair<Boolean, String> {
        if (TextUtils.isEmpty(cardNumber)) {
            mViewBinding.tvNumberError.visibility = View.VISIBLE
            mViewBinding.tvNumberError.setText(R.string.required_field)
            mViewBinding.etNumber.isSelected = true
            return Pair(true, mViewBinding.tvNumberError.text.toString())
        }
        // Spaces are ignored, and fewer than 6 digits is invalid. The masked stored number passes
        // because it is well over 6 characters without its spaces.
        if (cardNumber.replace(" ", "").length < 6 ) {
            mViewBinding.tvNumberError.visibility = View.VISIBLE
            mViewBinding.tvNumberError.setText(R.string.invalid_card_number)
            mViewBinding.etNumber.isSelected = true
            return Pair(true, mViewBinding.tvNumberError.text.toString())
        }
        return Pair(false, "")
    }

    private fun validateCvv(cvv: String): Pair<Boolean, String> {
        if (TextUtils.isEmpty(cvv)) {
            mViewBinding.tvCodeError.visibility = View.VISIBLE
            mViewBinding.tvCodeError.setText(R.string.required_field)
            mViewBinding.etCode.isSelected = true
            return Pair(true, mViewBinding.tvCodeError.text.toString())
        }
        // Only the length is checked: empty is required and under 3 characters is invalid. The
        // characters themselves are not checked.
        if (cvv.length < 3) {
            mViewBinding.tvCodeError.visibility = View.VISIBLE
            mViewBinding.tvCodeError.setText(R.string.invalid_security_code)
            mViewBinding.etCode.isSelected = true
            return Pair(true, mViewBinding.tvCodeError.text.toString())
        }
        return Pair(false, "")
    }

    private fun validateName(name: String): Pair<Boolean, String> {
        if (TextUtils.isEmpty(name)) {
            mViewBinding.tvFirstNameError.visibility = View.VISIBLE
            mViewBinding.tvFirstNameError.setText(R.string.required_field)
            mViewBinding.etFirstName.isSelected = true
            return Pair(true, mViewBinding.tvFirstNameError.text.toString())
        }
        return Pair(false, "")
    }

    private fun validateHolderName(holderName: String): Pair<Boolean, String> {
        if (TextUtils.isEmpty(holderName)) {
            mViewBinding.tvLastNameError.visibility = View.VISIBLE
            mViewBinding.tvLastNameError.setText(R.string.required_field)
            mViewBinding.etLastName.isSelected = true
            return Pair(true, mViewBinding.tvLastNameError.text.toString())
        }
        return Pair(false, "")
    }

    private fun handlePayResult(payState: PayState) {
        // STATE_PENDING maps to PENDING and every other state to SUCCESS. The callers shown pass a
        // success or pending state; onActivityResult and checkPayResult check this first. After
        // opening the result screen with payNo, the activity finishes.
        var result: PayFinishResult = PayFinishResult.SUCCESS
        if (payState == PayState.STATE_PENDING) {
            result = PayFinishResult.PENDING
        }
        PayUtils.openCashierResult(
            this, result, payNo
        )
        finish()
    }

    private fun handlePayFailureCheck(data: NewCheckPayInfo) {
        showPayFailure(data)
    }

    private fun showPayFailure(data: NewCheckPayInfo) {
        // Uses the PayFailed string when failMsg is empty, and prefers the check's payNo over the
        // stored one.
        val msg = if (TextUtils.isEmpty(data.failMsg)) getString(R.string.PayFailed) else data.failMsg
        val payState = PayUtils.findPayState(data.state)
        PayUtils.showPayResult(
            this, payState, orderNo,
            msg, paymentPageInfo,
            payNo = data.payNo ?: payNo
        )
    }

    private fun showPayDialog(info: NewCheckPayInfo) {
        PayUtils.showTaxIdDialog(supportFragmentManager, paySn, info)
    }

    /**
     * By default it checks this.payNo once. The final flag is passed straight to
     * PayCheckPolling.startCheck.
     */
    private fun checkPayResult(payNo: String = this.payNo, checkTimes: Int = 1, ignoreLastCheckFlag: Boolean) {
        mCheckPolling.startCheck(
            payNo,
            checkTimes,
            2,
            object : ProgressTask<NewCheckPayInfo>(this@AddCreditCardActivity, false) {
                override fun onError(od: DataResult<NewCheckPayInfo>) {
                    toast.showToast(od.message, 2000)
                }

                override fun onSuccess(data: NewCheckPayInfo) {
                    // Success or pending opens the result screen and finishes. Any other state
                    // shows the result with the message from PayUtils.getPayResultMessage and
                    // stays on this screen.
                    if (PayUtils.isSuccessOrPending(data.state)) {
                        handlePayResult(PayUtils.findPayState(data.state))
                    } else {
                        PayUtils.showPayResult(
                            this@AddCreditCardActivity,
                            PayUtils.findPayState(data.state),
                            orderNo, PayUtils.getPayResultMessage(data),
                            paymentPageInfo,
                            payNo = data.payNo ?: this@AddCreditCardActivity.payNo
                        )
                    }
                }
            }, ignoreLastCheckFlag
        )
    }

    private fun handleCashPayResult(cashPayResult: CashPayResult) {
        // Routes the handler's outcomes: success goes to the result screen, failure to
        // showPayFailure, checking to polling, and the dialog case to the tax-id dialog.
        val handler = CashPayHandler(this, paymentCode)
        handler.setOnPaySuccess { data -> handleInfo(this, data) }
        handler.setOnPayFailed { data -> handlePayFailureCheck(data) }
        handler.setOnPayChecking { result, ignoreLastCheckFlag ->  onCashPayResultSuccess(this, cashPayResult, result, ignoreLastCheckFlag) }
        handler.setOnPayDialog { data -> showPayDialog(data) }
        handler.handle(cashPayResult)
    }

    private fun onCashPayResultSuccess(activity: AddCreditCardActivity, cashPayResult: CashPayResult, result: CashPayResult, ignoreLastCheckFlag: Boolean) {
        // Polls up to three times with the pay number from the original pay response, always
        // passing true for ignoreLastCheckFlag.
        checkPayResult(cashPayResult.payNo, 3, true)
    }

    private fun handleInfo(activity: AddCreditCardActivity, payInfo: NewCheckPayInfo) {
        onPayInfoChecked(payInfo)
    }

    private fun onPayInfoChecked(payInfo: NewCheckPayInfo) {
        // Maps the checked state and hands it to handlePayResult, which opens the result screen
        // and finishes.
        handlePayResult(PayUtils.findPayState(payInfo.state))
    }
}
