/*
 * Turns a flat list of typed cart rows into RecyclerView views: getItemViewType returns each
 * DataHolder's numeric type, onCreateViewHolder maps that code to a holder class and layout, and
 * onBindViewHolder hands the position to the matching holder, whose bind reads dataList at that
 * position and casts its data to the model it expects. The holders share adapter state: editMode,
 * the CartViewModel selection and group queries, the event logger and one optional
 * CartActionListener. Clicks, checks, quantity edits and deletes are passed to that listener
 * rather than changing the list here. Small StatusProvider classes inspect the neighbouring row
 * types so that adjacent rows can be styled as one joined block. SKU rows run a per-holder
 * promotion countdown that is started, stopped and restarted as its view attaches to and detaches
 * from the window.
 */
package com.fd.mod.trade.newcart.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fd.mod.item.MOQData
import com.fd.mod.trade.R
import com.fd.mod.trade.model.DataHolder
import com.fd.mod.trade.model.GiftItemDTO
import com.fd.mod.trade.model.SpaceData
import com.fd.mod.trade.model.cart.EmptyBtn
import com.fd.mod.trade.model.cart.ForecastInfo
import com.fd.mod.trade.model.cart.FreeShipGroupInfo
import com.fd.mod.trade.model.cart.FreeShipResDTO
import com.fd.mod.trade.model.cart.ItemPic
import com.fd.mod.trade.model.cart.PromotionDTO
import com.fd.mod.trade.model.cart.SkuLevelCartPriceDTO
import com.fd.mod.trade.model.cart.TagDTO
import com.fd.mod.trade.utils.CartStatus
import com.fd.mod.trade.viewmodels.CartViewModel
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.model.ItemInfo
import com.brimeto.android.model.item.LevelBrandGoodsData
import com.brimeto.android.util.ViewUtils
import com.brimeto.android.view.CustomCountDownTimer
import com.brimeto.base.utils.appendWithSpans

import java.text.SimpleDateFormat
import java.util.Locale

import unnamed.ActivityLevelPromtionBinding
import unnamed.ActivityPromotionItem
import unnamed.BaseBindingHolder
import unnamed.BaseDataAdapter
import unnamed.BaseCartFooterBinding
import unnamed.CartItemGiftBinding
import unnamed.CartItemShipBinding
import unnamed.CartUtils
import unnamed.ColorResolver
import unnamed.ContextColorCompat
import unnamed.CornerHelper
import unnamed.CtmExposer
import unnamed.DensityUtils
import unnamed.ImageLoader2
import unnamed.ImagePreviewAdapter
import unnamed.ImageStripAdapter
import unnamed.InvalidItemBinding
import unnamed.ItemAdapterHost
import unnamed.ItemCartEmptyBinding
import unnamed.LevelBrandViewHolder
import unnamed.LinkRouter
import unnamed.DotEventLogger
import unnamed.formatConversion
import unnamed.NumEditDialog
import unnamed.PatternHighlighter
import unnamed.SkuBinding
import unnamed.StatusProvider
import unnamed.TradeInvalidActivityCartBinding
import unnamed.ViewExt

/**
 * 购物车列表适配器
 */
class CartAdapter(
    cartViewModel: CartViewModel,
    mContext: Context,
    mData: MutableList<DataHolder<*>>,
    logEventUtils: DotEventLogger,
    exposer: CtmExposer
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemAdapterHost {

    /**
     * Read for selection state (isCartSelected, selectedCartIds), the invalid cart ids, the items
     * of a free-ship group and the move-to-wish-list action. Holders never write selection
     * themselves; they wait for the listener and then re-read it here.
     */
    val mViewModel: CartViewModel
    val context: Context
    /**
     * The adapter renders the caller's own list, and adapter positions are indexes into it.
     * removeItem changes it in place. Any change made elsewhere needs a matching notify call, or
     * binds will read the wrong rows or go out of bounds.
     */
    val dataList: MutableList<DataHolder<*>>
    val logEventUtils: DotEventLogger
    val exposer: CtmExposer

    /**
     * Built once from the constructor context and used for tag views inside SKU and gift rows.
     * onCreateViewHolder creates its own inflater from the same context for every call.
     */
    var inflater: LayoutInflater
    private var listener: CartActionListener? = null
    /**
     * Invoked from PromotionCountDownTimer.onFinish when a SKU countdown reaches zero, so the
     * owner can react, for example by reloading the cart. It stays null unless the owner sets it.
     */
    var clearCallback: (() -> Unit)? = null
    /**
     * Read by the SKU, invalid-item, invalid-activity and ship-group holders while binding. It
     * decides whether checkboxes are enabled and how a group's select-all arrow is computed.
     * Within this class it is only changed through toggleEditMode.
     */
    var editMode = false
        private set

    init {
        this.mViewModel = cartViewModel
        context = mContext
        this.dataList = mData
        this.logEventUtils = logEventUtils
        this.exposer = exposer
        this.inflater = LayoutInflater.from(mContext)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        return dataList.get(position).type
    }

    /**
     * Each holder class with a bind(position) gets its own branch. DividerViewHolder and
     * DefaultViewHolder match no branch and are left unbound. LevelBrandViewHolder receives the
     * row data through a safe cast, so data of another type reaches it as null instead of
     * throwing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ShipGroupViewHolder) {
            holder.bind(position)
        } else if (holder is InvalidHeaderViewHolder) {
            holder.bind(position)
        } else if (holder is LevelPromotionViewHolder) {
            holder.bind(position)
        } else if (holder is SkuViewHolder) {
            holder.bind(position)
        } else if (holder is InvalidItemViewHolder) {
            holder.bind(position)
        } else if (holder is GiftViewHolder) {
            holder.bind(position)
        } else if (holder is SpaceViewHolder) {
            holder.bind(position)
        } else if (holder is EmptyViewHolder) {
            holder.bind(position)
        } else if (holder is RecommendViewHolder) {
            holder.bind(position)
        } else if (holder is InvalidActivityViewHolder) {
            holder.bind(position)
        } else if (holder is LevelBrandViewHolder) {
            holder.bind(dataList.get(position).data as? LevelBrandGoodsData)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder

        // Type codes used here: 1 ship group, 4 SKU, 5 invalid header, 6 level promotion, 8 gift,
        // 9 empty cart, 10 recommend, 12 invalid item, 13 invalid activity, 100 space, 102
        // divider, 103 level brand. Any other code falls through to a DefaultViewHolder built on
        // the divider layout, so an unknown type still yields a view instead of an exception.
        when (viewType) {
            1 -> holder = ShipGroupViewHolder(
                LayoutInflater.from(context).inflate(
                    R.layout.trade_item_cart_ship,
                    parent, false
                )
            )

            4 -> holder = SkuViewHolder(
                LayoutInflater.from(context).inflate(
                    R.layout.trade_item_cart_sku_item,
                    parent, false
                )
            )

            5 -> holder = InvalidHeaderViewHolder(
                LayoutInflater.from(context).inflate(
                    R.layout.trade_cart_invalid_items_header,
                    parent, false
                )
            )

            6 -> holder = LevelPromotionViewHolder(
                LayoutInflater.from(context).inflate(
                    R.layout.trade_item_activity_level_promtion,
                    parent, false
                )
            )

            8 -> holder = GiftViewHolder(
                LayoutInflater.from(context).inflate(
                    R.layout.cart_item_gift,
                    parent, false
                )
            )

            9 -> holder = EmptyViewHolder(
                LayoutInflater.from(context).inflate(
                    R.layout.item_cart_empty,
                    parent, false
                )
            )

            100 -> holder = SpaceViewHolder(
                LayoutInflater.from(context).inflate(
                    R.layout.trade_item_space,
                    parent, false
                )
            )

            10 -> holder = RecommendViewHolder(
                LayoutInflater.from(context).inflate(
                    R.layout.item_cart_recommend,
                    parent, false
                )
            )

            12 -> holder = InvalidItemViewHolder(
                LayoutInflater.from(context).inflate(
                    R.layout.trade_item_invalid_cart,
                    parent, false
                )
            )

            13 -> holder =
                InvalidActivityViewHolder(
                    LayoutInflater.from(context).inflate(
                        R.layout.trade_item_invalid_activity_cart,
                        parent, false
                    )
                )

            102 -> holder = DividerViewHolder(
                LayoutInflater.from(context).inflate(
                    R.layout.item_divider,
                    parent, false
                )
            )

            103 -> holder = LevelBrandViewHolder(parent, exposer)
            else -> holder = DefaultViewHolder(
                LayoutInflater.from(context).inflate(
                    R.layout.item_divider,
                    parent, false
                )
            )
        }

        // Every holder passes through this call whatever its type, including those built by
        // LevelBrandViewHolder's own constructor.
        ViewUtils.markFullSpan(holder.itemView)
        return holder
    }

    /**
     * Every user action from the holders is forwarded to this callback, and the adapter does not
     * update the cart for these events itself. In onDeleteItem, type 1 comes from the delete icon
     * and type 2 from an empty quantity entry in the number dialog.
     */
    interface CartActionListener {
        fun onHeaderClick()
        fun onMoreLikeThisClick(dto: SkuLevelCartPriceDTO)
        fun onFreeShipClick(
            warehouseLevelCartResDTO: FreeShipGroupInfo,
            freeShipResDTO: FreeShipResDTO
        )

        fun onFreeShipShow(
            warehouseLevelCartResDTO: FreeShipGroupInfo,
            freeShipResDTO: FreeShipResDTO
        )

        fun onGiftClick(giftsDTOs: List<GiftItemDTO>)
        fun onItemClick(dto: SkuLevelCartPriceDTO)
        fun onDetailClick(dto: SkuLevelCartPriceDTO)
        fun onItemSelect(itemData: SkuLevelCartPriceDTO)
        fun onCartIdsSelected(cartIds: List<Long>)
        fun onEditModeChanged(isEditMode: Boolean)
        fun onFreeShipGroupClick(warehouseCode: String)
        fun onCheckChanged(dto: SkuLevelCartPriceDTO)
        fun onNumChanged(cartId: Long, skuId: Long, num: String)
        fun onDeleteItem(cartId: Long, skuId: Long, type: Int)
        fun onItemLongClick(dto: SkuLevelCartPriceDTO)

        /**
         * Item 点击
         */
        fun onItemInfoClick(info: ItemInfo)

        /**
         * 重新选择
         */
        fun onReselectClick(dto: SkuLevelCartPriceDTO)
    }

    /**
     * Null is accepted. Every call site uses a safe call, so with no listener the clicks simply do
     * nothing.
     */
    fun setListener(listener: CartActionListener?) {
        this.listener = listener
    }

    fun getListener(): CartActionListener? {
        return listener
    }

    /**
     * Every row is rebound because checkbox enablement and the group arrow's enabled and selected
     * states depend on editMode. The listener is told after notifyDataSetChanged has been posted,
     * so it can adjust its own UI to the new mode.
     */
    fun toggleEditMode() {
        editMode = !editMode
        notifyDataSetChanged()
        listener?.onEditModeChanged(editMode)
    }

    /**
     * 移除指定位置的项
     *
     * @param position 项的位置
     */
    override fun removeItem(position: Int) {
        // An index outside the list is ignored. After removal, the rows from that index to the end
        // are rebound with notifyItemRangeChanged, because their StatusProvider results depend on
        // their positions and neighbours. Example: removing index 3 from 10 rows leaves 9, so
        // positions 3 through 8 (6 rows) are rebound.
        if (position >= 0 && position < dataList.size) {
            dataList.removeAt(position)
            notifyItemRemoved(position)
            notifyItemRangeChanged(position, itemCount - position, false)
        }
    }

    /**
     * 活动优惠 ViewHolder
     */
    inner class LevelPromotionViewHolder(itemView: View) :
        BaseBindingHolder<ActivityLevelPromtionBinding>(itemView) {
        /**
         * Runs once per holder. Adding the decoration in bind would stack another 4dp offset on
         * every rebind of a recycled holder.
         */
        init {
            binding.recyclerView.addItemDecoration(LevelPromotionItemDecoration())
            binding.recyclerView.setLayoutManager(
                LinearLayoutManager(
                    itemView.getContext(),
                    LinearLayoutManager.HORIZONTAL, false
                )
            )
        }

        /**
         * The row data must be an ActivityPromotionItem. Only the first promotion of its price
         * result drives the background, texts, arrow and click action.
         */
        override fun bind(position: Int) {
            val promotionItem: ActivityPromotionItem =
                dataList.get(position).data as ActivityPromotionItem
            val dto: List<PromotionDTO> = promotionItem.priceResult().promotions()
            val itemPicDTOList: List<ItemPic>? = promotionItem.getAdvanceItemPics()

            // The image strip is hidden when the item asks for it, or when there are no pictures
            // at all.
            if (promotionItem.isImageHidden() || itemPicDTOList == null || itemPicDTOList.isEmpty()) {
                binding.recyclerView.setVisibility(View.GONE)
            } else {
                // A fresh strip adapter is built on every bind. Its click handler calls
                // performClick on the row, so tapping an image does the same as tapping the
                // promotion row.
                val stripAdapter: ImageStripAdapter = ImageStripAdapter()
                stripAdapter.clickListener = View.OnClickListener { view: View? ->
                    itemView.performClick()
                }
                // URLs go straight into the adapter's own list. Null picture URLs become "" and
                // are then filtered out, e.g. pics [a, null, ""] give the single URL [a].
                val urls: MutableList<String> = stripAdapter.items
                val urlList: MutableList<String> = urls
                urlList.addAll(itemPicDTOList.map { obj: ItemPic -> obj.picUrl ?: "" }.filter { it.length > 0 })
                binding.recyclerView.setVisibility(View.VISIBLE)
                binding.recyclerView.setAdapter(stripAdapter)
            }

            // The gradient colours come from bgColors with the first promotion. When the promotion
            // list is empty, null is passed, and bgColors decides the fallback.
            val gd = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                promotionItem.bgColors(dto.firstOrNull())
            )
            gd.setCornerRadius(DensityUtils.dp2px(4f).toFloat())
            binding.container.setBackground(gd)

            // Set promotion info
            val promotionDTO: PromotionDTO? = dto.firstOrNull()
            // When there is no promotion, the else branch clears both texts, hides the arrow and
            // removes the click listener, so a recycled holder does not keep the previous row's
            // action.
            if (promotionDTO != null) {
                val finalPromotionDTO = promotionDTO
                binding.tvPromotionTitle.setText(promotionItem.title(finalPromotionDTO))
                binding.tvPromotionDesc.setText(promotionItem.desc(finalPromotionDTO))

                // The suffix is appended after setText, so it follows the description in the same
                // TextView.
                val discountSpan = promotionItem.descSuffix(finalPromotionDTO)
                if (discountSpan != null) {
                    binding.tvPromotionDesc.append(discountSpan)
                }

                // The arrow only hints that a link exists. The click listener below is installed
                // even when url is null or empty.
                val url = promotionItem.url(finalPromotionDTO)
                if (url != null && !url.isEmpty()) {
                    binding.arrow.setVisibility(View.VISIBLE)
                } else {
                    binding.arrow.setVisibility(View.GONE)
                }
                // On click, the cart ids of items in this activity are intersected with the
                // currently selected ids. Example: activity items {1,2,3} with selection {2,5}
                // gives {2}. The set is null when the activity has no item list. The event is
                // logged before the URL is opened with those ids.
                itemView.setOnClickListener { v: View? ->
                    // 活动内商品与已选商品的交集
                    val cartIds: Set<Long>? = promotionItem.activityPrice.itemCartInfoList
                        ?.map { cartLevelCartDTO: SkuLevelCartPriceDTO -> cartLevelCartDTO.cartId }
                        ?.intersect(mViewModel.selectedCartIds)
                    logEventUtils.logDotEvent("cart_activity_entry_clicked")
                    CartUtils.openUrlWithCartIds(
                        context, url,
                        cartIds
                    )
                }
            } else {
                binding.tvPromotionTitle.setText("")
                binding.tvPromotionDesc.setText("")
                binding.arrow.setVisibility(View.GONE)
                itemView.setOnClickListener(null)
            }
        }
    }

    /**
     * 正常 SKU ViewHolder
     */
    inner class SkuViewHolder(view: View) :
        BaseBindingHolder<SkuBinding>(view) {
        /**
         * These view shortcuts are assigned from the binding in the init block near the end of the
         * class; bind only reads them.
         */
        var image: ImageView
        var price: TextView
        var title: TextView
        var checkBox: ImageView
        var attrText: TextView
        var rootView: View
        /**
         * At most one running timer per holder. startCountDown and setCountDown stop the old one
         * first, and the attach listeners stop or restart it as the countdown view leaves or
         * enters the window.
         */
        var countDownTimer: CustomCountDownTimer? = null

        // 添加底部容器引用
        var bottomLayout: ConstraintLayout
        /**
         * Reused across binds and cleared at the start of each attribute build to avoid an
         * allocation per bind.
         */
        val attrBuilder: StringBuilder

        /**
         * 处理单个 SKU 项
         */
        @SuppressLint("SetTextI18n")
        override fun bind(position: Int) {
            // Corners are chosen from the neighbouring rows through SkuActionRange. A rebind after
            // a neighbour is added or removed therefore changes this row's shape.
            val dto = dataList.get(position).data as SkuLevelCartPriceDTO
            CornerHelper(itemView)
                .applyCornerStyle(SkuActionRange(position, this@CartAdapter))

            ViewExt.setTextOrGone(binding.tvCod, dto.codNotice)

            // 价格展示逻辑 start
            price.setTextColor(context.getColor(R.color.f_black))
            // The price colour is reset to black first so a recycled row does not keep a previous
            // promotion's colour. It is overridden only when the first promotion's priceColor
            // style is non-empty. The dots text is hidden first and shown only when dotsText
            // returns a span.
            val promotionHandler = dto.promotionHandler
            binding.tvDots.setVisibility(View.GONE)
            if (promotionHandler != null) {
                val priceResult = promotionHandler.priceResult()
                if (priceResult != null) {
                    val promotionDTOList = priceResult.promotions()
                    if (promotionDTOList != null) {
                        val promotionDTO = promotionDTOList.firstOrNull()
                        if (promotionDTO != null) {
                            val priceColor = promotionHandler.styleValue(promotionDTO, "priceColor")
                            // parseColor receives f_black as its fallback for the style string.
                            if (priceColor != null && priceColor.length > 0) {
                                price.setTextColor(
                                    ColorResolver.parseColor(
                                        priceColor,
                                        R.color.f_black
                                    )
                                )
                            }
                            val span = promotionHandler.dotsText(promotionDTO)
                            if (span != null) {
                                binding.tvDots.setVisibility(View.VISIBLE)
                                binding.tvDots.setText(span)
                            }
                        }
                    }
                }
            }
            // 价格展示逻辑 end

            binding.tvCutPriceNotice.setVisibility(View.GONE)
            // The cut-price notice is hidden first and then shown only for a non-empty text.
            // updateTagVisibility may hide it again later in bind.
            if (!dto.cutPriceNotice.isNullOrEmpty()) {
                binding.tvCutPriceNotice.setVisibility(View.VISIBLE)
                binding.tvCutPriceNotice.setText(dto.cutPriceNotice)
            }

            price.setText(dto.discountPriceWithCur)
            title.setText(dto.title)

            // 加载图片
            CartUtils.loadImage(dto.imgUrl, image)

            // 属性文本
            attrBuilder.clear()
            val skuAttributes = dto.skuAttributes
            if (skuAttributes != null) {
                var i = 0
                for (attribute in skuAttributes) {
                    if (i > 0) {
                        attrBuilder.append(",")
                    }
                    attrBuilder.append(attribute.value)
                    i++
                }
            }
            attrText.setText(attrBuilder.toString())

            // 选择状态
            if (editMode || !dto.invalid) {
                checkBox.setEnabled(true)
                checkBox.setSelected(mViewModel.isCartSelected(dto.cartId))
            } else {
                checkBox.setEnabled(false)
            }

            // 设置点击事件
            checkBox.setOnClickListener(
                View.OnClickListener { v: View? ->
                    listener?.onCheckChanged(dto)
                    // 同步UI
                    if (dto.invalid) {
                        // Only invalid rows re-read their selection right after the callback.
                        // Valid rows show the new state when they are next rebound.
                        checkBox.setSelected(mViewModel.isCartSelected(dto.cartId))
                    }
                })

            // The edit-icon text is hidden first and shown with itemBottomNotice only when that
            // text is non-empty.
            binding.tvEditIcon.setVisibility(View.GONE)

            if (!dto.itemBottomNotice.isNullOrEmpty()) {
                binding.tvEditIcon.setVisibility(View.VISIBLE)
                binding.tvEditIcon.setText(dto.itemBottomNotice)
            }

            // 高于VIP价格提示
            if (dto.vipDiscountReducePriceText.isNullOrEmpty()) {
                // 高于VIP价格文字设为gone
                ViewExt.gone(binding.tvHighTipText)
            } else {
                // 高于VIP价格文字设为显示
                binding.tvHighTipText.setText(dto.vipDiscountReducePriceText)
                // The VIP price tip is shown only when vipDiscountReducePriceText is non-empty.
                ViewExt.visible(binding.tvHighTipText)
            }

            // 数量文本
            val num = dto.num
            // The quantity text is the count in bold, followed by an optional unit suffix taken
            // from the MOQ data.
            val moqData: MOQData? = dto.moq
            val textKg = binding.mlLayout.tvKg
            val spannablePart = SpannableStringBuilder().appendWithSpans(
                num.toString(),
                StyleSpan(Typeface.BOLD)
            )

            // 单位后缀仅在换算比例大于 1 时显示
            val unitName = if (num > 1) moqData?.originUnit?.plural else moqData?.originUnit?.unit
            // The plural unit is used when num > 1, otherwise the singular unit. The suffix is
            // kept only when the name is non-empty and moq.rate > 1; otherwise it is "". Example:
            // num 3, plural "packs", rate 12 gives "3 packs"; with rate 1 it gives "3".
            val suffix = unitName?.takeIf { it.length > 0 }?.let { " $it" }
                ?.takeIf { (dto.moq?.rate ?: 0) > 1 } ?: ""
            textKg.setText(spannablePart.appendWithSpans(suffix))

            // Tapping the quantity logs an event and opens a NumEditDialog prefilled with the
            // current count. Its result goes to SkuNumInputCallback. The cast requires the
            // adapter's context to be an AppCompatActivity.
            binding.mlLayout.root.setOnClickListener(
                { v: View? ->
                    logEventUtils.logDotEvent("cart_sku_num_click")
                    val numEditDialog = NumEditDialog.newInstance(num.toString())
                    numEditDialog.listener = SkuNumInputCallback(this@CartAdapter, dto)
                    numEditDialog.showSafely(
                        (context as AppCompatActivity)
                            .getSupportFragmentManager(), ""
                    )
                }
            )

            // 数量换算为重量的提示
            ViewExt.gone(binding.tvKgNum)
            // The conversion line is hidden first and filled only when MOQ data exists, using
            // formatConversion for the current count.
            if (moqData != null) {
                // moq不为空时需要转化文案
                ViewExt.setTextOrGone(
                    binding.tvKgNum,
                    moqData.formatConversion(num)
                )
            }

            // Delete type 1 marks a delete made with the row's delete icon.
            binding.ivDelete.setOnClickListener(
                { v: View? ->
                    logEventUtils.logDotEvent("cart_sku_delete_click")
                    listener?.onDeleteItem(dto.cartId, dto.skuId, 1)
                })

            // Three separate targets: the content area opens details, the whole row reports an
            // item click, and a long press on the bottom area reports a long click. The long press
            // returns true, so no ordinary click follows it.
            rootView.setOnClickListener(View.OnClickListener { v: View? ->
                listener?.onDetailClick(
                    dto
                )
            })

            itemView.setOnClickListener(View.OnClickListener { v: View? ->
                listener?.onItemClick(
                    dto
                )
            })

            bottomLayout.setOnLongClickListener(
                View.OnLongClickListener { v: View? ->
                    listener?.onItemLongClick(dto)
                    true
                }
            )

            // Tags are built before the countdown. updateTagVisibility, at the end of bind, reads
            // the visibility these two calls leave behind.
            setTags(dto)

            // The countdown starts here, and the attach checks below then manage it. A detached
            // view has its timer stopped at once. An attached view gets a one-shot listener that
            // stops the timer on detach.
            setCountDown(dto)

            // 修改View的附加监听
            if (!binding.tvActivityCountDown.isAttachedToWindow()) {
                countDownTimer?.stop()
            } else {
                binding.tvActivityCountDown.addOnAttachStateChangeListener(
                    SkuViewDetachTimerListener(binding.tvActivityCountDown, this)
                )
            }

            // An attached view restarts its countdown immediately. A detached one waits for a
            // one-shot attach listener that calls setCountDown when the view enters the window.
            if (binding.tvActivityCountDown.isAttachedToWindow()) {
                setCountDown(dto)
            } else {
                binding.tvActivityCountDown.addOnAttachStateChangeListener(
                    SkuViewAttachListener(
                        binding.tvActivityCountDown,
                        this, dto
                    )
                )
            }
            // Must run last, because it decides from the visibility the earlier steps have set.
            updateTagVisibility()
        }

        /**
         * 开始倒计时
         */
        fun startCountDown(
            replaceHolder: String,
            timeDesc: String?,
            countDown: Long
        ) {
            // Above 24 h (86,400,000 ms) no timer runs; the end date is shown as MM.dd, e.g. 3
            // days from now. Between 0 and 24 h a per-second timer shows the remaining time. At 0
            // or below, nothing is shown; setCountDown has already hidden the view.
            countDownTimer?.stop()
            if (countDown > 24 * 60 * 60 * 1000L) {
                binding.tvActivityCountDown.setVisibility(View.VISIBLE)

                // An English locale keeps the month and day digits in Latin numerals whatever the
                // device language is.
                val simpleDateFormat = SimpleDateFormat("MM.dd", Locale.ENGLISH)
                val time: String = simpleDateFormat.format(System.currentTimeMillis() + countDown)
                // The placeholder is replaced inside the server text. A null timeDesc leaves the
                // TextView with null text.
                binding.tvActivityCountDown.setText(timeDesc?.replace(replaceHolder, time))
            } else if (countDown > 0) {
                binding.tvActivityCountDown.setVisibility(View.VISIBLE)
                // The new timer is stored before it starts, so the next stop call reaches it.
                val timer = PromotionCountDownTimer(countDown, this, timeDesc, replaceHolder)
                countDownTimer = timer
                timer.start()
            }
        }

        /**
         * 设置倒计时
         *
         * @param skuLevelCartPriceDTO SKU级别价格DTO
         */
        fun setCountDown(skuLevelCartPriceDTO: SkuLevelCartPriceDTO) {
            // The view is always stopped and hidden first, so only one of the two countdowns below
            // can show. It is also hidden when neither applies.
            Log.e("dev", "setCountDown")
            countDownTimer?.stop()
            binding.tvActivityCountDown.setVisibility(View.GONE)

            // Only the first forecast entry is used.
            var activityForecastDTO: ForecastInfo? = null
            if (!skuLevelCartPriceDTO.activityForecastDTOList.isNullOrEmpty()) {
                activityForecastDTO =
                    skuLevelCartPriceDTO.activityForecastDTOList[0]
            }

            // Only the first promotion is used, and only when the list is non-empty.
            var promotionDTO: PromotionDTO? = null
            val promotionHandler = skuLevelCartPriceDTO.promotionHandler
            val priceResult = promotionHandler?.priceResult()
            val dtos = priceResult?.promotions()
            if (!dtos.isNullOrEmpty()) {
                val currentDtos = skuLevelCartPriceDTO.promotionHandler?.priceResult()?.promotions()
                if (currentDtos != null) {
                    promotionDTO = currentDtos.get(0)
                }
            }

            // The promotion's end countdown wins only when its showEndTimeTag is exactly true.
            // Otherwise the forecast's start countdown is used, if there is one. The strings are
            // the literal placeholders ${toStart} and ${toEnd}, because the dollar sign is
            // escaped. Example: showEndTimeTag true and countDown 3,600,000 gives a one-hour
            // ticking timer in toEndTimeDesc.
            if (promotionDTO == null || promotionDTO.showEndTimeTag != true) {
                if (activityForecastDTO != null) {
                    startCountDown(
                        "\${toStart}", activityForecastDTO.toStartTimeDesc,
                        activityForecastDTO.getCountDown()
                    )
                }
            } else {
                startCountDown(
                    "\${toEnd}", promotionDTO.toEndTimeDesc,
                    promotionDTO.countDown
                )
            }
        }

        /**
         * 设置和更新标签的可见性。
         *
         * 优惠说明可见时隐藏倒计时、标签和降价提示；
         * 倒计时或标签可见时隐藏降价提示。
         */
        fun updateTagVisibility() {
            // This method only hides views and never shows one, so any view it hides stays hidden
            // until the next bind sets it again.
            if (binding.tvDots.getVisibility() == View.VISIBLE) {
                binding.tvActivityCountDown.setVisibility(View.GONE)
                binding.tvEnd.setVisibility(View.GONE)
                binding.tvCutPriceNotice.setVisibility(View.GONE)
                return
            }
            if (binding.tvActivityCountDown.getVisibility() == View.VISIBLE || binding.tvEnd.getVisibility() == View.VISIBLE) {
                binding.tvCutPriceNotice.setVisibility(View.GONE)
            }
        }

        /**
         * 设置商品标签
         *
         * @param skuLevelCartPriceDTO SKU级别调价DTO
         */
        fun setTags(skuLevelCartPriceDTO: SkuLevelCartPriceDTO) {
            // Old tag views are removed first so that rebinding does not pile up tags from earlier
            // rows.
            binding.tvEnd.removeAllViews()

            // The tag comes from the first promotion through tagOf when promotions exist.
            // Otherwise it comes from the first forecast. A promotion list that exists takes
            // priority even when tagOf returns null.
            var tagDTO: TagDTO? = null
            val promotionHandler = skuLevelCartPriceDTO.promotionHandler
            val priceResult = promotionHandler?.priceResult()
            val dtos: List<PromotionDTO>? = priceResult?.promotions()
            if (!dtos.isNullOrEmpty()) {
                val currentHandler = skuLevelCartPriceDTO.promotionHandler
                if (currentHandler != null) {
                    tagDTO = currentHandler.tagOf(dtos[0])
                }
            } else if (!skuLevelCartPriceDTO.activityForecastDTOList.isNullOrEmpty()) {
                tagDTO = skuLevelCartPriceDTO.activityForecastDTOList[0].tagDTO
            }
            // A text tag view is preferred and gets a 14dp right margin. If none can be built and
            // the tag string is non-empty, an image tag is loaded from that string with a 4dp
            // right margin.
            if (tagDTO != null) {
                val view =
                    CartUtils.createTextTagView(tagDTO, inflater, binding.tvEnd)
                if (view != null) {
                    Log.e(
                        "dev", "addview" +
                                skuLevelCartPriceDTO.price
                    )
                    val layoutParams = view.getLayoutParams()
                    (layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                        0, 0,
                        DensityUtils.dp2px(14f), 0
                    )
                    binding.tvEnd.addView(view)
                } else if (!TextUtils.isEmpty(tagDTO.tag)) {
                    val ivTag = inflater.inflate(
                        R.layout.view_activity_tag_img,
                        binding.tvEnd, false
                    ) as ImageView
                    ImageLoader2.loadImage(context, tagDTO.tag, ivTag)
                    val layoutParams = ivTag.getLayoutParams()
                    (layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                        0, 0,
                        DensityUtils.dp2px(4f), 0
                    )
                    binding.tvEnd.addView(ivTag)
                }
            }
            // The container is visible exactly when at least one tag view was added.
            binding.tvEnd.setVisibility(if (binding.tvEnd.getChildCount() > 0) View.VISIBLE else View.GONE)
        }

        /**
         * One-time layout tweaks for this row type: the countdown icon is hidden, the price gets a
         * 14dp top margin and the quantity layout's bottom margin is set to 0.
         */
        init {
            this.attrText = binding.tvAttr
            this.checkBox = binding.cartSelect
            this.title = binding.tvTitle
            this.price = binding.tvSubPrice
            this.image = binding.cartImage
            this.rootView = binding.layoutContent
            this.bottomLayout = binding.layoutBottom
            this.attrBuilder = StringBuilder()
            binding.ivCountDown.setVisibility(View.GONE)
            val layoutParams = binding.tvSubPrice.getLayoutParams() as ConstraintLayout.LayoutParams
            layoutParams.topMargin = DensityUtils.dp2px(14f)
            binding.tvSubPrice.setLayoutParams(layoutParams)

            val linkIconsParams = binding.mlLayout.root.getLayoutParams() as ConstraintLayout.LayoutParams
            linkIconsParams.bottomMargin = 0
            binding.mlLayout.root.setLayoutParams(linkIconsParams)
        }

        /**
         * 离开窗口时停止倒计时
         */
        inner class SkuViewDetachTimerListener(
            private val view: View,
            private val holder: SkuViewHolder
        ) : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
            }

            /**
             * A one-shot listener: it removes itself and then stops the holder's current timer, so
             * a detached row does not keep ticking.
             */
            override fun onViewDetachedFromWindow(v: View) {
                view.removeOnAttachStateChangeListener(this)
                holder.countDownTimer?.stop()
            }
        }

        /**
         * 重新开始倒计时任务
         */
        inner class SkuViewAttachListener(
            private val view: View,
            private val holder: SkuViewHolder,
            private val dto: SkuLevelCartPriceDTO
        ) : View.OnAttachStateChangeListener {
            /**
             * A one-shot listener: it removes itself and rebuilds the countdown from the dto
             * captured at bind time.
             */
            override fun onViewAttachedToWindow(v: View) {
                view.removeOnAttachStateChangeListener(this)
                holder.setCountDown(dto)
            }

            override fun onViewDetachedFromWindow(v: View) {
            }
        }

        /**
         * 倒计时计时器
         */
        inner class PromotionCountDownTimer(
            millisInFuture: Long, private val holder: SkuViewHolder,
            private val timeDesc: String?, private val replaceHolder: String
        ) : CustomCountDownTimer(millisInFuture, 1000L) {
            /**
             * Ticks every 1000 ms. The remaining time is formatted by CartUtils and put in place
             * of the placeholder; if timeDesc is null, the formatted time alone is shown.
             */
            override fun onTick(millisUntilFinished: Long) {
                val timeDescNew = CartUtils.formatCountdown(millisUntilFinished)
                binding.tvActivityCountDown.setText(
                    timeDesc?.replace(replaceHolder, timeDescNew) ?: timeDescNew
                )
            }

            /**
             * When the timer ends, the countdown view is hidden and clearCallback is invoked, if
             * one is set.
             */
            override fun onFinish() {
                binding.tvActivityCountDown.setVisibility(View.GONE)
                clearCallback?.invoke()
            }
        }
    }

    /**
     * 失效分组头部 ViewHolder
     */
    inner class InvalidHeaderViewHolder(view: View) :
        BaseBindingHolder<BaseCartFooterBinding>(view) {
        var headerText: TextView

        /**
         * Both click handlers are set again on every bind. The wish-list action reads the view
         * model's invalid cart ids when it is clicked, not when the row is bound.
         */
        override fun bind(position: Int) {
            headerText.setOnClickListener(View.OnClickListener { v: View? ->
                listener?.onHeaderClick()
            })

            binding.tvMoveToWishlist.setOnClickListener(
                { v: View? ->
                    logEventUtils
                        .logDotEvent("cart_invalidlist_movetowishlist_clicked")
                    mViewModel.moveToWishList(
                        mViewModel
                            .invalidCartIds
                    )
                })
        }

        init {
            headerText = binding.tvTitle
            // The footer is forced visible once per holder; its action moves the invalid items
            // (mViewModel.invalidCartIds) to the wish list.
            binding.tvMoveToWishlist.setVisibility(View.VISIBLE)
        }
    }

    /**
     * 失效项ViewHolder
     */
    inner class InvalidItemViewHolder(view: View) :
        BaseBindingHolder<InvalidItemBinding>(view) {
        var title: TextView
        var image: ImageView
        var skuText: TextView
        var rootView: View
        var bottomNotice: TextView
        var checkBox: ImageView
        val skuBuilder: StringBuilder

        /**
         * The view shortcuts are assigned once per holder, and the move-to-wish-list view is made
         * visible once at creation.
         */
        init {
            checkBox = binding.invalidCart
            image = binding.ivCartItem
            skuText = binding.tvSku
            title = binding.tvTitle
            rootView = binding.layoutContent
            bottomNotice = binding.tvMoveToWishList
            skuBuilder = StringBuilder()
            binding.tvMoveToWishList.setVisibility(View.VISIBLE)
        }

        /**
         * 绑定失效项数据
         *
         * @param position 项位置
         */
        @SuppressLint("SetTextI18n")
        override fun bind(position: Int) {
            // Corners here use InvalidActionRange2, which joins this row only with adjacent
            // type-12 rows.
            val dto = dataList.get(position).data as SkuLevelCartPriceDTO
            CornerHelper(itemView)
                .applyCornerStyle(InvalidActionRange2(position, this@CartAdapter))

            // 设置标题
            title.setText(dto.title)

            // 加载图片
            CartUtils.loadImage(dto.imgUrl, image)

            // 设置规格文本
            skuBuilder.clear()
            // Each attribute is written as "key:value " with a trailing space, e.g. "Color:Red
            // Size:XL ".
            val skuAttributes = dto.skuAttributes
            if (skuAttributes != null) {
                for (attribute in skuAttributes) {
                    skuBuilder.append(attribute.key + ":" + attribute.value + " ")
                }
            }
            skuText.setText(skuBuilder.toString())

            // 选择状态
            checkBox.setEnabled(false)
            // Outside edit mode the box stays disabled and its selected state is left untouched.
            if (editMode) {
                checkBox.setEnabled(true)
                checkBox.setSelected(mViewModel.isCartSelected(dto.cartId))
            }

            // 点击事件
            checkBox.setOnClickListener(
                View.OnClickListener { v: View? ->
                    listener?.onItemSelect(dto)
                    // After the select callback, invalid items re-read their selection from the
                    // view model so the box shows the outcome.
                    if (dto.invalid) {
                        checkBox.setSelected(mViewModel.isCartSelected(dto.cartId))
                    }
                })

            rootView.setOnClickListener(View.OnClickListener { v: View? ->
                listener?.onDetailClick(
                    dto
                )
            })

            // This view is named for the wish list, but its click logs the more-like-this event
            // and calls onMoreLikeThisClick.
            bottomNotice.setOnClickListener(
                { v: View? ->
                    logEventUtils.logDotEvent(
                        "cart_invaliditems_morelikethis_clicked"
                    )
                    listener?.onMoreLikeThisClick(dto)
                })

            itemView.setOnClickListener(View.OnClickListener { v: View? ->
                listener?.onItemClick(
                    dto
                )
            })

            itemView.setOnLongClickListener(
                View.OnLongClickListener { v: View? ->
                    listener?.onItemLongClick(dto)
                    true
                }
            )
            // The edit icon and the invalid reason are each shown only when their text is
            // non-empty. setText still runs in both cases.
            binding.tvEditIcon.setVisibility(if (dto.itemBottomNotice.isNullOrEmpty()) View.GONE else View.VISIBLE)
            binding.tvEditIcon.setText(dto.itemBottomNotice)
            // 显示失效原因
            binding.tvInvalidNotice
                .setVisibility(if (dto.invalidNotice.isNullOrEmpty()) View.GONE else View.VISIBLE)
            binding.tvInvalidNotice.setText(dto.invalidNotice)
        }
    }

    // MARK: - ViewHolder Classes

    /**
     * 头部 ViewHolder
     */
    inner class ShipGroupViewHolder(view: View) : BaseBindingHolder<CartItemShipBinding>(view) {
        var arrow: ImageView
        var shipHeader: TextView

        @SuppressLint("SetTextI18n")
        override fun bind(position: Int) {
            // The row data must be a FreeShipGroupInfo. Its group code is used both for the arrow
            // click and to look up the group's items in the view model.
            val freeShipInfo = dataList.get(position).data as FreeShipGroupInfo

            binding.llFreeShip.setSelected(true)

            bindFreeShip(freeShipInfo)

            binding.layoutShipArrow.setOnClickListener(
                { v: View? ->
                    listener?.onFreeShipGroupClick(freeShipInfo.freeShipGroupCode)
                })

            val groupItems = mViewModel.getWarehouseCartItems(freeShipInfo.freeShipGroupCode)

            // A group with no items gets a disabled arrow, and its selected state is left as it
            // was.
            if (groupItems.isEmpty()) {
                arrow.setEnabled(false)
            } else {
                // Enable the arrow only if there are selectable (VALID) items.
                // In edit mode, any item can be selected/deselected, so always enable.
                // In non-edit mode, only VALID items can be selected.
                val hasSelectableItem = if (editMode) {
                    true
                } else {
                    groupItems.any { it.status == CartStatus.CART_VALID }
                }
                arrow.setEnabled(hasSelectableItem)

                // Outside edit mode, all() on an empty list is true. A group whose items are all
                // invalid therefore shows a disabled but selected arrow. Example: items [valid
                // selected, invalid unselected] give true; [valid unselected] gives false.
                val isAllSelected = if (editMode) {
                    // Check if all items are selected
                    groupItems.isNotEmpty() && groupItems.all { it.isSelected }
                } else {
                    // Check if all VALID items are selected
                    val validItems = groupItems.filter { it.status == CartStatus.CART_VALID }
                    validItems.all { it.isSelected }
                }
                arrow.setSelected(isAllSelected)
            }
        }

        /**
         * 绑定免运费提示信息
         *
         * @param freeShipGroupInfo 免运费组信息
         */
        fun bindFreeShip(freeShipGroupInfo: FreeShipGroupInfo) {
            // Two independent parts: the optional group header, which also restyles the free-ship
            // text, and the optional free-ship tip.
            val freeShipTipHelper = freeShipGroupInfo.freeShipHandler
            val groupHeader = freeShipGroupInfo.freeShipGroupHeader

            // 分组头部
            if (groupHeader != null) {
                // With a header, the header shows the bold ship-from text, a space and the
                // delivery date at 11/13 size. The tip text then becomes 11sp, regular and grey.
                shipHeader.setVisibility(View.VISIBLE)
                binding.tvFreeShip.setTextSize(11f)
                binding.tvFreeShip.setTypeface(Typeface.DEFAULT)
                binding.tvFreeShip.setTextColor(
                    ContextColorCompat.getColor(
                        context,
                        R.color.base_txt_grey
                    )
                )
                val preOrderPart = SpannableStringBuilder().appendWithSpans(
                    groupHeader.shipFromText, StyleSpan(Typeface.BOLD)
                )
                val spaceAppendedPart = preOrderPart.appendWithSpans(" ")
                val dateText = groupHeader.deliveryDate
                val appendDay = spaceAppendedPart.appendWithSpans(
                    (if (dateText != null) dateText else ""),
                    StyleSpan(Typeface.NORMAL),
                    RelativeSizeSpan(0.84615386f) // 11/13
                )
                shipHeader.setText(appendDay)
            } else {
                // Without a header, the tip text itself becomes 12sp, bold and black-main.
                shipHeader.setVisibility(View.GONE)
                binding.tvFreeShip.setTextSize(12f)
                binding.tvFreeShip.setTextColor(
                    ContextColorCompat.getColor(
                        context,
                        R.color.base_txt_black_main
                    )
                )
                binding.tvFreeShip.setTypeface(
                    Typeface.defaultFromStyle(
                        Typeface.BOLD
                    )
                )
            }

            // 免运费提示
            val tipsSpannableHelper =
                PatternHighlighter(
                    ColorResolver.getColor(R.color.f_red)
                )
            if (freeShipTipHelper != null) {
                binding.llFreeShip.setVisibility(View.VISIBLE)
                // The tips are highlighted with the red colour. If the highlighted text is empty,
                // the tip line is hidden.
                if (tipsSpannableHelper.highlight(freeShipTipHelper.freeShip.tips ?: "")
                        .isEmpty()
                ) {
                    binding.tvFreeShip.setVisibility(View.GONE)
                } else {
                    binding.tvFreeShip.setVisibility(View.VISIBLE)
                    binding.tvFreeShip.setText(
                        tipsSpannableHelper.highlight(
                            freeShipTipHelper.freeShip.tips ?: ""
                        )
                    )
                }

                // Fires on every bind of this row, so the listener can see the same group reported
                // more than once as rows are rebound.
                listener?.onFreeShipShow(freeShipGroupInfo, freeShipTipHelper.freeShip)
                // This overrides the earlier VISIBLE: a group that already has free shipping hides
                // the whole tip area.
                if (freeShipTipHelper.freeShip.hasFreeShip) {
                    binding.llFreeShip.setVisibility(View.GONE)
                } else {
                    binding.llFreeShip.setVisibility(View.VISIBLE)
                }

                binding.llFreeShip.setOnClickListener(
                    { v: View? ->
                        listener?.onFreeShipClick(
                            freeShipGroupInfo, freeShipTipHelper.freeShip
                        )
                    })
            } else {
                // No free-ship handler means no tip area at all.
                binding.llFreeShip.setVisibility(View.GONE)
            }
        }

        init {
            shipHeader = binding.tvShipFrom
            arrow = binding.tvGroupEdit
        }
    }

    /**
     * 不同类型的空间
     */
    inner class SpaceViewHolder(view: View) : BaseDataAdapter.BaseViewHolder2(view) {
        /**
         * 绑定空间数据到视图
         *
         * @param position 数据列表中的位置
         */
        override fun bind(position: Int) {
            // The row height comes from the spacer's heightDp, and the background from its colour,
            // corner radius and type.
            val space = dataList.get(position).data as SpaceData

            itemView.getLayoutParams().height = DensityUtils.dp2px(space.heightDp)

            itemView.setBackground(createBackground(space))
        }

        /**
         * 创建空间背景
         *
         * @param space 空间数据
         * @return 背景Drawable
         */
        private fun createBackground(space: SpaceData): Drawable {
            // GradientDrawable radii come in x/y pairs in the order top-left, top-right,
            // bottom-right, bottom-left. Type 1 rounds only the bottom two corners, type 2 only
            // the top two, and any other type stays square.
            val drawable = GradientDrawable()
            val cornerRadiusPx = DensityUtils.dp2px(space.cornerDp).toFloat()
            drawable.setColor(space.color)

            when (space.type) {
                1 -> drawable.setCornerRadii(
                    floatArrayOf(
                        0f, 0f, 0f, 0f, cornerRadiusPx, cornerRadiusPx,
                        cornerRadiusPx, cornerRadiusPx
                    )
                )

                2 -> drawable.setCornerRadii(
                    floatArrayOf(
                        cornerRadiusPx, cornerRadiusPx, cornerRadiusPx,
                        cornerRadiusPx, 0f, 0f, 0f, 0f
                    )
                )
            }
            return drawable
        }
    }

    /**
     * 分隔线 ViewHolder
     */
    class DividerViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * 默认 ViewHolder
     */
    class DefaultViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * 推荐商品的 ViewHolder
     */
    inner class RecommendViewHolder(itemView: View) : BaseDataAdapter.BaseViewHolder2(itemView) {
        override fun bind(position: Int) {
        }
    }

    /**
     * 赠品 ViewHolder
     */
    inner class GiftViewHolder(view: View) : BaseBindingHolder<CartItemGiftBinding>(view) {
        init {
            binding.imgRv.setLayoutManager(LinearLayoutManager(view.getContext(), RecyclerView.HORIZONTAL, false))
            binding.imgRv.addItemDecoration(GiftItemDecoration())
        }

        /**
         * 处理赠品项
         *
         * @param position 赠品槽位
         */
        @SuppressLint("SetTextI18n")
        override fun bind(position: Int) {
            // Corners use GiftActionRange, which always joins the gift row to the row before it.
            val dataHolder = dataList.get(position)
            CornerHelper(itemView)
                .applyCornerStyle(GiftActionRange(position, this@CartAdapter))
            // The row data must be a non-empty List<GiftItemDTO>. The cast is unchecked, and
            // first() below throws NoSuchElementException on an empty list.
            @Suppress("UNCHECKED_CAST")
            val gift = dataHolder.data as List<GiftItemDTO>
            itemView.setOnClickListener(View.OnClickListener { v: View? ->
                listener?.onGiftClick(
                    gift
                )
            })

            // A new preview adapter is built on every bind. Image taps call performClick on the
            // row, which forwards the whole gift list to onGiftClick. Null image URLs become ""
            // and stay in the list, so every gift keeps a slot.
            val adapter = ImagePreviewAdapter()
            adapter.onItemClickListener = View.OnClickListener { view: View? ->
                itemView.performClick()
            }
            val urls: MutableList<String> = adapter.urls
            val urlList: MutableList<String> = urls
            urlList.addAll(gift.map { obj: GiftItemDTO -> obj.imgUrl ?: "" })
            binding.imgRv.setAdapter(adapter)
            val giftItemDTO = gift.first()
            // The prompt tag comes only from the first gift's promotion handler. The container is
            // cleared before the new tag is added and hidden when no view is built.
            val tagDTO = giftItemDTO.promotionHandler?.giftTag()
            val tagView = CartUtils.createTagOrImageView(tagDTO, inflater, binding.tvPrompting)
            if (tagView != null) {
                ViewExt.visible(binding.tvPrompting)
                binding.tvPrompting.removeAllViews()
                binding.tvPrompting.addView(tagView)
            } else {
                ViewExt.gone(binding.tvPrompting)
            }
        }
    }

    /**
     * 此类表示 ActivityLevelPromtion 组中项目的间距装饰
     */
    inner class LevelPromotionItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View,
            parent: RecyclerView, state: RecyclerView.State
        ) {
            // Puts a 4dp gap on the trailing side of each image: right in LTR, left in RTL.
            if (ViewExt.isRtl(view.getContext())) {
                outRect.set(DensityUtils.dp2px(4f), 0, 0, 0)
            } else {
                outRect.set(0, 0, DensityUtils.dp2px(4f), 0)
            }
        }
    }

    /**
     * 此类表示赠品项之间的间距装饰
     */
    inner class GiftItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View,
            parent: RecyclerView, state: RecyclerView.State
        ) {
            // Same 4dp trailing gap as the promotion strip, mirrored in RTL.
            if (ViewExt.isRtl(view.getContext())) {
                outRect.set(DensityUtils.dp2px(4f), 0, 0, 0)
            } else {
                outRect.set(0, 0, DensityUtils.dp2px(4f), 0)
            }
        }
    }

    /**
     * 空 ViewHolder
     */
    inner class EmptyViewHolder(itemView: View) :
        BaseBindingHolder<ItemCartEmptyBinding>(itemView) {
        var actionButton: TextView

        /**
         * 绑定数据到 ViewHolder
         *
         * @param position 数据在列表中的位置
         */
        override fun bind(position: Int) {
            // The button data is optional, and a safe cast turns a non-EmptyBtn value into null.
            // The title depends on whether any type-12 invalid row exists anywhere in the list.
            val dataHolder = dataList.get(position)
            val btn: EmptyBtn? = dataHolder.data as? EmptyBtn

            val hasInvalidItems =
                dataList.any { it.type == 12 }

            binding.tvEmptyTitle.setText(
                if (hasInvalidItems)
                    context.resources.getString(R.string.cart_empty_list_tip)
                else
                    context.resources.getString(R.string.empty_cart)
            )

            // With button data, the button shows its name. The click logs a trace event and opens
            // its URL; the context must be a FordealBaseActivity.
            if (btn != null) {
                // 显示按钮
                actionButton.setVisibility(View.VISIBLE)

                // 设置按钮文本
                actionButton.text = btn.name
                actionButton.setOnClickListener(
                    { v: View? ->
                        (context as FordealBaseActivity).addTraceEvent("free_gift_button_click")
                        LinkRouter.resolveUrl(btn.url).open(context)
                    })
            } else {
                // 隐藏按钮
                actionButton.setVisibility(View.GONE)
                // 设置为默认按钮文本
                actionButton.text = context.getString(R.string.goshopping)
                // 默认按钮点击事件
                actionButton.setOnClickListener(
                    { v: View? ->
                        val routeBuilder = LinkRouter.resolveUrl("index")
                        // Without button data the button is hidden. Its default text and route
                        // ("index" with POSITION 0) are still set on the hidden view.
                        val bundle = Bundle()
                        bundle.putInt("POSITION", 0)
                        routeBuilder.withExtras(bundle)
                            .open(context)
                    })
            }
        }

        init {
            this.actionButton = binding.tvGoShopping
        }
    }

    /**
     * joinsNext holds when a next row exists and is not a spacer (100). joinsPrevious also needs
     * the previous row to exist and be neither a spacer nor a ship-group header (1). Example, rows
     * [1,13,13,100]: the first 13 joins next only, and the second joins previous only.
     */
    inner class InvalidActionRange(private val position: Int, private val host: CartAdapter) : StatusProvider {
        override fun joinsNext(): Boolean {
            return (position + 1 < host.dataList.size) && (host.dataList.get(position + 1)
                .type != 100)
        }

        override fun joinsPrevious(): Boolean {
            return (position - 1 >= 0) && (host.dataList.get(position - 1)
                .type != 100) && (host
                .dataList.get(position - 1).type != 1)
        }
    }

    /**
     * The same neighbour rules as InvalidActionRange, used for SKU rows. Example, rows
     * [1,4,4,100]: the first SKU does not join its header but joins the SKU below; the second
     * joins above but not the spacer.
     */
    inner class SkuActionRange(private val position: Int, private val host: CartAdapter) : StatusProvider {
        override fun joinsNext(): Boolean {
            return (position + 1 < host.dataList.size) && (host.dataList.get(position + 1)
                .type != 100)
        }

        override fun joinsPrevious(): Boolean {
            return (position - 1 >= 0) && (host.dataList.get(position - 1)
                .type != 100) && (host
                .dataList.get(position - 1).type != 1)
        }
    }

    /**
     * The next-row rule matches the other ranges, but a gift row always reports joining the row
     * above it.
     */
    inner class GiftActionRange(private val position: Int, private val host: CartAdapter) : StatusProvider {
        override fun joinsNext(): Boolean {
            return (position + 1 < host.dataList.size) && (host.dataList.get(position + 1)
                .type != 100)
        }

        override fun joinsPrevious(): Boolean {
            return true
        }
    }

    /**
     * Invalid item rows join only other invalid item rows (type 12). Any other neighbour, or the
     * list edge, breaks the block.
     */
    inner class InvalidActionRange2(
        private val position: Int,
        private val host: CartAdapter
    ) : StatusProvider {
        override fun joinsNext(): Boolean {
            return (position + 1 < host.dataList.size) && (host.dataList.get(position + 1)
                .type == 12)
        }

        override fun joinsPrevious(): Boolean {
            return (position - 1 >= 0) && (host.dataList.get(position - 1)
                .type == 12)
        }
    }

    /**
     * SKU数量输入回调处理
     */
    inner class SkuNumInputCallback(
        private val host: CartAdapter,
        private val dto: SkuLevelCartPriceDTO
    ) : NumEditDialog.OnNumSelectedListener {
        /**
         * An empty entry becomes a delete with type 2. Any entry longer than 5 characters is
         * replaced by "99999" before it is passed on; e.g. "123456" becomes "99999" and "12345" is
         * kept. No numeric parsing happens here.
         */
        override fun onNumSelected(num: String) {
            if (num.isEmpty()) {
                // 数量为空，视为移除购物车
                host.listener?.onDeleteItem(dto.cartId, dto.skuId, 2)
            } else {
                // 处理数量过大的情况
                var finalNum = num
                if (num.length > 5) {
                    finalNum = "99999"
                }
                host.listener?.onNumChanged(dto.cartId, dto.skuId, finalNum)
            }
        }
    }

    /**
     * 无效活动 VIEWHOLDER
     */
    inner class InvalidActivityViewHolder(view: View) :
        BaseBindingHolder<TradeInvalidActivityCartBinding>(view) {
        var image: ImageView
        var title: TextView
        var skuText: TextView
        var checkBox: ImageView
        val skuBuilder: StringBuilder

        /**
         * 绑定数据到视图
         *
         * @param position 数据列表中的位置
         */
        @SuppressLint("SetTextI18n")
        override fun bind(position: Int) {
            // Corners use InvalidActionRange. The promotion handler is needed only for invalid
            // type 4.
            val dto = dataList.get(position).data as SkuLevelCartPriceDTO
            val handler = dto.promotionHandler
            // 应用圆角样式
            CornerHelper(itemView)
                .applyCornerStyle(InvalidActionRange(position, this@CartAdapter))

            title.setText(dto.title)

            CartUtils.loadImage(dto.imgUrl, image)

            skuBuilder.clear()

            // 构建SKU字符串
            val skuAttributes = dto.skuAttributes
            // Attributes are written as "key:value " with a trailing space, as in the invalid-item
            // row.
            if (skuAttributes != null) {
                for (attribute in skuAttributes) {
                    skuBuilder.append(attribute.key + ":" + attribute.value + " ")
                }
            }
            skuText.setText(skuBuilder.toString())

            // The box is disabled by default and becomes checkable only in edit mode, where it
            // shows the view model's selection.
            checkBox.setEnabled(false)
            binding.endPrice.setText(dto.discountPriceWithCur)

            // 处理编辑模式下的选择框
            if (editMode) {
                checkBox.setEnabled(true)
                checkBox.setSelected(mViewModel.isCartSelected(dto.cartId))
            }

            checkBox.setOnClickListener(
                View.OnClickListener { v: View? ->
                    listener?.onItemSelect(dto)
                    // Unlike the other rows, this one always re-reads the selection after the
                    // callback, whether the item is invalid or not.
                    checkBox.setSelected(mViewModel.isCartSelected(dto.cartId))
                })


            // 重置UI：隐藏所有操作元素
            binding.tvReSelect.setVisibility(View.GONE)
            // Every optional action is reset first so a recycled holder starts from the same
            // state. The info icon and end price start visible and can be hidden only by types 2
            // and 3.
            binding.tvMoreLikeThis.setVisibility(View.GONE)
            binding.tvInvalidNotice.setVisibility(View.GONE)
            binding.iconInfo.setVisibility(View.VISIBLE)
            binding.endPrice.setVisibility(View.VISIBLE)

            // 显示失效原因
            if (!dto.invalidNotice.isNullOrEmpty()) {
                binding.tvInvalidNotice.setVisibility(View.VISIBLE)
                binding.tvInvalidNotice.setText(dto.invalidNotice)
            }

            // 根据失效类型显示相应按钮
            when (dto.invalidItemType) {
                // Type 1 shows a reselect button. Types 2 and 3 show more-like-this and hide the
                // info icon and price. Type 4 shows the first promotion's end-time button, but
                // only when both its name and URL are non-empty. Other types show no button.
                1 -> {
                    // 显示重新选择按钮
                    binding.tvReSelect.setVisibility(View.VISIBLE)
                    binding.tvReSelect.setText(ColorResolver.getString(R.string.reselect))
                    binding.tvReSelect.setOnClickListener(
                        { v: View? ->
                            listener?.onReselectClick(dto)
                        })
                }

                2, 3 -> {
                    // 显示更多类似按钮
                    binding.tvMoreLikeThis.setVisibility(View.VISIBLE)
                    binding.iconInfo.setVisibility(View.GONE)
                    binding.endPrice.setVisibility(View.GONE)
                    binding.tvMoreLikeThis.setOnClickListener(
                        { v: View? ->
                            logEventUtils
                                .logDotEvent("cart_invaliditems_morelikethis_clicked")
                            listener?.onMoreLikeThisClick(dto)
                        })
                }

                4 -> {
                    // 显示活动替换按钮
                    if (handler != null) {
                        val priceResult = handler.priceResult()
                        if (priceResult != null) {
                            val dtos = priceResult.promotions()
                            if (dtos != null) {
                                val activityData = dtos.firstOrNull()
                                if (activityData != null) {
                                    val urlInfo = activityData.toEndTimeButton
                                    if (urlInfo != null && !TextUtils.isEmpty(urlInfo.name) && !TextUtils.isEmpty(urlInfo.url)) {
                                        binding.tvReSelect.setVisibility(View.VISIBLE)
                                        binding.tvReSelect.setText(urlInfo.name)
                                        binding.tvReSelect.setOnClickListener(
                                            { v: View? ->
                                                (context as FordealBaseActivity).addTraceEvent(
                                                    "free_gift_replace_click",
                                                    ""
                                                )
                                                // The type-4 button logs its trace event on a
                                                // FordealBaseActivity context and then opens the
                                                // button's own URL.
                                                LinkRouter.resolveUrl(urlInfo.url)
                                                    .open(context)
                                            })
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // 显示底部提示（如果有）
            binding.bottomNotice.setVisibility(View.GONE)
            // The bottom notice is hidden first and shown only for a non-empty itemBottomNotice.
            if (!dto.itemBottomNotice.isNullOrEmpty()) {
                binding.bottomNotice.setVisibility(View.VISIBLE)
                binding.bottomNotice.setText(dto.itemBottomNotice)
            }

            // 设置长按监听器
            itemView.setOnLongClickListener(
                View.OnLongClickListener { v: View? ->
                    listener?.onItemLongClick(dto)
                    true
                }
            )
            // 设置项点击事件
            itemView.setOnClickListener(View.OnClickListener { v: View? ->
                listener?.onItemClick(
                    dto
                )
            })

            // 设置详情图标点击事件
            binding.iconInfo.setOnClickListener(View.OnClickListener { v: View? ->
                listener?.onDetailClick(
                    dto
                )
            })
        }

        /**
         * The view shortcuts and the reusable builder are set up once per holder.
         */
        init {
            title = binding.tvTitle
            image = binding.cartImage
            checkBox = binding.cartSelect
            skuText = binding.tvSkuText
            skuBuilder = StringBuilder()
        }
    }
}
