/*
 * Feeds a RecyclerView that shows a shopping cart as a flat list of typed rows: warehouse headers,
 * cart lines, promotion blocks, gift rows, spacers with rounded backgrounds, an invalid-items
 * section, an empty state and recommended goods. Each DataHolder carries a type. getItemViewType
 * returns that type, onCreateViewHolder maps it to a holder, and the holder's bind casts the
 * payload to its own model. Check states are read from the CartViewModel, and user actions are
 * forwarded through the optional NewCartAdapterInterface. The adapter keeps an edit flag that
 * changes how cart lines bind. It also tracks swiped-open rows, so starting a new swipe or tapping
 * a row first closes the open ones.
 */
package com.brimeto.android.ui.trade.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import butterknife.BindView

import com.brimeto.android.R
import com.brimeto.android.RtlUtil
import com.brimeto.android.adapter.BaseRecyclerAdapter
import unnamed.Logger4 as Logger
import com.brimeto.android.model.ItemInfo
import com.brimeto.android.ui.MainActivity
import com.brimeto.android.ui.trade.promotions.PromotionHandler
import com.brimeto.android.ui.trade.tags.TagViewFactory
import com.fd.mod.trade.model.DataHolder
import com.fd.mod.trade.model.GiftItemDTO
import com.fd.mod.trade.model.SpaceData
import com.fd.mod.trade.model.cart.ItemLevelCartResDTO
import com.fd.mod.trade.model.cart.WarehouseLevelCartResDTO
import com.brimeto.android.ui.trade.viewmodels.CartViewModel
import com.brimeto.android.util.ColorUtils
import com.brimeto.android.util.DensityUtil
import unnamed.ImageLoader
import com.brimeto.android.view.CartItemLayout
import com.brimeto.android.view.ItemTagLayout

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The holders only query cartViewModel, for warehouse check state and per-cart check state;
 * nothing in this adapter writes to it.
 */
class NewCartAdapter(
    val cartViewModel: CartViewModel,
    context: Context,
    list: List<DataHolder<*>>
) : BaseRecyclerAdapter<List<DataHolder<*>>>(
    context,
    list
) {
    /**
     * Row kinds carried in DataHolder.type. The values must stay distinct because
     * onCreateViewHolder dispatches on them. TYPE_CART_SKU, TYPE_GIFT_ITEM,
     * TYPE_ACTIVITY_PROMOTION and TYPE_INVALID_CART are also read from neighbouring rows to decide
     * which corners of a row stay rounded.
     */
    companion object {
        //购物车头部
        const val TYPE_SHIP_FROM = 1

        //购物车顶部
        const val TYPE_TOP_CORNER = 2

        //购物车底部
        const val TYPE_BOTTOM_CORNER = 3

        //购物车sku
        const val TYPE_CART_SKU = 4

        //购物车失效分割线
        const val TYPE_INVALID_HEADER = 5

        //活动信息
        const val TYPE_ACTIVITY_PROMOTION = 6

        //货仓级促销活动
        const val TYPE_WAREHOUSE_PROMOTION = 7

        //活动礼品
        const val TYPE_GIFT_ITEM = 8

        //购物车为空
        const val TYPE_EMPTY = 9

        //为你推荐
        const val TYPE_RECOMMEND = 10

        /**
         * Recommended product card rows, bound by GoodsHolder from an ItemInfo payload.
         */
        const val TYPE_GOODS = 11

        //失效商品
        const val TYPE_INVALID_CART = 12

        //间距
        const val TYPE_SPACE = 100
    }

    /**
     * One span builder shared by every GoodsHolder. It is cleared at the start of each bind, so
     * its content only describes the card bound most recently.
     */
    private var builder = SpannableStringBuilder()

    /**
     * Host callbacks. This may stay null; every click handler uses a safe call, so with no
     * interface set the taps do nothing.
     */
    var mInterface: NewCartAdapterInterface? = null
    /**
     * Edit mode flag, changed only by toggleEdit. CartSkuHolder and InvalidCartHolder read it
     * during bind, so a change only shows after a rebind.
     */
    private var mEdit = false
    /**
     * Swipeable rows whose CartItemLayout reported them open. A row is added on onOpen, removed on
     * onClose, and the list is emptied by closeOpenItem.
     */
    private var mOpenList = ArrayList<CartItemLayout>()

    fun isEdit(): Boolean {
        return mEdit
    }

    /**
     * Flips edit mode and rebinds every row so that cart lines pick up the new mode. Only after
     * that is the host notified with the new value.
     */
    fun toggleEdit() {
        mEdit = !mEdit
        notifyDataSetChanged()
        mInterface?.onEditToggled(mEdit)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * The type comes straight from the DataHolder. A value with no branch in onCreateViewHolder
     * falls through to the base adapter's holder.
     */
    override fun getItemViewType(position: Int): Int {
        return mData[position].type
    }

    /**
     * Closes every tracked layout and then forgets them all; an empty list returns at once. It
     * runs when any row starts opening, so opening one row closes the others. It also runs when a
     * row's card is tapped while something is open.
     */
    fun closeOpenItem() {
        if (mOpenList.size == 0) {
            return
        }
        for (layout in mOpenList) {
            layout.close()
        }
        mOpenList.clear()
    }

    /**
     * Maps each row type to its layout and holder. Inflating with attachToRoot false leaves
     * attaching the view to the RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerAdapter.RecyclerHolder {
        when (viewType) {
            TYPE_SPACE -> return SpaceHolder(
                LayoutInflater.from(mContext).inflate(R.layout.item_space, parent, false)
            )
            TYPE_SHIP_FROM -> return ShipFromHolder(
                LayoutInflater.from(mContext).inflate(R.layout.item_cart_ship, parent, false)
            )
            TYPE_CART_SKU -> return CartSkuHolder(
                LayoutInflater.from(mContext).inflate(R.layout.item_cart_sku_item, parent, false)
            )
            TYPE_INVALID_HEADER -> return InvalidItemHeader(
                LayoutInflater.from(mContext).inflate(R.layout.item_cart_invalid_header, parent, false)
            )
            TYPE_ACTIVITY_PROMOTION -> return ActivityPromotionHolder(
                LayoutInflater.from(mContext).inflate(R.layout.item_activity_level_promtion, parent, false)
            )
            TYPE_WAREHOUSE_PROMOTION -> return WareHousePromotionHolder(
                LayoutInflater.from(mContext).inflate(R.layout.item_warehouse_level_promtion, parent, false)
            )
            TYPE_GIFT_ITEM -> return GiftItemHolder(
                LayoutInflater.from(mContext).inflate(R.layout.item_cart_activity_gift, parent, false)
            )
            TYPE_EMPTY -> return EmptyHolder(
                LayoutInflater.from(mContext).inflate(R.layout.item_cart_empty, parent, false)
            )
            TYPE_RECOMMEND -> return RecommendHolder(
                LayoutInflater.from(mContext).inflate(R.layout.item_cart_recommend, parent, false)
            )
            TYPE_TOP_CORNER -> return TopCornerHolder(
                LayoutInflater.from(mContext).inflate(R.layout.item_top_corner_space, parent, false)
            )
            TYPE_BOTTOM_CORNER -> return BottomCornerHolder(
                LayoutInflater.from(mContext).inflate(R.layout.item_bottom_corner_space, parent, false)
            )
            TYPE_GOODS -> return GoodsHolder(
                LayoutInflater.from(mContext).inflate(R.layout.item_goods, parent, false)
            )
            TYPE_INVALID_CART -> return InvalidCartHolder(
                LayoutInflater.from(mContext).inflate(R.layout.item_invalid_cart, parent, false)
            )

            else -> return super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * Callbacks for every action the rows can trigger. The adapter only reports the request, such
     * as a new quantity or the cart ids to delete. Changing the list and notifying this adapter is
     * up to the implementer.
     */
    interface NewCartAdapterInterface {
        //点击sku
        fun onSkuClick(item: ItemLevelCartResDTO)

        //点击sku选择
        fun onSkuPickClick(item: ItemLevelCartResDTO)

        //更多相似点击回调
        fun onMoreLikeClick(item: ItemLevelCartResDTO)

        //点击单选
        fun onCheckChanged(item: ItemLevelCartResDTO)

        //点击仓库
        fun onWarehouseClick(warehouseCode: String)

        //修改数量
        fun onNumChanged(cartId: Long, skuId: Long, num: Int)

        //删除商品
        fun onDeleteItems(list: List<Long>)

        //编辑状态切换
        fun onEditToggled(isEdit: Boolean)

        //点击推荐商品
        fun onGoodsClick(item: ItemInfo)

        //点击活动礼品
        fun onGiftClick(gift: GiftItemDTO)

        //清空失效商品
        fun onClearInvalid()
    }

    /**
     * Warehouse header row showing the ship-from text and a warehouse-wide check icon.
     */
    inner class ShipFromHolder(view: View) : BaseRecyclerAdapter.RecyclerHolder(view) {

        @BindView(R.id.tv_ship) lateinit var mTvShip: TextView

        @BindView(R.id.check_iv) lateinit var mCheck: ImageView

        override fun bind(position: Int) {
            val data = mData[position].data
            // The payload must be a WarehouseLevelCartResDTO; a mismatched payload throws
            // ClassCastException here.
            val d = data as WarehouseLevelCartResDTO
            mTvShip.text = d.fromWarehouseText
            // A tap anywhere on the header reports the warehouse code. The icon itself only
            // changes on a later bind.
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    mInterface?.onWarehouseClick(d.warehouseCode)
                }
            })
            // The icon mirrors cartViewModel.isWarehouseSelected for this code at bind time.
            if (cartViewModel.isWarehouseSelected(d.warehouseCode)) {
                mCheck.setImageResource(R.drawable.ic_cart_item_checked)
            } else {
                mCheck.setImageResource(R.drawable.ic_cart_item_uncheck)
            }
        }
    }

    /**
     * All visuals come from the inflated layout, so bind has nothing to set.
     */
    inner class TopCornerHolder(view: View) : BaseRecyclerAdapter.RecyclerHolder(view) {
        override fun bind(position: Int) {
        }
    }

    /**
     * Like TopCornerHolder, this row's look is fixed by its layout and bind is empty.
     */
    inner class BottomCornerHolder(view: View) : BaseRecyclerAdapter.RecyclerHolder(view) {
        override fun bind(position: Int) {
        }
    }

    /**
     * Spacer row whose height, fill color and corner rounding come from a SpaceData payload.
     */
    inner class SpaceHolder(view: View) : BaseRecyclerAdapter.RecyclerHolder(view) {
        /**
         * Builds a fresh filled drawable for each bind. cornerRadii holds x/y pairs for top-left,
         * top-right, bottom-right and bottom-left, in that order. So type 2 rounds only the two
         * top corners, type 1 only the two bottom corners, and any other type keeps all corners
         * square. The radius is cornerDp converted by DensityUtil.dp2px.
         */
        private fun createBackground(data: SpaceData): Drawable {
            val drawable = GradientDrawable()
            val corner = DensityUtil.dp2px(data.cornerDp)
            drawable.setColor(data.color)
            when (data.type) {
                2 -> {
                    drawable.cornerRadii = floatArrayOf(
                        corner, corner,
                        corner, corner,
                        0f, 0f,
                        0f, 0f
                    )
                }
                1 -> {
                    drawable.cornerRadii = floatArrayOf(
                        0f, 0f,
                        0f, 0f,
                        corner, corner,
                        corner, corner
                    )
                }
            }
            return drawable
        }

        override fun bind(position: Int) {
            // The payload must be SpaceData, or the cast throws.
            val d = mData[position].data as SpaceData
            // The height is written into the existing layout params on every bind, because a
            // recycled spacer view may still carry another row's height.
            itemView.layoutParams.height = DensityUtil.dp2px(d.heightDp)
            itemView.background = createBackground(d)
        }
    }

    /**
     * Row with nothing to bind; its content is fixed by its layout.
     */
    inner class RecommendHolder(itemView: View) : BaseRecyclerAdapter.RecyclerHolder(itemView) {
        override fun bind(position: Int) {

        }
    }

    inner class EmptyHolder(itemView: View) : BaseRecyclerAdapter.RecyclerHolder(itemView) {
        @BindView(R.id.tv_action) lateinit var mActionTv: TextView

        override fun bind(position: Int) {

            // The action starts MainActivity from the adapter's context with the extra POSITION
            // set to 0. It does not go through mInterface.
            mActionTv.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    var intent = Intent(mContext, MainActivity::class.java)
                    intent.putExtra("POSITION", 0)
                    mContext.startActivity(intent)
                }
            })
        }
    }

    /**
     * Header of the invalid section. It only forwards the clear tap to onClearInvalid and leaves
     * removing the rows to the host.
     */
    inner class InvalidItemHeader(view: View) : BaseRecyclerAdapter.RecyclerHolder(view) {

        @BindView(R.id.tv_clear_invalid) lateinit var mTvClearInvalid: TextView

        override fun bind(position: Int) {
            mTvClearInvalid.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    mInterface?.onClearInvalid()
                }
            })
        }
    }

    /**
     * Gift row shown under a promotion, bound from a GiftItemDTO.
     */
    inner class GiftItemHolder(view: View) : BaseRecyclerAdapter.RecyclerHolder(view) {
        @BindView(R.id.tv_desc) lateinit var mTvDesc: TextView

        @BindView(2131428370) lateinit var mTvNum: TextView

        @BindView(R.id.gift_img) lateinit var mGiftImg: ImageView

        @BindView(2131428371) lateinit var mTag: ImageView

        @SuppressLint("SetTextI18n")
        override fun bind(position: Int) {
            val holder = mData[position]
            val corner = DensityUtil.dp2px(8f)
            // The bottom-rounded background is the default, so the last gift of a group closes the
            // group's card.
            itemView.setBackgroundResource(R.drawable.shape_corner_bottom_8dp)
            val spaceDrawable = GradientDrawable()
            spaceDrawable.setColor(Color.WHITE)
            var rightPref = floatArrayOf(
                0f, 0f,
                0f, 0f,
                corner, corner,
                corner, corner
            )
            // When the next row is another gift or a cart line, the row switches to a plain white
            // background so the card continues into that row. Example: gift, gift, cart line makes
            // both gifts white, while a gift followed by a spacer keeps its rounded bottom.
            if (position + 1 < mData.size) {
                val nextType = mData[position + 1].type
                if (nextType == TYPE_GIFT_ITEM || nextType == TYPE_CART_SKU) {
                    rightPref[4] = 0f
                    rightPref[5] = 0f
                    rightPref[6] = 0f
                    rightPref[7] = 0f
                    itemView.setBackgroundResource(R.color.bg_white)
                }
            }

            spaceDrawable.cornerRadii = rightPref

            val d = holder.data as GiftItemDTO

            // Cleared first so a recycled row never shows the previous gift's promotion icon.
            mTag.setImageDrawable(null)
            val promotionHandler = d.promotionHandler
            if (promotionHandler != null) {
                val promotions = promotionHandler.promotionInfo.promotions
                // Only the first promotion's icon is shown. With no handler or no promotions, the
                // tag image is left empty.
                if (promotions.isNotEmpty()) {
                    val icon = promotionHandler.getIconUrl(promotions[0])
                    ImageLoader.load(mContext, icon, mTag)
                }
            }

            mTvDesc.text = d.title

            // The quantity is shown as "x" plus the number; num 2 gives "x2".
            mTvNum.text = "x" + d.num

            ImageLoader.loadImage(mContext, d.imgUrl, mGiftImg)

            // The listener is replaced on every bind, so a tap always reports the gift currently
            // bound.
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    mInterface?.onGiftClick(d)
                }
            })
        }
    }

    /**
     * Warehouse-level promotion block. The root view is itself a LinearLayout and gets one
     * inflated line per promotion of the bound PromotionHandler.
     */
    inner class WareHousePromotionHolder(view: View) : BaseRecyclerAdapter.RecyclerHolder(view) {

        private val mContainer: LinearLayout

        init {
            mContainer = view as LinearLayout
        }

        override fun bind(position: Int) {
            val promotionHandler = data[position].data as PromotionHandler
            // All lines are discarded and inflated again on every bind, so the block always
            // matches the current promotion list. An empty list leaves the block with no children.
            mContainer.removeAllViews()
            for (promotion in promotionHandler.promotionInfo.promotions) {
                val addPromotionView = LayoutInflater.from(mContext)
                    .inflate(R.layout.layout_warehouse_promotion_item, mContainer, false)
                mContainer.addView(addPromotionView)
                val tvPromotion = addPromotionView.findViewById<View>(R.id.tv_promotion) as TextView
                val tvAdd = addPromotionView.findViewById<View>(R.id.tv_add) as TextView
                // Each line shows the promotion text, followed by the handler's price text when it
                // returns one.
                tvPromotion.text = promotionHandler.getPromotionText(promotion)
                val price = promotionHandler.getPriceText(promotion)
                if (price != null) {
                    tvPromotion.append(price)
                }
                // When the handler's promotion type is 100 the add label is blank; any other type
                // shows the localized add text.
                if (promotionHandler.promotionInfo.type == 100) {
                    tvAdd.text = ""
                } else {
                    tvAdd.text = mContext.getString(R.string.add)
                }
                // Each line's click goes to the handler with that line's own promotion, not
                // through mInterface.
                addPromotionView.setOnClickListener {
                    promotionHandler.onPromotionClick(mContext, promotion)
                }
            }
        }
    }

    /**
     * Activity-level promotion block that reuses its child lines between binds instead of
     * inflating them again.
     */
    inner class ActivityPromotionHolder(view: View) : BaseRecyclerAdapter.RecyclerHolder(view) {

        private val mContainer: LinearLayout

        init {
            mContainer = itemView as LinearLayout
        }

        override fun bind(position: Int) {
            val promotionHandler = data[position].data as PromotionHandler
            val realCount = promotionHandler.promotionInfo.promotions.size
            // Extra children beyond the promotion count are dropped from the end. Example: 4
            // cached lines and 2 promotions removes 2 views starting at index 2.
            if (mContainer.childCount > realCount) {
                mContainer.removeViews(realCount, mContainer.childCount - realCount)
            }
            val cacheCount = mContainer.childCount

            for ((count, promotion) in promotionHandler.promotionInfo.promotions.withIndex()) {
                // Indexes at or past the cached count get a newly inflated line, and lower indexes
                // reuse the existing child. Because of that reuse, every text, selection, tag and
                // listener below is set again on each pass.
                if (count >= cacheCount) {
                    val addPromotionView = LayoutInflater.from(mContext)
                        .inflate(R.layout.item_cart_activity_header, mContainer, false)
                    mContainer.addView(addPromotionView)
                }
                val child = mContainer.getChildAt(count)
                val tvAdd = child.findViewById<View>(R.id.tv_add) as TextView
                val tvPromotion = child.findViewById<View>(R.id.tv_promotion) as TextView
                // A valid handler shows its selected text and a blank, unselected add label. An
                // invalid one shows the promotion text plus any price text, with the add label
                // shown and selected, except for type 100, where the label is blank and
                // unselected.
                if (promotionHandler.isValid) {
                    tvPromotion.text = promotionHandler.getSelectedText(promotion)
                    tvAdd.text = ""
                    tvAdd.isSelected = false
                } else {
                    tvPromotion.text = promotionHandler.getPromotionText(promotion)
                    val price = promotionHandler.getPriceText(promotion)
                    if (price != null) {
                        tvPromotion.append(price)
                    }
                    if (promotionHandler.promotionInfo.type == 100) {
                        tvAdd.text = ""
                        tvAdd.isSelected = false
                    } else {
                        tvAdd.text = mContext.getString(R.string.add)
                        tvAdd.isSelected = true
                    }
                }

                // The tag area is emptied and hidden first. It is shown only when the handler
                // returns a tag, holding a view from TagViewFactory if one is built, otherwise an
                // image loaded from tag.tag if that is non-empty. If neither applies, the area is
                // visible but empty.
                val llTagContainer = child.findViewById<View>(R.id.ll_tag_container) as LinearLayout
                llTagContainer.removeAllViews()
                llTagContainer.visibility = View.GONE
                val tag = promotionHandler.getTag(promotion)
                if (tag != null) {
                    llTagContainer.visibility = View.VISIBLE
                    val v = TagViewFactory.createTagView(tag, mLayoutInflater, llTagContainer)
                    if (v != null) {
                        llTagContainer.addView(v)
                    } else if (!TextUtils.isEmpty(tag.tag)) {
                        val logo = mLayoutInflater.inflate(
                            R.layout.view_activity_tag_img,
                            llTagContainer,
                            false
                        ) as ImageView
                        ImageLoader.load(mContext, tag.tag, logo)
                        llTagContainer.addView(logo)
                    }
                }
                child.setOnClickListener {
                    promotionHandler.onPromotionClick(mContext, promotion)
                }
            }
        }
    }

    /**
     * Swipeable cart line for a valid item. It holds the check, image, title, attributes, price,
     * quantity stepper, promotion tag and warning lines.
     */
    inner class CartSkuHolder(view: View) : BaseRecyclerAdapter.RecyclerHolder(view) {
        @BindView(R.id.delete_tv) lateinit var mDeleteTv: TextView

        @BindView(R.id.color_tv) lateinit var mColorTv: TextView

        @BindView(R.id.tv_choose_color) lateinit var mChooseColorTv: TextView

        @BindView(R.id.cl_sku_pick) lateinit var clSkuPick: View

        @BindView(R.id.tv_more_like) lateinit var mMoreLikeTv: TextView

        @BindView(R.id.add_action) lateinit var mAddAction: View

        @BindView(R.id.sub_action) lateinit var mSubAction: View

        @BindView(R.id.tv_activity_tip) lateinit var mActivityTip: TextView

        @BindView(R.id.tag_container) lateinit var mTagContainer: LinearLayout

        @BindView(R.id.waining_container) lateinit var mWainingContainer: LinearLayout

        @BindView(2131428275) lateinit var mChangeNumTv: TextView

        @BindView(R.id.display_icon) lateinit var mDisplayIv: ImageView

        @BindView(R.id.check_iv) lateinit var mCheckIv: ImageView

        @BindView(R.id.sub_icon) lateinit var mSubIv: ImageView

        @BindView(2131428456) lateinit var mPriceTv: TextView

        @BindView(R.id.title_tv) lateinit var mTitleTv: TextView

        @BindView(R.id.activity_action) lateinit var mBottomView: View

        @BindView(R.id.scroll_cl) lateinit var mScrollCl: ConstraintLayout

        @BindView(R.id.root_cl) lateinit var mRootCl: CartItemLayout

        /**
         * Attribute text buffer reused across binds and cleared at the start of each one.
         */
        val sb = StringBuilder()

        @SuppressLint("SetTextI18n")
        override fun bind(position: Int) {
            val data = mData[position].data
            val d = data as ItemLevelCartResDTO
            // Two new drawables are built per bind: a white card behind the content and a red one
            // behind the delete button that a swipe reveals.
            val checkDrawable = GradientDrawable()
            val deleteDrawable = GradientDrawable()
            deleteDrawable.setColor(Color.RED)
            checkDrawable.setColor(Color.WHITE)
            val corner = DensityUtil.dp2px(8f)
            val isRtl = RtlUtil.isRtl(mContext)
            var checkPref = floatArrayOf(
                corner, corner,
                corner, corner,
                corner, corner,
                corner, corner
            )
            // The delete button rounds only its outer edge. In RTL these are the left corners
            // (indices 0, 1, 6 and 7); otherwise they are the right corners (indices 2 to 5).
            var deletePref = if (isRtl) {
                floatArrayOf(
                    corner, corner,
                    0f, 0f,
                    0f, 0f,
                    corner, corner
                )
            } else {
                floatArrayOf(
                    0f, 0f,
                    corner, corner,
                    corner, corner,
                    0f, 0f
                )
            }
            // When the next row is another cart line or a gift, clearTop squares the lower corners
            // so the card continues into that row.
            if (position + 1 < mData.size) {
                val nextType = mData[position + 1].type
                if (nextType == TYPE_CART_SKU || nextType == TYPE_GIFT_ITEM) {
                    clearTop(checkPref)
                    clearTop(deletePref)
                    Logger.debug("corner " + d.skuId)
                }
            }

            // When the previous row is a cart line, a gift or an activity promotion, clearBottom
            // squares the upper corners. Example: a line between two cart lines ends with all
            // eight radii at 0, while a lone line keeps all four corners rounded.
            if (position - 1 >= 0) {
                val prevType = mData[position - 1].type
                if (prevType == TYPE_CART_SKU || prevType == TYPE_GIFT_ITEM || prevType == TYPE_ACTIVITY_PROMOTION) {
                    clearBottom(checkPref)
                    clearBottom(deletePref)
                    Logger.debug("corner " + d.skuId)
                }
            }

            checkDrawable.cornerRadii = checkPref
            deleteDrawable.cornerRadii = deletePref
            mScrollCl.background = checkDrawable
            mDeleteTv.background = deleteDrawable

            val itemPrice = d.itemPriceDataDTO
            // Edit mode hides the promotion tags and swaps the plain attribute text for the
            // tappable picker. Outside edit mode it is the other way round.
            mTagContainer.visibility = if (!mEdit) View.VISIBLE else View.GONE
            if (mEdit) {
                clSkuPick.visibility = View.VISIBLE
                mColorTv.visibility = View.GONE
            } else {
                clSkuPick.visibility = View.GONE
                mColorTv.visibility = View.VISIBLE
            }
            val skuPriceHandler = d.itemPriceDataDTO?.promotionHandler
            // The tag container is rebuilt from empty on each bind. Only the first promotion of
            // the price handler supplies a tag, and a missing handler or an empty promotion list
            // leaves no tag and no warnings.
            mTagContainer.removeAllViews()
            if (skuPriceHandler != null && !skuPriceHandler.promotionInfo.promotions.isEmpty()) {
                val promotion = skuPriceHandler.promotionInfo.promotions[0]
                val tag = skuPriceHandler.getTag(promotion)
                if (tag != null) {
                    val v = TagViewFactory.createTagView(tag, mLayoutInflater, mTagContainer)
                    if (v != null) {
                        Logger.debug("cart:文字标签")
                        mTagContainer.addView(v)
                    } else if (!TextUtils.isEmpty(tag.tag)) {
                        Logger.debug("cart:图片标签")
                        val logo = mLayoutInflater.inflate(
                            R.layout.view_activity_tag_img,
                            mTagContainer,
                            false
                        ) as ImageView
                        ImageLoader.load(mContext, tag.tag, logo)
                        mTagContainer.addView(logo)
                    }
                }

                // Warning lines appear only when the price handler is not valid: one text line for
                // each promotion whose promotion text is not null.
                if (!skuPriceHandler.isValid) {
                    mWainingContainer.visibility = View.VISIBLE
                    val realCount = skuPriceHandler.promotionInfo.promotions.size
                    var cacheCount = mWainingContainer.childCount
                    // drop cached warning views beyond the number of promotions
                    val diff = cacheCount - realCount
                    if (diff > 0) {
                        // After this step leaveCount equals realCount. Example: 5 cached and 3
                        // promotions give diff 2 and leaveCount 3, so indices 4 and then 3 are
                        // removed.
                        val leaveCount = Math.max(cacheCount - diff, 0)
                        for (i in cacheCount - 1 downTo leaveCount) {
                            mWainingContainer.removeViewAt(i)
                        }
                    }

                    cacheCount = mWainingContainer.childCount
                    for ((count, promotion) in skuPriceHandler.promotionInfo.promotions.withIndex()) {
                        val waining = skuPriceHandler.getPromotionText(promotion)
                        if (waining != null) {
                            val wainingTv: TextView
                            // New TextViews are built in code with wrap-content size, dark yellow
                            // text and a 12sp size. Indexes that are already cached reuse their
                            // view and only get new text.
                            if (count >= cacheCount) {
                                wainingTv = TextView(mContext)
                                wainingTv.layoutParams =
                                        ViewGroup.LayoutParams(
                                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                                ViewGroup.LayoutParams.WRAP_CONTENT
                                        )
                                wainingTv.setTextColor(
                                    ContextCompat.getColor(mContext, R.color.f_yellow_dark)
                                )
                                wainingTv.textSize = 12f
                                mWainingContainer.addView(wainingTv)
                            } else {
                                wainingTv = mWainingContainer.getChildAt(count) as TextView
                            }
                            wainingTv.text = waining
                        }
                    }
                } else {
                    // A valid handler clears all warning views, so a later invalid bind creates
                    // them again.
                    mWainingContainer.visibility = View.GONE
                    mWainingContainer.removeAllViews()
                }
            } else {
                // Without a price handler or promotions, the warning area is hidden and emptied as
                // well.
                mWainingContainer.visibility = View.GONE
                mWainingContainer.removeAllViews()
            }
            // The tip starts hidden and is shown only when the price data sets
            // showAllReducePriceDescTag, although its text is set whenever price data exists.
            mActivityTip.visibility = View.GONE
            if (itemPrice != null) {
                // The price is divided by 100 and rounded half-up to two decimals, then prefixed
                // with the currency and a space. Dividing by 100 always gives a terminating
                // result, so divide needs no MathContext. Example: discountPrice 12345 with
                // currency USD shows "USD 123.45".
                mPriceTv.text = itemPrice.currency + " " +
                                BigDecimal(itemPrice.discountPrice).divide(BigDecimal(100))
                                        .setScale(2, RoundingMode.HALF_UP)
                mActivityTip.text = itemPrice.allReducePriceDesc
                if (itemPrice.showAllReducePriceDescTag) {
                    mActivityTip.visibility = View.VISIBLE
                }
            } else {
                Logger.debug("sku price:没有计价信息")
                // Without price data the row falls back to the DTO's own currency and discount
                // price, with the same division and rounding.
                mPriceTv.text =
                        d.currency + " " + BigDecimal(d.discountPrice).divide(BigDecimal(100))
                                .setScale(2, RoundingMode.HALF_UP)
            }

            mTitleTv.text = d.title
            ImageLoader.load(mContext, d.imgUrl, mDisplayIv)

            // Attribute values are joined with commas and no keys. Example: values Red and M give
            // "Red,M", and null attributes give an empty string. The same text fills both the
            // plain label and the picker.
            sb.clear()
            val skuAttributes = d.skuAttributes
            if (skuAttributes != null) {
                for ((i, skuAttribute) in skuAttributes.withIndex()) {
                    if (i > 0) sb.append(",")
                    sb.append(skuAttribute.value)
                }
            }
            mColorTv.text = sb.toString()
            mChooseColorTv.text = sb.toString()

            // Outside edit mode, an invalid line's check is disabled. In every other case it is
            // enabled and its selection comes from cartViewModel.isCartChecked for this cart id.
            if (!mEdit && d.invalid) {
                mCheckIv.isEnabled = false
            } else {
                mCheckIv.isEnabled = true
                if (d.invalid) {
                    mCheckIv.isSelected = cartViewModel.isCartChecked(d.cartId)
                } else {
                    mCheckIv.isSelected = cartViewModel.isCartChecked(d.cartId)
                }
            }
            // The tap is reported first. Only for invalid lines is the selection read again from
            // the view model right away; valid lines are not refreshed here.
            mCheckIv.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    mInterface?.onCheckChanged(d)

                    if (d.invalid) {
                        mCheckIv.isSelected = cartViewModel.isCartChecked(d.cartId)
                    }
                }
            })

            // The quantity is captured at bind time, so each tap requests the bound value minus or
            // plus one. Example: cartNum 3 makes minus request 2 and plus request 4. With cartNum
            // 1 the minus controls are disabled and the listener also returns early. No upper
            // limit is checked here.
            val u = d.cartNum
            mChangeNumTv.text = u.toString()
            mSubIv.isEnabled = u > 1
            mSubAction.isEnabled = u > 1
            mSubAction.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (u <= 1) return
                    mInterface?.onNumChanged(d.cartId, d.skuId, u - 1)
                }
            })

            mAddAction.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    mInterface?.onNumChanged(d.cartId, d.skuId, u + 1)
                }
            })

            // The swipe-revealed delete sends a one-element list holding this cart id.
            mDeleteTv.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    mInterface?.onDeleteItems(listOf(d.cartId))
                }
            })

            clSkuPick.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    mInterface?.onSkuPickClick(d)
                }
            })

            mMoreLikeTv.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    mInterface?.onMoreLikeClick(d)
                }
            })

            // These swipe callbacks keep mOpenList in step with the rows. Starting to open closes
            // every other open row, and a finished open or close adds or removes this layout.
            mRootCl.setInterface(object : CartItemLayout.LayoutInterface {
                override fun onStartOpen(layout: CartItemLayout) {
                    closeOpenItem()
                }

                override fun onOpen(layout: CartItemLayout) {
                    mOpenList.add(layout)
                }

                override fun onClose(layout: CartItemLayout) {
                    mOpenList.remove(layout)
                }

                override fun onStartClose(layout: CartItemLayout) {

                }
            })

            // While any row is open, a tap on the card only closes the open rows. Otherwise it
            // asks the host to open this item.
            mScrollCl.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (mOpenList.size > 0) {
                        closeOpenItem()
                    } else if (mInterface != null) {
                        mInterface?.onSkuClick(d)
                    }
                }
            })
        }
        /**
         * Zeroes radii 4 to 7, which GradientDrawable reads as the bottom-right and bottom-left
         * corners.
         */
        private fun clearTop(fs: FloatArray) {
            fs[4] = 0f
            fs[5] = 0f
            fs[6] = 0f
            fs[7] = 0f
        }

        /**
         * Zeroes radii 0 to 3, which GradientDrawable reads as the top-left and top-right corners.
         */
        private fun clearBottom(fs: FloatArray) {
            fs[0] = 0f
            fs[1] = 0f
            fs[2] = 0f
            fs[3] = 0f
        }
    }

    /**
     * Recommended product card bound from an ItemInfo payload.
     */
    inner class GoodsHolder(view: View) : BaseRecyclerAdapter.RecyclerHolder(view) {
        @BindView(R.id.tag_layout) lateinit var mTagLayout: ItemTagLayout

        @BindView(R.id.display_icon) lateinit var mDisplayIv: ImageView

        @BindView(R.id.discount_tv) lateinit var mDiscountTv: TextView

        @BindView(R.id.wish_count_tv) lateinit var mWishCountTv: TextView

        @BindView(2131427907) lateinit var mTagIv: ImageView

        @BindView(2131428456) lateinit var mPriceTv: TextView

        @SuppressLint("SetTextI18n")
        override fun bind(position: Int) {
            val data = mData[position].data as ItemInfo
            // Tags and title go to ItemTagLayout together, which lays them out.
            mTagLayout.setData(data.display_tags, data.title)
            // The shared builder is cleared before reuse. The current price is bold over its whole
            // length. For discounted items, two spaces are appended and a red span covers the
            // price and the spaces, then the original price is appended with strikethrough in mid
            // gray. Example: cur "$", price 9.99 and original 19.99 give "$ 9.99  19.99".
            builder.clear()
            builder.append("${data.cur} ${data.display_discount_price}")
            builder.setSpan(StyleSpan(Typeface.BOLD), 0, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (data.is_discount) {
                builder.append("  ")
                builder.setSpan(ForegroundColorSpan(ColorUtils.getColor(R.color.f_red)), 0, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                val start = builder.length
                builder.append("${data.display_original_price}")
                builder.setSpan(StrikethroughSpan(), start, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.setSpan(ForegroundColorSpan(ColorUtils.getColor(R.color.f_gray_mid)), start, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            mPriceTv.text = builder
            mWishCountTv.text = data.like_num
            ImageLoader.loadImage(mContext, data.display_image, mDisplayIv)
            // Both badges start hidden so a recycled card never keeps an old one. left_type 1
            // shows discount_img when it is non-empty, left_type 2 shows a percent label for
            // discounted items, and any other value shows neither.
            mTagIv.visibility = View.GONE
            mDiscountTv.visibility = View.GONE
            when (data.left_type) {
                1 -> {
                    if (!TextUtils.isEmpty(data.discount_img)) {
                        mTagIv.visibility = View.VISIBLE
                        ImageLoader.load(mContext, data.discount_img, mTagIv)
                    }
                }
                2 -> {
                    if (data.is_discount) {
                        mDiscountTv.visibility = View.VISIBLE
                        // The percent is (1.00 − discount) × 100. Example: discount 0.25 gives
                        // 0.75 × 100 = 75.00, shown as "75.00% OFF".
                        val left = BigDecimal("1.00")
                        val right = BigDecimal(data.discount)
                        val finalValue = left.subtract(right).multiply(BigDecimal("100"))
                        mDiscountTv.text = "${finalValue}% OFF"
                    }
                }
                else -> {
                }
            }
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    mInterface?.onGoodsClick(data)
                }
            })
        }
    }

    /**
     * Cart line for an invalid item. It uses the same swipe, corner and card-tap handling as
     * CartSkuHolder but shows no price, quantity, tags or warnings.
     */
    inner class InvalidCartHolder(view: View) : BaseRecyclerAdapter.RecyclerHolder(view) {

        @BindView(R.id.delete_tv) lateinit var mDeleteTv: TextView

        @BindView(R.id.color_tv) lateinit var mColorTv: TextView

        @BindView(R.id.cl_sku_pick) lateinit var clSkuPick: View

        @BindView(R.id.tv_choose_color) lateinit var mChooseColorTv: TextView

        @BindView(R.id.tv_more_like) lateinit var mMoreLikeTv: TextView

        @BindView(R.id.display_icon) lateinit var mDisplayIv: ImageView

        @BindView(R.id.check_iv) lateinit var mCheckIv: ImageView

        @BindView(R.id.title_tv) lateinit var mTitleTv: TextView

        @BindView(R.id.tv_out_stock) lateinit var mStockOutTv: TextView

        @BindView(R.id.tv_similar) lateinit var mSimilarTv: TextView

        @BindView(R.id.activity_action) lateinit var mBottomView: View

        @BindView(R.id.scroll_cl) lateinit var mScrollCl: ConstraintLayout

        @BindView(R.id.root_cl) lateinit var mRootCl: CartItemLayout

        val sb = StringBuilder()

        @SuppressLint("SetTextI18n")
        override fun bind(position: Int) {
            val data = mData[position].data
            val d = data as ItemLevelCartResDTO
            val checkDrawable = GradientDrawable()
            val deleteDrawable = GradientDrawable()
            deleteDrawable.setColor(Color.RED)
            checkDrawable.setColor(Color.WHITE)
            val corner = DensityUtil.dp2px(8f)
            val isRtl = RtlUtil.isRtl(mContext)
            var checkPref = floatArrayOf(
                corner, corner,
                corner, corner,
                corner, corner,
                corner, corner
            )
            var deletePref = if (isRtl) {
                floatArrayOf(
                    corner, corner,
                    0f, 0f,
                    0f, 0f,
                    corner, corner
                )
            } else {
                floatArrayOf(
                    0f, 0f,
                    corner, corner,
                    corner, corner,
                    0f, 0f
                )
            }
            // Corners merge only with neighbouring invalid lines. The lower corners square when
            // the next row is also invalid, and the upper ones when the previous row is.
            if (position + 1 < mData.size) {
                val nextType = mData[position + 1].type
                if (nextType == TYPE_INVALID_CART) {
                    clearTop(checkPref)
                    clearTop(deletePref)
                    Logger.debug("corner " + d.skuId)
                }
            }

            if (position - 1 >= 0) {
                val prevType = mData[position - 1].type
                if (prevType == TYPE_INVALID_CART) {
                    clearBottom(checkPref)
                    clearBottom(deletePref)
                    Logger.debug("corner " + d.skuId)
                }
            }

            checkDrawable.cornerRadii = checkPref
            deleteDrawable.cornerRadii = deletePref
            mScrollCl.background = checkDrawable
            mDeleteTv.background = deleteDrawable

            mTitleTv.text = d.title
            ImageLoader.load(mContext, d.imgUrl, mDisplayIv)

            // Each attribute is written as key, colon, value and a trailing space. Example: color
            // Red and size M give "color:Red size:M ".
            sb.clear()
            val skuAttributes = d.skuAttributes
            if (skuAttributes != null) {
                for (skuAttribute in skuAttributes) {
                    sb.append(skuAttribute.key + ":" + skuAttribute.value + " ")
                }
            }
            mColorTv.text = sb.toString()
            mChooseColorTv.text = sb.toString()

            // The check is disabled by default. Only in edit mode is it enabled, with its
            // selection taken from the view model.
            mCheckIv.isEnabled = false

            if (mEdit) {
                mCheckIv.isEnabled = true
                mCheckIv.isSelected = cartViewModel.isCartChecked(d.cartId)
            }

            // After the tap is reported, the selection is read again from the view model when the
            // DTO is flagged invalid.
            mCheckIv.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    mInterface?.onCheckChanged(d)

                    if (d.invalid) {
                        mCheckIv.isSelected = cartViewModel.isCartChecked(d.cartId)
                    }
                }
            })

            mDeleteTv.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    mInterface?.onDeleteItems(listOf(d.cartId))
                }
            })

            clSkuPick.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    mInterface?.onSkuPickClick(d)
                }
            })

            // Both the similar label and the more-like label report onMoreLikeClick for this line.
            mSimilarTv.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    mInterface?.onMoreLikeClick(d)
                }
            })

            mMoreLikeTv.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    mInterface?.onMoreLikeClick(d)
                }
            })

            // Same open tracking as CartSkuHolder. Valid and invalid lines share one mOpenList, so
            // opening either kind closes the other.
            mRootCl.setInterface(object : CartItemLayout.LayoutInterface {
                override fun onStartOpen(layout: CartItemLayout) {
                    closeOpenItem()
                }

                override fun onOpen(layout: CartItemLayout) {
                    mOpenList.add(layout)
                }

                override fun onClose(layout: CartItemLayout) {
                    mOpenList.remove(layout)
                }

                override fun onStartClose(layout: CartItemLayout) {
                }
            })

            // As with valid lines, a tap while any row is open only closes the open rows;
            // otherwise it reports onSkuClick.
            mScrollCl.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (mOpenList.size > 0) {
                        closeOpenItem()
                    } else if (mInterface != null) {
                        mInterface?.onSkuClick(d)
                    }
                }
            })
        }

        /**
         * Zeroes radii 4 to 7, the bottom-right and bottom-left corners in GradientDrawable order.
         */
        private fun clearTop(fs: FloatArray) {
            fs[4] = 0f
            fs[5] = 0f
            fs[6] = 0f
            fs[7] = 0f
        }

        /**
         * Zeroes radii 0 to 3, the top-left and top-right corners in GradientDrawable order.
         */
        private fun clearBottom(fs: FloatArray) {
            fs[0] = 0f
            fs[1] = 0f
            fs[2] = 0f
            fs[3] = 0f
        }
    }
}
