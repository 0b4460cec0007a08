/*
 * Binds one note's detail item in a RecyclerView: the author row, translate button, feature strip,
 * warning tips, location, creation kit, publish time and a body that interleaves rich-text blocks
 * with product cards. bindFeedDetail is the entry point. It calls bindUser and
 * bindTranslationState, which passes the original or translated text to bindRichContent.
 * bindRichContent clears productCardContainer and rebuilds it through addRichText and
 * addProductCard in the order the parser emits blocks. User actions leave through the nullable
 * callback properties, which are read when events fire or when content is rebuilt, so they can be
 * reassigned after construction.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.GestureDetectorCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.fd.mod.itemdetail.R
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.model.ItemInfo
import com.brimeto.android.note.model.CreatePostKit
import com.brimeto.android.note.model.FeedDetail
import com.brimeto.android.note.model.ProductCardDetailItem
import com.brimeto.android.note.model.TranslationSate
import com.brimeto.android.note.model.UserInfo
import com.brimeto.android.note.viewmodel.NoteParentViewModel
import com.brimeto.android.note.ui.bindItemDetailCard
import com.brimeto.android.note.ui.bindLinkCard
import com.brimeto.android.note.ui.roundItemImages
import com.fd.mod.itemdetail.databinding.OnlyLinkProductCardBinding
import com.fd.mod.itemdetail.databinding.ProductCardBinding
import com.brimeto.android.util.ViewUtils

/**
 * 笔记详情
 */
class NoteDetailViewHolder(
    view: View,
    private val activity: FordealBaseActivity
    , onDoubleTapListener: ((screenX: Float, screenY: Float) -> Unit)? = null,
    var productUrlClickListener: ((url: String) -> Unit)? = null
    , var productClickListener: ((info: ItemInfo, removeItem: () -> Unit) -> Unit)? = null,
    var productShowListener: ((info: ItemInfo?) -> Unit)? = null
    , var translateClickListener: ((detail: FeedDetail, pos: Int) -> Unit)? = null,
    var createPostKitClickListener: ((kit: CreatePostKit) -> Unit)? = null,
    var couponClickListener: ((url: String, sceneId: String) -> Unit)? = null,
) : RecyclerView.ViewHolder(view) {
    /**
     * Every child view used below is reached through this binding of the holder's root view.
     */
    val binding = NoteDetailBinding.bind(view)
    val inflater = LayoutInflater.from(activity)

    /**
     * Only double taps are handled, and they are throttled. A tap is reported only when more than
     * 800 ms have passed since the last reported one, because lastDoubleTapTime moves only on a
     * report. Example: taps at 1000, 1500 and 1900 ms report at 1000, skip 1500 (500 ≤ 800) and
     * report at 1900 (900 > 800).
     */
    private var gestureDetector = GestureDetectorCompat(activity, object : GestureDetector.SimpleOnGestureListener() {
        var lastDoubleTapTime = 0L
        // 两次双击回调之间的最小间隔（毫秒）
        val doubleTapInterval = 800

        override fun onDoubleTap(e: MotionEvent): Boolean {
            if (System.currentTimeMillis() - lastDoubleTapTime > doubleTapInterval) {
                lastDoubleTapTime = System.currentTimeMillis()
                val location = IntArray(2)
                view.getLocationOnScreen(location)
                // Adds the item view's on-screen origin to the first pointer's event coordinates
                // before handing them to the listener.
                onDoubleTapListener?.invoke(location[0] + e.getX(0), location[1] + e.getY(0))
            }
            return true
        }
    })

    /**
     * Runs once per holder, so the avatar container visibility chosen here is not re-evaluated
     * when the holder is rebound to another note.
     */
    init {
        ViewUtils.markFullSpan(itemView)
        binding.tvNickname.apply {
            setTextWeight(600, true)
        }

        // ViewModelProvider(activity) returns the activity-scoped instance, so isEndReached is
        // shared with everything else in that activity.
        val parentViewModel = androidx.lifecycle.ViewModelProvider(activity).get(NoteParentViewModel::class.java)
        if (parentViewModel.isEndReached) {
            binding.avatarContainer.visibility = View.VISIBLE
        } else {
            binding.avatarContainer.visibility = View.GONE
        }
        // Returning true makes doubleTapArea consume every touch event it receives, after each one
        // has been fed to the gesture detector.
        binding.doubleTapArea.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
            true
        }
    }

    /**
     * A null state is treated like SEE_TRANSLATION and shows the original description. TRANSLATING
     * only relabels the button and keeps the body already shown. VIEW_ORIGINAL shows
     * translatedContent. Both content branches rebuild the body with the same product card map.
     */
    fun bindTranslationState(state: TranslationSate?, item: FeedDetail) {

        when (state) {
            null, TranslationSate.SEE_TRANSLATION -> {
                binding.btnTranslate.text = activity.resources.getString(R.string.see_translation)
                bindRichContent(item.description, item.productCardDetail)
            }
            TranslationSate.TRANSLATING -> binding.btnTranslate.text = activity.resources.getString(R.string.translating)
            TranslationSate.VIEW_ORIGINAL -> {
                binding.btnTranslate.text = activity.resources.getString(R.string.view_original)
                bindRichContent(item.translatedContent, item.productCardDetail)
            }
        }

    }

    /**
     * When info is null, nothing is touched, so the avatar, nickname and click handler from an
     * earlier bind stay in place.
     */
    fun bindUser(info: UserInfo?) {
        info?.let { user ->
            Glide.with(activity).load(user.avatar)
                .error(R.drawable.pic_default_avatar)
                .into(binding.avatar)

            binding.tvNickname.text = user.nickname
            val identityId = PreferenceStore.get("USER_IDENTITY_ID", "")

            // The comparison is made at bind time and captured by the click handler below. A match
            // routes to a fixed in-app path, and any other user routes to their homepageUrl.
            val isSelf = user.userIdentityId == identityId
            binding.avatarContainer.setOnThrottledClickListener(1000) {
                if (isSelf) {
                    RouteRegistry.resolvePath("index?tab=4").navigate(activity)
                } else {
                    RouteRegistry.resolvePath(user.homepageUrl).navigate(activity)
                }
            }
        }
    }

    /**
     * The card layout depends on isOnlyLinkItem. Each card is inflated without attaching, then
     * appended, so call order is on-screen order. The caller's two-argument listener is wrapped so
     * that its second argument removes this card's root from productCardContainer. A null listener
     * is passed through as null. The binding is returned so the caller can adjust padding.
     */
    fun addProductCard(
        context: Context,
        productCardDetailItem: ProductCardDetailItem?,
        onClickListener: ((ItemInfo, () -> Unit) -> Unit)? = null
    ): ViewDataBinding {
        val viewBinding = if (productCardDetailItem?.moduleData?.isOnlyLinkItem() == true) {
            OnlyLinkProductCardBinding.inflate(inflater, binding.productCardContainer, false).also {
                it.bindLinkCard(context, productCardDetailItem?.moduleData, onClickListener?.let { l -> { info: ItemInfo -> l(info) { binding.productCardContainer.removeView(it.root) } } })
            }
        } else {
            ProductCardBinding.inflate(inflater, binding.productCardContainer, false).also {
                it.roundItemImages()
                it.bindItemDetailCard(context, null, productCardDetailItem?.moduleData, false, onClickListener?.let { l -> { info: ItemInfo -> l(info) { binding.productCardContainer.removeView(it.root) } } })
            }
        }
        binding.productCardContainer.addView(viewBinding.root)
        return viewBinding
    }

    @SuppressLint("ClickableViewAccessibility")
    fun addRichText(richContent: SpannableStringBuilder): NoteTextBinding {
        val richTextBinding = NoteTextBinding.inflate(inflater, binding.productCardContainer, false)
        richTextBinding.tvContent.apply {
            setTextIsSelectable(true)
            movementMethod = LinkMovementMethod.getInstance()
            isFocusable = true
            isFocusableInTouchMode = true
            isLongClickable = true

            // 添加自定义触摸监听，允许父布局滚动
            val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
            // The down position is kept per view, in variables captured by the touch listener
            // below.
            var downX = 0f
            var downY = 0f
            setOnTouchListener { v, event ->
                val textView = v as TextView
                when (event.actionMasked) {
                    // On press the parent may not intercept, so a long press or selection drag is
                    // not stolen as a scroll.
                    MotionEvent.ACTION_DOWN -> {
                        downX = event.x
                        downY = event.y
                        // 按下时禁止父布局拦截
                        v.parent?.requestDisallowInterceptTouchEvent(true)
                    }
                    // While text is selected, the parent stays blocked. Otherwise, once either
                    // axis moves past touchSlop, the parent may intercept again. Example: with a
                    // touchSlop of 16 px, a 20 px vertical drag lets the parent scroll.
                    MotionEvent.ACTION_MOVE -> {
                        if (textView.hasSelection()) {
                            // 有文字选择时，保持禁用拦截
                            v.parent?.requestDisallowInterceptTouchEvent(true)
                        } else {
                            // 检查是否为滚动意图
                            val deltaX = Math.abs(event.x - downX)
                            val deltaY = Math.abs(event.y - downY)
                            if (deltaX > touchSlop || deltaY > touchSlop) {
                                // 允许父布局处理滚动
                                v.parent?.requestDisallowInterceptTouchEvent(false)
                            }
                        }
                    }
                    // Releases the parent on up or cancel unless a selection is still active.
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        if (!textView.hasSelection()) {
                            // 无选择时允许父布局拦截
                            v.parent?.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
                // Returning false lets the TextView's own handling of links, selection and long
                // click still run.
                false // 不消费事件
            }
        }
        richTextBinding.tvContent.text = richContent
        binding.productCardContainer.addView(richTextBinding.root)
        return richTextBinding
    }

    /**
     * Rebinds every section from feedDetail. Each section is shown or hidden on every call, so a
     * recycled holder does not keep the previous note's state.
     */
    fun bindFeedDetail(feedDetail: FeedDetail) {
        if (feedDetail.needTranslate) {
            binding.btnTranslate.show()
            // The button stops accepting clicks for one second and switches to the translating
            // label at once. The position is read at click time, so it reflects the item's current
            // place in the adapter.
            binding.btnTranslate.setOnClickListener {
                it.isClickable = false
                binding.btnTranslate.setText(activity.resources.getString(R.string.translating))
                translateClickListener?.invoke(feedDetail, bindingAdapterPosition)
                it.postDelayed({ it.isClickable = true }, 1000)
            }
        } else {
            binding.btnTranslate.gone()
        }

        bindUser(feedDetail.userInfo)
        bindTranslationState(feedDetail.translationSate, feedDetail)

        // Only the first feature is used. Both containers appear only when that feature has
        // non-empty text and a non-empty image.
        val feature = feedDetail.feature?.firstOrNull()
        if (feature?.text.isNullOrEmpty() || feature?.img.isNullOrEmpty()) {
            binding.featureContainer.gone()
            binding.findContainer.gone()
        } else {
            binding.featureContainer.show()
            binding.findContainer.show()
        }

        if (feature?.img.isNullOrEmpty().not()) {
            binding.findIcon.show()
            Glide.with(activity).load(feature?.img).into(binding.findIcon)
        } else {
            binding.findIcon.gone()
        }

        // The let block ends in an assignment and yields Unit, so the elvis branch runs only when
        // the text is null or empty.
        feature?.text.takeIf { it.isNullOrEmpty().not() }
            ?.let {
                binding.tvFind.show()
                binding.tvFind.text = feature?.text
            } ?: binding.tvFind.gone()

        binding.tvPubTime.text = feedDetail.publishTime

        // Tips are cleared first so that rebinding does not pile up views from earlier binds.
        binding.warningTipsContainer.removeAllViews()
        if (feedDetail.bottomWarningTips.isNullOrEmpty().not()) {

            binding.warningTipsContainer.show()

            val color = Color.parseColor("#B1B1B1")
            val drawable = activity.resources.getDrawable(R.drawable.common_icon_warn)
            // Bounds must be set explicitly because setCompoundDrawablesRelative draws the
            // drawable at its existing bounds.
            drawable.setBounds(0, 0, 16.dp, 16.dp)
            feedDetail.bottomWarningTips?.forEach { info ->
                TextView(activity).apply {
                    text = info
                    textSize = 12f
                    setTextColor(color)
                    includeFontPadding = false
                    gravity = Gravity.CENTER_VERTICAL
                    setCompoundDrawablesRelative(drawable, null, null, null)
                    compoundDrawablePadding = 2.dp
                }.let {
                    // The value -2 is WRAP_CONTENT for both width and height.
                    binding.warningTipsContainer.addView(it, LinearLayout.LayoutParams(-2, -2))
                }
            }
        } else {
            binding.warningTipsContainer.gone()
        }

        // 内容区域：展示描述栏目
        binding.productCardContainer.visibility = if (!feedDetail.description.isNullOrEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // 内容区域：展示位置栏目
        binding.locationContainer.visibility = if (!feedDetail.attachedAddress?.addressLineDisplay.isNullOrEmpty()) {
            binding.tvAddressLine.text = feedDetail.attachedAddress?.addressLineDisplay
            View.VISIBLE
        } else {
            View.GONE
        }

        //创作小部件
        feedDetail.kit?.let { kit ->
            binding.superContainer.show()
            // 设置点击事件
            binding.superContainer.setOnClickListener {
                // Clicks are blocked for one second to prevent repeated kit callbacks.
                it.isClickable = false
                createPostKitClickListener?.invoke(feedDetail.kit!!)
                it.postDelayed({ it.isClickable = true }, 1000)
            }
            // 加载 icon
            if (kit.icon.isNullOrEmpty().not()) {
                binding.superIcon.show()
                Glide.with(activity).load(kit.icon).into(binding.superIcon)
            } else {
                binding.superIcon.gone()
            }
            // 显示创作类型
            if (kit.content.isNullOrEmpty().not()) {
                binding.superCreateType.show()
                binding.superCreateType.text = kit.content
            } else {
                binding.superCreateType.gone()
            }
            // 显示 tip
            if (kit.tip.isNullOrEmpty().not()) {
                binding.tvTip.show()
                binding.tvTip.text = kit.tip
            } else {
                binding.tvTip.gone()
            }

            // The divider appears only when both the creation type text and the tip are shown.
            if (kit.content.isNullOrEmpty().not() && kit.tip.isNullOrEmpty().not()) {
                binding.super1stDivider.show()
            } else {
                binding.super1stDivider.gone()
            }
        } ?: binding.superContainer.gone()

        // 内容区域：展示time栏目
        binding.tvPubTime.visibility = if (feedDetail.publishTime.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }
    /**
     * Clears the body and rebuilds it block by block from the parser's callbacks. lastAddViewType
     * is local to each call and starts at 0 (empty). Blocks may therefore be added only while
     * parseRichTextWithCards runs.
     */
    fun bindRichContent(content: String?, productCardDetail: Map<String, ProductCardDetailItem>?) {
        binding.productCardContainer.removeAllViews()
        //record the last add view type
        //0:empty 1:text 2:product
        var lastAddViewType = 0

        RichTextParser
            .parseRichTextWithCards(
                activity,
                content,
                onProductUrlSpanClick = productUrlClickListener,
                onHashTagSpanClick = { url ->
                    val query = if (url.startsWith("#")) {
                        // One leading '#' is stripped for the search keyword, but the trace keeps
                        // the raw value. Example: "#summer" searches "summer" and logs "#summer".
                        url.substring(1)
                    } else {
                        url
                    }
                    RouteRegistry.resolveUri(
                        Uri.Builder().path("search").appendQueryParameter("keyword", query)
                            .appendQueryParameter("sf", "901").build()
                    ).navigate(activity)
                    val jsonObject = JSONObject()
                    jsonObject.put("type", "topic")
                    jsonObject.put("value", url)
                    val strJson = jsonObject.toJSONString()
                    activity.addTraceEvent("note_content_click", strJson)
                },
                productCardDetail
                , onReceiveTextBlock = { richContent ->
                    // 商品卡后的文本去掉开头的换行
                    if (lastAddViewType == 2 && richContent.startsWith("\n")){
                        // Edits the builder in place before it becomes the TextView's text.
                        // Example: "\nHello" after a card becomes "Hello".
                        richContent.delete(0,1)
                    }
                    addRichText(richContent).apply {
                        //如果上个view是商品卡，增加间距
                        if (lastAddViewType == 2) {
                            // A text block after a product card gets a 10dp top padding to
                            // separate it from the card.
                            root.setPaddingRelative(
                                root.paddingStart, 10.dp, root.paddingEnd, root.paddingBottom
                            )
                        }
                        // Marks text as the last block so a following product card gets spacing.
                        lastAddViewType = 1
                    }
                }, onReceiveProductCardBlock = { item ->
                    addProductCard(activity, item) { itemInfo, deleteAction ->
                        val jsonObject = JSONObject()
                        // Logs each product click before forwarding the item and its remove action
                        // to productClickListener.
                        jsonObject.put("type", "goods_link")
                        // The logged value is the short code, falling back to client_url when that
                        // is null.
                        jsonObject.put("value", item?.moduleData?.shortCode ?: item?.moduleData?.client_url)
                        val strJson = jsonObject.toJSONString()
                        activity.addTraceEvent("note_content_click", strJson)
                        productClickListener?.invoke(itemInfo, deleteAction)
                    }.apply {
                        //第一个是product 需要top紧贴
                        if (lastAddViewType == 0) {
                            // A card that opens the body gets no top padding. A card after text or
                            // after another card gets 10dp.
                            root.setPaddingRelative(
                                root.paddingStart, 0, root.paddingEnd, root.paddingBottom
                            )
                        } else if (lastAddViewType == 1 || lastAddViewType == 2) {
                            root.setPaddingRelative(
                                root.paddingStart, 10.dp, root.paddingEnd, root.paddingBottom
                            )
                        }
                    }
                    //if product,set lastAddViewType = 2
                    lastAddViewType = 2
                    productShowListener?.invoke(item?.moduleData)
                }, onCouponSpanClick = { url, sceneId ->
                   couponClickListener?.invoke(url, sceneId)
                }
            )
    }
}
