/*
 * Runs a customer-service chat screen: MessagesAdapter renders the messages, and user actions go
 * to ChatPresenter, which calls back through the ChatView overrides to change the list and open
 * dialogs. onCreate reads the optional from and orderNo query parameters, registers a local
 * broadcast receiver for incoming messages, and builds the presenter before the views and adapter,
 * because the adapter and its listeners capture it. New messages arrive from the broadcast, from
 * the presenter's initial load, or from a single history load started by a downward swipe. The
 * question and phone dialogs lift the panel container by animating its bottom margin, and the
 * margin returns to zero when they close.
 */
package com.brimeto.android.ui.customservice

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.os.MessageQueue
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.effective.android.panel.view.PanelView
import com.fd.lib.utils.ApiCallback
import com.brimeto.android.DeviceInfo
import com.brimeto.android.MainModule
import com.brimeto.android.R
import com.brimeto.android.databinding.ActivityChatBinding
import unnamed.LocalBroadcaster
import com.brimeto.android.component.ErrorInfo
import unnamed.Logger4
import com.brimeto.android.dialog.InputPhoneDialog
import com.brimeto.android.dialog.PhoneDialog
import com.brimeto.android.dialog.QuestionDialog
import com.brimeto.android.dialog.SelectCartDialog
import com.brimeto.android.dialog.SelectOrderDialog
import com.brimeto.android.interceptor.RouteInterceptor
import com.brimeto.android.ui.common.BaseActivity
import com.brimeto.android.ui.customservice.adapter.BottomFaqAdapter
import com.brimeto.android.ui.customservice.presenter.ChatPresenter
import com.brimeto.android.ui.customservice.presenter.contract.ChatView
import com.brimeto.android.ui.customservice.model.BottomFaq
import com.brimeto.android.ui.customservice.model.Cart
import com.brimeto.android.ui.customservice.model.CommonMessage
import com.brimeto.android.ui.customservice.model.MessageParam
import com.brimeto.android.ui.customservice.model.Order
import com.brimeto.android.ui.customservice.model.TipInfo
import com.brimeto.android.ui.customservice.views.MessageImageLoader
import com.brimeto.android.ui.customservice.views.MessageInput
import com.brimeto.android.ui.customservice.views.MessagesAdapter
import com.brimeto.android.ui.customservice.views.MessagesList
import com.brimeto.android.ui.trade.ResultCallback
import com.brimeto.android.ui.trade.model.ErrorResult
import com.brimeto.android.util.ImageUtils
import com.brimeto.android.util.ViewUtils
import com.brimeto.android.view.Toaster
import com.brimeto.router.annotation.RouteInterceptors
import com.brimeto.router.annotation.RouterPath
import com.githang.statusbar.StatusBarCompat
import kotlin.math.ceil
import kotlin.math.max
import v0.f.a.a.e

@RouterPath("customservice/chat/old")
@RouteInterceptors(RouteInterceptor::class)
class NewChatActivity : BaseActivity(), MessageInput.InputListener, ChatView {
    /**
     * questionDialog is built once and reused. The two phone dialog fields hold the latest
     * instance so their isVisible checks stop a second copy from opening.
     */
    private var questionDialog: QuestionDialog? = null
    private var phoneDialog: PhoneDialog? = null
    private var inputPhoneDialog: InputPhoneDialog? = null
    /**
     * Stays null until onStart first builds it, so the safe calls in onBackPressed and
     * showPhoneDialog do nothing before then.
     */
    private var panelHelper: e? = null
    override fun getChatType(): String {
        return "faq"
    }

    /**
     * Gives the string "1", which is passed to the MessagesAdapter constructor as its id.
     */
    private val adapterId = 1.toString()
    private lateinit var binding: ActivityChatBinding
    private lateinit var chatViewModel: ChatViewModel
    private lateinit var box: View
    private lateinit var messagesList: MessagesList
    private lateinit var messagesAdapter: MessagesAdapter<CommonMessage>
    private lateinit var inputLayout: MessageInput
    private lateinit var presenter: ChatPresenter

    override fun getRouterScheme(): String {
        return "${MainModule.getInstance().getScheme()}://customservice/chat/"
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Every option click inside a message item ends here, and the presenter works out what to send
     * from the clicked message.
     */
    private fun submitMessage(message: CommonMessage) {
        presenter.sendMessage(message)
    }

    /**
     * Must run after initViews has assigned messagesList and after the presenter exists, because
     * the adapter and every listener below hold the presenter.
     */
    private fun initAdapter() {
        messagesAdapter =
            MessagesAdapter(adapterId, object : MessageImageLoader {
                override fun loadImage(imageView: ImageView, url: String) {
                    ImageUtils.load(this@NewChatActivity, url, imageView)
                }

                override fun loadAvatar(imageView: ImageView, avatar: Int) {
                    ImageUtils.loadAvatar(avatar, imageView)
                }

            }, presenter)
        messagesAdapter.setPresenter(presenter)

        // All four reselect, more and choose targets send the clicked message back through
        // submitMessage. Only the view id differs.
        messagesAdapter.setClickListener(R.id.rl_choose_container, object : MessagesAdapter.ItemClickListener<CommonMessage> {
            override fun onItemClick(view: View?, message: CommonMessage) {
                submitMessage(message)
            }
        })
        messagesAdapter.setClickListener(R.id.tv_order_reselect, object : MessagesAdapter.ItemClickListener<CommonMessage> {
            override fun onItemClick(view: View?, message: CommonMessage) {
                submitMessage(message)
            }
        })
        messagesAdapter.setClickListener(R.id.tv_order_more, object : MessagesAdapter.ItemClickListener<CommonMessage> {
            override fun onItemClick(view: View?, message: CommonMessage) {
                submitMessage(message)
            }
        })
        messagesAdapter.setClickListener(R.id.tv_goods_reselect, object : MessagesAdapter.ItemClickListener<CommonMessage> {
            override fun onItemClick(view: View?, message: CommonMessage) {
                submitMessage(message)
            }
        })
        // Tapping the rate control opens the dialog with a star count of 0. The touch listener
        // below passes a computed count instead.
        messagesAdapter.setRateListener(object : MessagesAdapter.ItemClickListener<CommonMessage> {
            override fun onItemClick(view: View?, message: CommonMessage?) {
                showRateServiceDialog(message, 0)
            }
        })

        messagesAdapter.setTouchListener(R.id.fl_rating, object :
            MessagesAdapter.ItemTouchListener<CommonMessage> {
            // downX is kept from ACTION_DOWN to ACTION_UP, and only the down position decides the
            // stars. isRtl is read once, when the listener is created.
            var downX = 0f
            var isRtl = DeviceInfo.isRtl(this@NewChatActivity)
            override fun onItemTouch(view: View, event: MotionEvent, message: CommonMessage): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        downX = event.x
                    }
                    MotionEvent.ACTION_UP -> {
                        // Map the touch position to a star count, mirrored for right-to-left layouts
                        var ratio = ceil(downX / view.width * 5).toInt()
                        // With a width of 500, a downX of 260 gives ceil(2.6) = 3, which RTL
                        // leaves at 6 - 3 = 3. A downX of 90 gives ceil(0.9) = 1, which RTL turns
                        // into 5.
                        if (isRtl) {
                            ratio = 6 - ratio
                        }
                        Logger4.i("chj,star:$ratio")
                        showRateServiceDialog(message, ratio)
                    }
                }
                // Returns true for every action, so the rating view receives the whole gesture
                // through ACTION_UP.
                return true
            }

        })

        messagesList.addItemDecoration(MessageSpacingDecoration())
        messagesList.adapter = messagesAdapter
    }

    /**
     * Handles only the "RECEIVE_MSG" action and asks for messages newer than the adapter's last
     * item id. It is registered in onCreate and unregistered in onDestroy.
     */
    private val messageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "RECEIVE_MSG" -> {
                    Logger4.i("new message coming")
                    presenter.loadNewMessages(messagesAdapter.lastItemId)
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getQueryParameter returns null when a key is absent, so either value may reach the
        // presenter as null instead of the empty default.
        var orderNo: String? = ""
        var from: String? = ""
        val data = intent.data
        if (data != null) {
            try {
                from = data.getQueryParameter("from")
                orderNo = data.getQueryParameter("orderNo")
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        // The binding has to exist before initViews, which takes the list, panel container and
        // media buttons from it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chat)
        chatViewModel = ViewModelProviders.of(this).get(ChatViewModel::class.java)

        LocalBroadcaster.getInstance().register(messageReceiver, "RECEIVE_MSG")
        presenter = ChatPresenter(this, orderNo, from)
        initViews()
        initAdapter()

        // Requests the first page with 0 as its argument. The results arrive through
        // updateMessages or updateMessageList.
        presenter.loadInitial(0)

        initBottomFaq()

        // Only the first tip is used, and the banner appears only when that tip's detail is
        // non-empty. The text is then passed to ViewUtils.setEllipsizedText with 5 and a "view
        // more" label.
        chatViewModel.loadTips(object : ApiCallback<List<TipInfo>>(this) {
            override fun onSuccess(data: List<TipInfo>) {
                if (data.isNullOrEmpty().not()) {
                    var tipInfo = data[0]
                    if (!tipInfo.detail.isNullOrEmpty()) {
                        binding.clTip.visibility = View.VISIBLE
                        binding.tvTip.text = tipInfo.detail
                        ViewUtils.setEllipsizedText(binding.tvTip, tipInfo.detail, 5, "view more")
                        // The close button hides the banner at once and then reports the tip id to
                        // closeTip. The result of that call is ignored.
                        binding.ivCloseTip.setOnClickListener {
                            binding.clTip.visibility = View.GONE
                            chatViewModel.closeTip(tipInfo.id, object : ApiCallback<Any>(this@NewChatActivity) {
                                override fun onSuccess(data: Any) {

                                }
                            })
                        }
                    }
                }
            }
        })
    }

    private fun initBottomFaq() {
        val adapter = BottomFaqAdapter(this)
        adapter.setOnItemClickListener { v, t ->
            val m = JSONObject()
            m["btn"] = t.faqTitle
            trackEvent("event_bottom_q_btn_click", JSON.toJSONString(m))
            presenter.sendFaq("0", "bottom", t.faqId, t.faqTitle)
        }
        binding.rvCommonOperation.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvCommonOperation.adapter = adapter
        binding.rvCommonOperation.addItemDecoration(OperationSpacingDecoration())

        // The strip is hidden on error or on an empty list. Otherwise its items are replaced as a
        // whole before the refresh.
        chatViewModel.bottomFaqs.observe(this, object : ResultCallback<List<BottomFaq>> {
            override fun onError(err: ErrorResult) {
                binding.rvCommonOperation.visibility = View.GONE
            }

            override fun onSuccess(result: List<BottomFaq>) {
                if (result.isNullOrEmpty()) {
                    binding.rvCommonOperation.visibility = View.GONE
                } else {
                    binding.rvCommonOperation.visibility = View.VISIBLE
                    adapter.items.clear()
                    adapter.items.addAll(result)
                    adapter.notifyDataSetChanged()
                }
            }
        })
        // Called after the observer is attached, so the result is delivered to the callback above.
        chatViewModel.loadBottomFaqs()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initViews() {
        box = binding.panelContainer
        messagesList = binding.messagesList
        val input = findViewById<MessageInput>(R.id.input)
        inputLayout = input
        inputLayout.setInputListener(this)
        // The text input starts forbidden and hidden. No code in this class makes it visible
        // again, and onInputAction ignores its callbacks.
        inputLayout.setForbid(true, "")
        inputLayout.visibility = View.GONE

        binding.backView.setOnClickListener {
            onBackPressed()
        }
        binding.mediaContainer.findViewById<View>(R.id.iv_album).setOnClickListener {
            presenter.openAlbum(this)
        }
        binding.mediaContainer.findViewById<View>(R.id.iv_camera).setOnClickListener {
            presenter.openCamera(this)
        }
        // The first downward swipe past the touch slop loads the message history once
        binding.messagesList.setOnTouchListener(object : View.OnTouchListener {
            // startX and startY use -1 to mean "not set". They are taken from the first
            // ACTION_MOVE after an UP or CANCEL, and ACTION_DOWN is not used.
            private var touchSlop = ViewConfiguration.get(this@NewChatActivity).scaledTouchSlop
            private var startX = -1f
            private var startY = -1f
            private var enabled = true
            override fun onTouch(view: View?, event: MotionEvent): Boolean {
                if (!enabled) return false
                val currentX = event.rawX
                val currentY = event.rawY
                if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                    startX = -1f
                    startY = -1f
                }
                if (event.action == MotionEvent.ACTION_MOVE) {
                    if (startX == startY && startX == -1f) {
                        startX = event.rawX
                        startY = event.rawY
                    }
                    val dx = currentX - startX
                    val dy = currentY - startY
                    // Fires only when the finger moves down and the vertical distance exceeds the
                    // horizontal. With touchSlop 24, dy 30 and dx 10, k = 6 > 0, so history loads.
                    if (dy > 0 && Math.abs(dx) < Math.abs(dy)) {
                        val k = Math.abs(dy) - touchSlop
                        if (k > 0) {
                            if (enabled) {
                                // enabled is never set back to true, so history loads at most once
                                // per activity. After that every event goes straight to the list.
                                enabled = false
                                presenter.setScrollLocked(true)
                                presenter.loadHistory(messagesAdapter.firstVisibleMessageId, messagesAdapter.itemCount)
                            }
                        }
                    }
                }
                // Always returns false, so the list still scrolls normally under the gesture.
                return false
            }
        })
    }

    private fun animateBoxMargin(offset: Int) {
        // Animates from the current bottom margin to offset. A negative offset is clamped to 0 for
        // the margin, but the change in the raw value is still passed to the scroll.
        val valueAnim = ValueAnimator.ofInt((box.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin, offset)
        // The same params object is changed on every frame and assigned back to box.layoutParams
        // so the layout updates.
        val params = box.layoutParams as ViewGroup.MarginLayoutParams
        var lastValue = params.bottomMargin
        valueAnim.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            params.bottomMargin = max(0, value)
            box.layoutParams = params
            // Going from 0 to 300 scrolls the list by per-frame deltas that add up to 300, keeping
            // the newest messages above the lifted panel. Going from 0 to -50 keeps the margin at
            // 0 but still scrolls by -50 in total.
            messagesList.smoothScrollBy(0, value - lastValue)
            lastValue = value
        }
        valueAnim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // After the margin settles, the list scrolls to the last adapter position.
                messagesList.smoothScrollToPosition(messagesAdapter.itemCount - 1)
            }
        })
        valueAnim.duration = 150
        valueAnim.start()
    }

    /**
     * Sets the list and then marks the adapter's whole message list as read.
     */
    override fun updateMessageList(messages: List<CommonMessage>) {
        messagesAdapter.setMessages(messages, true)
        presenter.markRead(messagesAdapter.messages)
    }

    /**
     * A forced refresh clears the adapter, replaces its contents and marks everything read.
     * Otherwise the messages are added without marking them read.
     */
    override fun updateMessages(messages: List<CommonMessage>, forceRefresh: Boolean, polling: Boolean) {
        if (forceRefresh) {
            Log.e("offset", messagesList.computeVerticalScrollOffset().toString())
            messagesAdapter.clear()
            messagesAdapter.setMessages(messages, true)
            presenter.markRead(messagesAdapter.messages)
        } else {
            messagesAdapter.addMessages(messages)
        }
    }

    /**
     * Wraps the single message in a one-item list for setMessages.
     */
    override fun appendMessage(message: CommonMessage) {
        val messages = mutableListOf<CommonMessage>()
        messages.add(message)
        messagesAdapter.setMessages(messages, true)
    }

    /**
     * Resets the margin before dismissing. dismissAllowingStateLoss lets the dismiss go through
     * even after the activity state has been saved.
     */
    override fun dismissQuestionDialog() {
        animateBoxMargin(0)
        val dlg = questionDialog
        if (dlg?.isVisible == true) {
            dlg.dismissAllowingStateLoss()
        }
    }

    /**
     * Opens nothing unless the message has reviewData with satisfactionInfo whose status is 0. For
     * any other status the tap or touch is ignored.
     */
    private fun showRateServiceDialog(commonMessage: CommonMessage?, star: Int) {
        if (commonMessage?.reviewData == null) {
            return
        }
        val info = commonMessage.reviewData!!
        info.satisfactionInfo?.let {
            if (it.status == 0) {
                val dlg: RateServiceDialog = RateServiceDialog.create(
                    presenter,
                    commonMessage.reviewData,
                    commonMessage.id.toString(),
                    star
                )
                dlg.showSafely(supportFragmentManager, "RateServiceDialog")
            }
        }
    }

    /**
     * stopScroll halts any running fling first. Posting with a delay of 0 runs the scroll on a
     * later pass of the main loop, after work that is already queued.
     */
    private fun scrollMessagesToBottom() {
        messagesList.stopScroll()
        messagesList.postDelayed({
            messagesAdapter.scrollToBottom()
        }, 0)
    }

    /**
     * panelHelper.I() is called first in every case. The method then returns if either phone
     * dialog is already visible.
     */
    override fun showPhoneDialog(commonMessage: CommonMessage) {
        panelHelper?.I()
        if (phoneDialog?.isVisible == true) return
        if (inputPhoneDialog?.isVisible == true) return
        val dialog = PhoneDialog.newInstance(commonMessage.id.toString(), commonMessage.finishInfo.needPhone)
        dialog.setPresenter(presenter)
        dialog.setListener(this)
        dialog.show(supportFragmentManager)
        dialog.setDismissListener {
            animateBoxMargin(0)
        }
        phoneDialog = dialog
        // The idle handler waits until the main queue is empty, after the dialog has been shown,
        // and then reads its height. Returning false runs it only once.
        Looper.myQueue().addIdleHandler(object : MessageQueue.IdleHandler {
            override fun queueIdle(): Boolean {
                // The lift equals the dialog height minus the input height. For example, 600 minus
                // 120 raises the panel by 480.
                animateBoxMargin(dialog.getDialogHeight() - inputLayout.height)
                return false
            }
        })
    }

    /**
     * The panel is not lifted when this dialog opens. Only its dismiss listener resets the margin
     * to 0.
     */
    override fun showInputPhoneDialog(answerId: String) {
        if (inputPhoneDialog?.isVisible == true) return
        val dialog = InputPhoneDialog.newInstance(answerId)
        dialog.setPresenter(presenter)
        dialog.showSafely(mActivity.supportFragmentManager, "InputPhoneDialog")
        dialog.setDismissListener {
            animateBoxMargin(0)
        }
        inputPhoneDialog = dialog
    }

    /**
     * Does nothing when the message has no question types. The dialog is created from the first
     * qualifying message, and later calls reuse that instance.
     */
    override fun showQuestionDialog(message: CommonMessage) {
        if (message.questionTypeList.isNullOrEmpty()) {
            Logger4.i("question info null")
            return
        }
        var dlg = questionDialog
        if (dlg == null) {
            dlg = QuestionDialog.newInstance(ArrayList(message.questionTypeList), message.id.toString(), message.faq)
            dlg.setPresenter(presenter)
            // Cancelling the question dialog finishes the whole activity.
            dlg.setCancelListener(DialogInterface.OnCancelListener {
                finish()
            })
            questionDialog = dlg
        }
        if (dlg.isVisible) return
        dlg.show(supportFragmentManager)
        Looper.myQueue().addIdleHandler(object : MessageQueue.IdleHandler {
            override fun queueIdle(): Boolean {
                animateBoxMargin(dlg.getDialogHeight() - inputLayout.height)
                return false
            }
        })
    }

    /**
     * Each call builds a new order dialog. showSafely is given a tag, while the cart dialog below
     * uses plain show.
     */
    override fun showSelectOrderDialog(info: List<Order>, messageParam: MessageParam) {
        SelectOrderDialog.newInstance(presenter, info, messageParam)
            .showSafely(supportFragmentManager, "SelectOrderDialog")
    }

    override fun showSelectCartDialog(info: List<Cart>, orderId: Long, messageParam: MessageParam) {
        SelectCartDialog.newInstance(presenter, info, orderId, messageParam, true)
            .show(supportFragmentManager)
    }

    /**
     * Returns false without sending when the trimmed text is empty. The trim drops every char at
     * or below a space, so "  \t" is rejected, while " hi " is sent untrimmed.
     */
    override fun sendText(input: CharSequence): Boolean {
        var s: String? = input.toString()
        if (TextUtils.isEmpty(s!!.trim { it <= ' ' })) {
            return false
        }
        presenter.sendText(input.toString())
        return true
    }

    override fun showError(errorInfo: ErrorInfo) {
        Toaster.show(errorInfo.message);
    }

    override fun applyStatusBar() {
        StatusBarCompat.setStatusBarColor(this, Color.WHITE)
    }

    override fun getLastMessageId(): Long {
        return messagesAdapter.lastItemId
    }

    /**
     * When panelHelper.w() reports true, the back press ends here and the activity stays open.
     */
    override fun onBackPressed() {
        if (panelHelper?.w() == true) return
        super.onBackPressed()
    }

    override fun onInputAction(forbid: Boolean, text: String) {
    }

    /**
     * Stops the presenter and removes the receiver that was registered in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
        LocalBroadcaster.getInstance().unregister(messageReceiver)
    }

    /**
     * Marks every message in the adapter as read on each resume, including a return from a dialog
     * or another screen.
     */
    override fun onResume() {
        super.onResume()
        presenter.markRead(messagesAdapter.messages)
    }

    /**
     * The helper is built only on the first start and is given the panel_switch_layout,
     * panel_container and content_view ids. The show lambda and three of the four callback
     * overrides scroll the list to the bottom, and the other override is empty.
     */
    override fun onStart() {
        super.onStart()
        if (panelHelper == null)
            panelHelper = e.e(this).g(
                R.id.panel_switch_layout
            ).f(R.id.panel_container).e(R.id.content_view)
                .b({ show ->
                    if (show) {
                        scrollMessagesToBottom()
                    }
                }).c(object : v0.f.a.a.g.c.c {
                    override fun f() {
                        scrollMessagesToBottom()
                    }

                    override fun e() {
                    }

                    override fun d(
                        panelView: PanelView,
                        show: Boolean,
                        oldWidth: Int,
                        oldHeight: Int,
                        width: Int,
                        height: Int
                    ) {
                    }

                    override fun b(panel: PanelView) {
                        scrollMessagesToBottom()
                    }

                }).j(true).h()
    }
}
