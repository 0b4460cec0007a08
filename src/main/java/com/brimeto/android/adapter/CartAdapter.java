/*
 * Feeds a RecyclerView of mixed cart rows: shop headers, cart lines, promotion boxes, recommended
 * goods, an empty-cart placeholder, and recommend and footer rows. Each CommonItem gives the row
 * type and an object that the matching holder casts to its own model. Selection lives in two id
 * lists: selectedIds drives check icons, totals and savings, while savedSelectedIds keeps the
 * normal-mode selection while edit mode runs its own. Holders change the lists on taps, redraw
 * every row and notify the CartActionListener, which handles quantity changes, deletion and
 * navigation. updateSelection reconciles both lists with fresh id lists after the cart changes,
 * and getSelectedCart records the line that gets the per-unit price path in bind.
 */
package com.brimeto.android.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.brimeto.android.R;
import com.brimeto.android.RtlUtil;
import com.brimeto.android.model.CartData;
import com.brimeto.android.model.CommonItem;
import com.brimeto.android.model.ItemInfo;
import com.brimeto.android.model.ShopInfo;
import com.brimeto.android.model.TagInfo;
import com.brimeto.android.ui.MainActivity;
import com.brimeto.android.ui.cart.helper.CartCalculator;
import com.brimeto.android.ui.common.BaseActivity;
import com.brimeto.android.util.ColorUtils;
import com.brimeto.android.util.GradientUtil;
import com.brimeto.android.util.ImageLoader;
import com.brimeto.android.util.Navigator;
import com.brimeto.android.view.CartItemLayout;
import com.brimeto.android.view.ItemTagLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CartAdapter extends BaseRecyclerAdapter<ArrayList<CommonItem>> {

    /**
     * These are the values getItemViewType returns. Each must have a case in onCreateViewHolder,
     * or creation falls through to the base adapter.
     */
    public static final int TYPE_CART = 0;
    public static final int TYPE_SHOP = 2;
    public static final int TYPE_FOOTER = 3;
    public static final int TYPE_RECOMMEND = 4;
    public static final int TYPE_GOODS = 5;
    public static final int TYPE_EMPTY = 6;
    public static final int TYPE_ACTIVITIES = 7;

    /**
     * Holds the ids checked in the current mode. The shop and line checks, getSelectedTotal and
     * getSelectedSavings all read this list.
     */
    private ArrayList<String> selectedIds = new ArrayList<>();
    /**
     * Holds the normal-mode selection while edit mode is on. toggleEditMode restores it when edit
     * mode ends, and updateSelection filters it during edit mode.
     */
    private ArrayList<String> savedSelectedIds = new ArrayList<>();
    /**
     * Holds the id of the line last returned by getSelectedCart, or an empty string when there is
     * none. MyViewHolder.bind compares each line's id with it to pick the price calculation.
     */
    private String selectedCartId = "";
    /**
     * Holds an id to select on the next updateSelection call. That call moves it into
     * savedSelectedIds in edit mode or selectedIds otherwise, then resets it to null.
     */
    public String pendingId = null;

    private boolean editMode = false;

    /**
     * One builder is shared by MyViewHolder and GoodsHolder. Each bind clears it before appending,
     * so it only ever holds the latest bound price.
     */
    SpannableStringBuilder priceBuilder = new SpannableStringBuilder();

    /**
     * Tracks the swipe layouts that are currently open. The callbacks set in MyViewHolder.bind add
     * and remove entries, so a new swipe or a row tap can close them.
     */
    ArrayList<CartItemLayout> openLayouts = new ArrayList<>();

    /**
     * Every call site checks this for null, so without a listener, taps that need the host do
     * nothing; selection still changes locally.
     */
    CartActionListener listener;

    public CartAdapter(BaseActivity activity, ArrayList<CommonItem> data) {
        super(activity, data);
    }

    /**
     * Runs after each selection change so the host can refresh totals and buttons.
     */
    private void notifySelectionChanged() {
        if (listener != null) {
            listener.onSelectionChanged();
        }
    }

    /**
     * The total is computed by CartCalculator from selectedIds over all rows, so in edit mode it
     * follows the edit-mode selection.
     */
    public BigDecimal getSelectedTotal() {
        return CartCalculator.sumTotal(selectedIds, mData);
    }

    /**
     * Returns the live list rather than a copy, so callers that change it alter the selection
     * without any redraw.
     */
    public ArrayList<String> getSelectedIds() {
        return selectedIds;
    }

    public BigDecimal getSelectedSavings() {
        // Savings are computed the same way as the total, from the current selectedIds over all
        // rows.
        return CartCalculator.sumSavings(2, selectedIds, mData);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * The row type comes straight from the item, so each item's object must match the cast its
     * holder makes: ShopInfo, CartData, ItemInfo or a list of CartData.Activities.
     */
    @Override
    public int getItemViewType(int position) {
        return mData.get(position).type;
    }


    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Leaves edit mode and empties both selections without redrawing or calling the listener;
     * callers must refresh the view themselves.
     */
    public void resetSelection() {
        editMode = false;
        selectedIds.clear();
        savedSelectedIds.clear();
    }

    /**
     * Entering edit mode parks the selection and starts empty; leaving it restores the parked ids
     * and drops whatever was picked in edit mode. For example, with [a, b] selected, entering edit
     * mode gives selected [] and saved [a, b]; selecting c and leaving gives [a, b] again.
     */
    public void toggleEditMode() {
        editMode = !editMode;
        if (editMode) {
            savedSelectedIds.clear();
            savedSelectedIds.addAll(selectedIds);
            selectedIds.clear();
        } else {
            selectedIds.clear();
            selectedIds.addAll(savedSelectedIds);
            savedSelectedIds.clear();
        }
        notifyDataSetChanged();
        notifySelectionChanged();
    }

    /**
     * Keeps only one listener; a later call replaces the earlier one.
     */
    public void setListener(CartActionListener listener) {
        this.listener = listener;
    }

    /**
     * 清空购物车打开的CartItemLayout列表
     */
    public void clearOpenLayouts() {
        // Forgets the tracked layouts without calling close on them, unlike closeOpenLayouts.
        openLayouts.clear();
    }

    /**
     * 关闭购物车中打开的CartItemLayout
     */
    public void closeOpenLayouts() {
        if (openLayouts.size() == 0) {
            return;
        }
        // Each tracked layout is told to close, and the list is emptied only after the loop.
        for (CartItemLayout layout : openLayouts) {
            layout.close();
        }
        openLayouts.clear();
    }

    /**
     * Besides returning the selected line from CartCalculator, this stores its id, or an empty
     * string when there is none, in selectedCartId. Call it before redrawing so rows bound
     * afterwards use the new id.
     */
    public CartData getSelectedCart() {
        CartData cartData = CartCalculator.findSelectedCart(1, selectedIds, mData);
        selectedCartId = cartData != null ? cartData.id : "";
        return cartData;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Each known type inflates its own layout; any other value, including 1, which has no
        // constant, goes to the base adapter.
        switch (viewType) {
            case TYPE_SHOP:
                return new ShopHolder(mLayoutInflater.inflate(R.layout.item_cart_shop, parent, false));
            case TYPE_FOOTER:
                return new FooterHolder(mLayoutInflater.inflate(R.layout.item_cart_footer, parent, false));
            case TYPE_RECOMMEND:
                return new RecommendHolder(mLayoutInflater.inflate(R.layout.item_cart_recommend, parent, false));
            case TYPE_GOODS:
                return new GoodsHolder(mLayoutInflater.inflate(R.layout.item_goods, parent, false));
            case TYPE_EMPTY:
                return new EmptyHolder(mLayoutInflater.inflate(R.layout.item_cart_empty, parent, false));
            // 活动栏
            case TYPE_ACTIVITIES:
                return new ActivitiesHolder(mLayoutInflater.inflate(R.layout.item_cart_activities_box, parent, false));
            case TYPE_CART:
                return new MyViewHolder(mLayoutInflater.inflate(R.layout.item_cart, parent, false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * Shop header row showing the name and shipping time, with an arrow hidden for hidden shops
     * and a check that toggles all of the shop's lines at once.
     */
    class ShopHolder extends BaseViewHolder {

        @BindView(R.id.iv_check)
        ImageView mCheckIv;
        @BindView(R.id.tv_name)
        TextView mNameTv;
        @BindView(R.id.tv_expect_time)
        TextView mExpectTimeTv;
        @BindView(R.id.iv_arrow)
        ImageView mArrowIv;

        public ShopHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {
            // The row's object must be a ShopInfo, or this cast fails.
            final ShopInfo shop = (ShopInfo) mData.get(position).object;

            mArrowIv.setVisibility(shop.hidden ? View.GONE : View.VISIBLE);
            mNameTv.setText(shop.name);
            mExpectTimeTv.setText(shop.ship_time);
            // In edit mode the shop check covers every cart id in shopAllCartList. In normal mode
            // it covers only shopSelectedList, and an empty list disables the check and shows the
            // disabled icon.
            if (editMode) {
                mCheckIv.setEnabled(true);
                // The shop shows checked only when every one of its ids is in selectedIds; one
                // unchecked line shows the whole shop unchecked.
                if (selectedIds.containsAll(shop.shopAllCartList)) {
                    mCheckIv.setImageResource(R.drawable.ic_cart_item_checked);
                } else {
                    mCheckIv.setImageResource(R.drawable.ic_cart_item_uncheck);
                }
            } else {
                if (shop.shopSelectedList.size() > 0) {
                    mCheckIv.setEnabled(true);
                    if (selectedIds.containsAll(shop.shopSelectedList)) {
                        mCheckIv.setImageResource(R.drawable.ic_cart_item_checked);
                    } else {
                        mCheckIv.setImageResource(R.drawable.ic_cart_item_uncheck);
                    }
                } else {
                    mCheckIv.setEnabled(false);
                    mCheckIv.setImageResource(R.drawable.ic_cart_item_disable);
                }
            }

            mCheckIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (editMode) {
                        // Tapping a fully checked shop removes all of its ids. Otherwise its ids
                        // are removed and then re-added so none appears twice; for example,
                        // selected [a] with shop ids [a, b] becomes [a, b], not [a, a, b].
                        if (selectedIds.containsAll(shop.shopAllCartList)) {
                            selectedIds.removeAll(shop.shopAllCartList);
                        } else {
                            selectedIds.removeAll(shop.shopAllCartList);
                            selectedIds.addAll(shop.shopAllCartList);
                        }
                    } else {
                        // Normal mode toggles only shopSelectedList the same way, so lines outside
                        // that list keep their state.
                        if (selectedIds.containsAll(shop.shopSelectedList)) {
                            selectedIds.removeAll(shop.shopSelectedList);
                        } else {
                            selectedIds.removeAll(shop.shopSelectedList);
                            selectedIds.addAll(shop.shopSelectedList);
                        }
                    }

                    // Redraws every row, because line checks and shop checks depend on each other,
                    // and then tells the listener.
                    notifyDataSetChanged();
                    notifySelectionChanged();
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps on a hidden shop's row are ignored, but its check still works.
                    if (listener != null && !shop.hidden) {
                        listener.onShopClick(shop.id);
                    }

                }
            });
        }
    }

    /**
     * One cart line with an image, title, color and size, price and count, plus a swipe area
     * holding delete and similar-items actions. Normal mode and edit mode show different controls.
     */
    class MyViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_display)
        ImageView mDisplayIv;
        @BindView(R.id.tv_price)
        TextView mPriceTv;
        @BindView(R.id.tv_title)
        TextView mTitleTv;
        @BindView(R.id.tv_color)
        TextView mColorTv;
        @BindView(R.id.tv_num)
        TextView mNumTv;
        @BindView(R.id.iv_check)
        ImageView mCheckIv;
        @BindView(R.id.view_cover)
        View mCoverView;

        @BindView(R.id.cl_cart_num)
        ConstraintLayout mNumCl;
        @BindView(R.id.cl_cart_color)
        ConstraintLayout mColorCl;
        @BindView(R.id.iv_sub)
        ImageView mSubIv;
        @BindView(R.id.iv_add)
        ImageView mAddIv;
        @BindView(R.id.tv_change_num)
        TextView mChangeNumTv;
        @BindView(R.id.tv_choose_color)
        TextView mChooseColorTv;
        @BindView(R.id.tv_stock_out)
        TextView mStockOutTv;
        @BindView(R.id.tv_similar)
        TextView mSimilarTv;

        @BindView(R.id.cl_scroll)
        ConstraintLayout mScrollCl;
        @BindView(R.id.tv_delete)
        TextView mDeleteTv;
        @BindView(R.id.tv_more_like)
        TextView mMoreLikeTv;

        @BindView(R.id.cl_root)
        CartItemLayout mRootCl;

        // 显示活动信息
        @BindView(R.id.tv_activity)
        TextView mTvActivity;
        // 满减多少元
        @BindView(R.id.tv_deducted)
        TextView mTvDeducted;

        public MyViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Returns the first entry whose type equals activity_type, or null when the list is null,
         * empty or has no match.
         */
        private CartData.ActivityReduceInfo findActivityReduce(int activity_type, List<CartData.ActivityReduceInfo> reduceInfoList) {
            if (reduceInfoList == null || reduceInfoList.isEmpty())
                return null;
            for(CartData.ActivityReduceInfo info : reduceInfoList) {
                if (activity_type == info.type) {
                    return info;
                }
            }
            return null;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void bind(final int position) {
            // The row's object must be a CartData, and extra must hold the last-in-group flag.
            final CommonItem item = mData.get(position);
            final CartData cart = (CartData) item.object;
            // reduceInfo decides whether the activity tag can show and, for type 2, how much is
            // taken off the price.
            CartData.ActivityReduceInfo reduceInfo = findActivityReduce(cart.activity_type, cart.activity_reduce);

            // extra is unboxed to a boolean, so it must be a non-null Boolean. The last line of a
            // group gets rounded-corner backgrounds, and in right-to-left layouts the delete
            // button's rounded corner sits on the left.
            boolean lastItem = (boolean) item.extra;
            if (lastItem) {
                mScrollCl.setBackgroundResource(R.drawable.shape_cart_item_corner);
                if (RtlUtil.isRtl(mContext)) {
                    mDeleteTv.setBackgroundResource(R.drawable.shape_cart_item_delete_corner_left);
                } else {
                    mDeleteTv.setBackgroundResource(R.drawable.shape_cart_item_delete_corner);
                }
            } else {
                mScrollCl.setBackgroundResource(R.drawable.shape_cart_item);
                mDeleteTv.setBackgroundResource(R.drawable.shape_cart_item_delete);
            }

            // When display tags exist, the title is built from their descriptions, each followed
            // by a space, instead of the item title; tags X and Y give "X Y ".
            if (cart.item.display_tags != null && cart.item.display_tags.size() != 0) {
                mTitleTv.setText("");
                for (TagInfo tag : cart.item.display_tags) {
                    mTitleTv.append(tag.desc + " ");
                }
            } else {
                mTitleTv.setText(cart.item.title);
            }

            // Both the read-only text and the edit-mode color picker show the localized color
            // label, ":" and the color, then ",", the size label, ":" and the size.
            mColorTv.setText("");
            mColorTv.append(ColorUtils.getString(R.string.color) + ":" + cart.item_info.color);
            mColorTv.append(",");
            mColorTv.append(ColorUtils.getString(R.string.size) + ":" + cart.item_info.size);
            mNumTv.setText("x" + cart.item_info.num);
            // The edit-mode count is parsed back as an integer here and in the minus and plus
            // handlers, so item_info.num must be an integer string. A count of 1 or less disables
            // the minus button.
            mChangeNumTv.setText(cart.item_info.num);
            if (Integer.parseInt(mChangeNumTv.getText().toString()) <= 1) {
                mSubIv.setEnabled(false);
            } else {
                mSubIv.setEnabled(true);
            }
            mChooseColorTv.setText("");
            mChooseColorTv.append(ColorUtils.getString(R.string.color) + ":" + cart.item_info.color);
            mChooseColorTv.append(",");
            mChooseColorTv.append(ColorUtils.getString(R.string.size) + ":" + cart.item_info.size);

            // 当前选择的购物车
            boolean selectCart = selectedCartId.equals(cart.id);
            // activity_type drives the price below: any value above 0 enters the activity branch,
            // 2 subtracts the matching reduce amount, 5 skips the reduction sum, and other
            // positive values sum all reductions. Type 3 also suppresses the struck-out original
            // price.
            boolean activityEnabled = cart.activity_type > 0;
            // 是否满减
            boolean fullReduct = cart.activity_type == 1;
            // 是否满折
            boolean fullDiscount = cart.activity_type == 2;

            // The shared builder is emptied and the deduction line hidden first, so nothing from a
            // previously bound row carries over.
            priceBuilder.clear();
            mTvDeducted.setVisibility(View.GONE);
            // sku_price must be a decimal string; it is parsed into BigDecimal for exact
            // arithmetic.
            BigDecimal priceDecimal = new BigDecimal(cart.sku_price);

            if (activityEnabled) {
                // Only the line stored by getSelectedCart takes this path; every other line keeps
                // sku_price unless its activity type changes it below.
                if (selectCart) {
                    // 单价按 (件数 - 1) / 件数 折算
                    double num = Double.valueOf(cart.item_info.num);
                    // For example, sku_price 30.00 with count 3 gives 30 × 2 / 3 = 20.00. A count
                    // of 1 or less gives 0 without dividing.
                    if (num <= 1) {
                        priceDecimal = new BigDecimal("0");
                    } else {
                        priceDecimal = new BigDecimal(cart.sku_price).multiply(new BigDecimal(num - 1)).divide(new BigDecimal(num), 2, BigDecimal.ROUND_HALF_UP);
                    }
                } else {
                    if (fullDiscount) {
                        // 满折
                        if (reduceInfo != null && !TextUtils.isEmpty(reduceInfo.display_reduce)) {
                            // For example, sku_price 50.00 with display_reduce 5 shows 45.00. With
                            // no matching entry or an empty amount, the price stays unchanged.
                            priceDecimal = priceDecimal.subtract(new BigDecimal(reduceInfo.display_reduce));
                        }
                    } else if (cart.activity_type != 5) {
                        // 满减
                        BigDecimal totalReduce = BigDecimal.ZERO;
                        // Sums display_reduce over every entry, whatever its type, and shows the
                        // sum on a separate deduction line. The unit price itself is not lowered
                        // on this path.
                        List<CartData.ActivityReduceInfo> activity_reduce = cart.activity_reduce;
                        if (activity_reduce != null) {
                            for (CartData.ActivityReduceInfo info : activity_reduce) {
                                totalReduce = totalReduce.add(new BigDecimal(info.display_reduce));
                            }
                        }

                        if (totalReduce.compareTo(BigDecimal.ZERO) > 0) {

                            // For example, reductions 2 and 3.5 sum to 5.50, and the currency is
                            // appended right after. That text is inserted into the deducted
                            // template, then found inside the result so only the amount is colored
                            // red.
                            String deducted = totalReduce.setScale(2, BigDecimal.ROUND_HALF_UP).toString() + cart.item.cur;
                            String desc2 = String.format(ColorUtils.getString(R.string.deducted), deducted);
                            // 设置为选中颜色
                            int startIndex = desc2.indexOf(deducted);
                            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                            stringBuilder.append(desc2);
                            stringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.f_red)), startIndex, (startIndex + deducted.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            mTvDeducted.setText(stringBuilder);
                            mTvDeducted.setVisibility(View.VISIBLE);
                        } else {
                            mTvDeducted.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                mTvDeducted.setVisibility(View.GONE);
            }

            // Every path ends with exactly two decimals, so 45 becomes 45.00, and the currency
            // follows after a space.
            priceDecimal = priceDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);

            priceBuilder.append(priceDecimal.toString()).append(" ").append(cart.item.cur);

            // Discounted items turn the current price and the two spaces red, then append the
            // original price struck through at 80% size in gray. Type 3 lines skip this part.
            if (cart.item.is_discount && (cart.activity_type != 3)) {
                priceBuilder.append("  ");
                priceBuilder.setSpan(new ForegroundColorSpan(ColorUtils.getColor(R.color.f_red)), 0, priceBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                int startIndex = priceBuilder.length();
                priceBuilder.append("" + cart.item.display_original_price);
                priceBuilder.setSpan(new StrikethroughSpan(), startIndex, priceBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                priceBuilder.setSpan(new RelativeSizeSpan(0.8f), startIndex, priceBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                priceBuilder.setSpan(new ForegroundColorSpan(ColorUtils.getColor(R.color.f_gray_mid)), startIndex, priceBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            mPriceTv.setText(priceBuilder);

            // 可以显示满减的条件
            boolean canShowReduct = (reduceInfo != null && !editMode && !cart.stock_out && (selectCart || !fullReduct));
            // The reduce tag shows only outside edit mode, for in-stock lines with a matching
            // reduce entry, and for type 1 only on the line stored by getSelectedCart.
            mTvActivity.setVisibility(canShowReduct ? View.VISIBLE : View.GONE);
            if (canShowReduct) {
                CartData.ActivityTag tag = reduceInfo.tag;
                if (tag != null) {
                    mTvActivity.setText(tag.text);
                    // Text color and a one- or two-stop gradient background come from server color
                    // strings, each with a fixed fallback. Colors after the second are ignored.
                    mTvActivity.setTextColor(ColorUtils.parseColor(reduceInfo.tag.color, "#A56E00"));
                    List<String> colors = reduceInfo.tag.background;
                    if (colors != null && !colors.isEmpty()) {
                        int colorSize = colors.size();
                        if (colorSize > 1) {
                            int startCorlor = ColorUtils.parseColor(colors.get(0), "#FFF4B4");
                            int endColor = ColorUtils.parseColor(colors.get(1), "#FFF777");
                            mTvActivity.setBackground(GradientUtil.createGradient(GradientDrawable.Orientation.TL_BR, new int[]{startCorlor, endColor}, 8));
                        } else if (colors.size() > 0) {
                            int startCorlor = ColorUtils.parseColor(colors.get(0), "#FFF4B4");
                            mTvActivity.setBackground(GradientUtil.createGradient(GradientDrawable.Orientation.TL_BR, new int[]{startCorlor}, 8));
                        }
                    }
                }
            }

            // 送礼活动
            ArrayList<CartData.Activities> activities = cart.activity_participated;

            // Only the first participated activity is checked. If its type is 5, its tag replaces
            // the reduce tag and forces the label visible, using the same color rules.
            if (!editMode && !cart.stock_out && activities != null && activities.size() > 0) {
                CartData.Activities data = activities.get(0);
                //送礼
                if (data.type == 5) {
                    mTvActivity.setVisibility(View.VISIBLE);
                    mTvActivity.setText(data.tag.text);
                    mTvActivity.setTextColor(ColorUtils.parseColor(data.tag.color, "#A56E00"));
                    List<String> colors = data.tag.background;
                    if (colors != null && !colors.isEmpty()) {
                        int colorSize = colors.size();
                        if (colorSize > 1) {
                            int startCorlor = ColorUtils.parseColor(colors.get(0), "#FFF4B4");
                            int endColor = ColorUtils.parseColor(colors.get(1), "#FFF777");
                            mTvActivity.setBackground(GradientUtil.createGradient(GradientDrawable.Orientation.TL_BR, new int[]{startCorlor, endColor}, 8));
                        } else if (colors.size() > 0) {
                            int startCorlor = ColorUtils.parseColor(colors.get(0), "#FFF4B4");
                            mTvActivity.setBackground(GradientUtil.createGradient(GradientDrawable.Orientation.TL_BR, new int[]{startCorlor}, 8));
                        }
                    }
                }
            }

            // The product image is loaded into mDisplayIv on every bind.
            ImageLoader.loadImage(mContext, cart.item_info.img, mDisplayIv);

            // The check is usable for any line in edit mode, but in normal mode only for lines in
            // stock; out-of-stock lines then show the disabled icon.
            if (editMode || !cart.stock_out) {
                mCheckIv.setEnabled(true);
                if (selectedIds.contains(cart.id)) {
                    mCheckIv.setImageResource(R.drawable.ic_cart_item_checked);
                } else {
                    mCheckIv.setImageResource(R.drawable.ic_cart_item_uncheck);
                }
            } else {
                mCheckIv.setEnabled(false);
                mCheckIv.setImageResource(R.drawable.ic_cart_item_disable);
            }

            // In edit mode, in-stock lines swap title, color and price for the count and color
            // pickers, while out-of-stock lines keep title and color and show the stock-out
            // notice, the similar button and the cover. This block runs after the price and tag
            // code, so edit mode always hides the deduction and activity labels.
            if (editMode) {
                if (cart.stock_out) {
                    mNumCl.setVisibility(View.GONE);
                    mColorCl.setVisibility(View.GONE);
                    mTitleTv.setVisibility(View.VISIBLE);
                    mColorTv.setVisibility(View.VISIBLE);
                    mNumTv.setVisibility(View.GONE);
                    mPriceTv.setVisibility(View.GONE);
                    mStockOutTv.setVisibility(View.VISIBLE);
                    mSimilarTv.setVisibility(View.VISIBLE);
                    mCoverView.setVisibility(View.VISIBLE);
                } else {
                    mNumCl.setVisibility(View.VISIBLE);
                    mColorCl.setVisibility(View.VISIBLE);
                    mTitleTv.setVisibility(View.GONE);
                    mColorTv.setVisibility(View.GONE);
                    mPriceTv.setVisibility(View.GONE);
                    mNumTv.setVisibility(View.GONE);
                    mStockOutTv.setVisibility(View.GONE);
                    mSimilarTv.setVisibility(View.GONE);
                    mCoverView.setVisibility(View.GONE);
                }
                mTvDeducted.setVisibility(View.GONE);
                mTvActivity.setVisibility(View.GONE);
            } else {
                // Normal mode never shows the pickers; stock decides between price and count on
                // one side and the stock-out notice, similar button and cover on the other.
                mNumCl.setVisibility(View.GONE);
                mColorCl.setVisibility(View.GONE);
                mTitleTv.setVisibility(View.VISIBLE);
                mColorTv.setVisibility(View.VISIBLE);
                if (cart.stock_out) {
                    mPriceTv.setVisibility(View.GONE);
                    mNumTv.setVisibility(View.GONE);
                    mStockOutTv.setVisibility(View.VISIBLE);
                    mSimilarTv.setVisibility(View.VISIBLE);
                    mCoverView.setVisibility(View.VISIBLE);
                } else {
                    mPriceTv.setVisibility(View.VISIBLE);
                    mNumTv.setVisibility(View.VISIBLE);
                    mStockOutTv.setVisibility(View.GONE);
                    mSimilarTv.setVisibility(View.GONE);
                    mCoverView.setVisibility(View.GONE);
                }
            }

            // Toggles this line's id; the full redraw also updates the shop check above it.
            mCheckIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectedIds.contains(cart.id)) {
                        selectedIds.remove(cart.id);
                    } else {
                        selectedIds.add(cart.id);
                    }

                    notifyDataSetChanged();
                    notifySelectionChanged();
                }
            });
            mSubIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the displayed count rather than the model, so a minus tap at 1 does
                    // nothing. Otherwise the lower count goes to the listener as a string, for
                    // example 3 becomes "2", and the listener applies it.
                    int num = Integer.parseInt(mChangeNumTv.getText().toString()) - 1;
                    if (num < 1) {
                        return;
                    }


                    if (listener != null) {
                        listener.onQuantityChanged(position, cart, String.valueOf(num), mSubIv);
                    }
                }
            });
            mAddIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No upper limit is checked here; the new count, for example "4" from 3, goes
                    // straight to the listener.
                    int num = Integer.parseInt(mChangeNumTv.getText().toString()) + 1;

                    if (listener != null) {
                        listener.onQuantityChanged(position, cart, String.valueOf(num), mAddIv);
                    }
                }
            });
            // The color picker only reports the line; choosing a new color is left to the
            // listener.
            mColorCl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onColorClick(cart);
                    }
                }
            });
            // Both the stock-out similar button and the swipe action send the same similar-items
            // request for this line.
            mSimilarTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSimilarClick(cart);
                    }
                }
            });
            mMoreLikeTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSimilarClick(cart);
                    }
                }
            });

            // Deletion is only requested here; removing the row is left to the listener.
            mDeleteTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDeleteClick(cart);
                    }
                }
            });
            // Keeps openLayouts in step with the swipes: a layout that starts opening first closes
            // all tracked layouts, and finished opens and closes add or remove it.
            mRootCl.setInterface(new CartItemLayout.LayoutInterface() {
                @Override
                public void onClose(CartItemLayout layout) {
                    openLayouts.remove(layout);
                }

                @Override
                public void onOpen(CartItemLayout layout) {
                    openLayouts.add(layout);
                }

                @Override
                public void onStartOpen(CartItemLayout layout) {
                    closeOpenLayouts();
                }

                @Override
                public void onStartClose(CartItemLayout layout) {

                }
            });

            // Tapping a row first closes any open swipe layout, and opens the item only when none
            // is open.
            mScrollCl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (openLayouts.size() > 0) {
                        closeOpenLayouts();
                    } else {
                        if (listener != null) {
                            listener.onItemClick(cart);
                        }
                    }

                }
            });

        }
    }


    /**
     * Recommend and footer rows have nothing to bind.
     */
    class RecommendHolder extends BaseViewHolder {

        public RecommendHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {

        }
    }

    /**
     * Row shown for an empty cart.
     */
    class EmptyHolder extends BaseViewHolder {

        @BindView(R.id.tv_action)
        TextView mActionTv;

        public EmptyHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {
            // The action button starts MainActivity with POSITION set to 0.
            mActionTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mainIntent = new Intent(mContext, MainActivity.class);
                    mainIntent.putExtra("POSITION", 0);
                    mContext.startActivity(mainIntent);
                }
            });
        }
    }

    class FooterHolder extends BaseViewHolder {

        public FooterHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {

        }
    }

    /**
     * 商品信息
     */
    class GoodsHolder extends BaseViewHolder {

        @BindView(R.id.tag_layout)
        ItemTagLayout mTagLayout;
        @BindView(R.id.tv_wish_count)
        TextView mWishCountTv;
        @BindView(R.id.tv_price)
        TextView mPriceTv;
        @BindView(R.id.iv_display)
        ImageView mDisplayIv;
        @BindView(R.id.iv_tag)
        ImageView mTagIv;
        @BindView(R.id.tv_discount)
        TextView mDiscountTv;

        public GoodsHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {
            // The row's object must be an ItemInfo. The tag layout gets the display tags together
            // with the title.
            final ItemInfo item = (ItemInfo) mData.get(position).object;
            mTagLayout.setData(item.display_tags, item.title);
            // The price reads the currency, a space and the discounted price, all bold. Discounted
            // items turn it red and add the original price in gray with a strikethrough.
            priceBuilder.clear();
            priceBuilder.append(item.cur + " " + item.display_discount_price);
            priceBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, priceBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (item.is_discount) {
                priceBuilder.append("  ");
                priceBuilder.setSpan(new ForegroundColorSpan(ColorUtils.getColor(R.color.f_red)), 0, priceBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                int startIndex = priceBuilder.length();
                priceBuilder.append("" + item.display_original_price);
                priceBuilder.setSpan(new StrikethroughSpan(), startIndex, priceBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                priceBuilder.setSpan(new ForegroundColorSpan(ColorUtils.getColor(R.color.f_gray_mid)), startIndex, priceBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            mPriceTv.setText(priceBuilder);
            // like_num is passed to setText as it is, so its type decides whether it is read as
            // text.
            mWishCountTv.setText(item.like_num);
            ImageLoader.loadDisplayImage(mContext, item.display_image, mDisplayIv);
            // Both corner badges are hidden first so a recycled row does not keep the previous
            // item's badge. left_type 1 shows an image badge when discount_img is non-empty, 2
            // shows a percent-off label for discounted items, and other values show neither.
            mTagIv.setVisibility(View.GONE);
            mDiscountTv.setVisibility(View.GONE);
            switch (item.left_type) {
                case 1:
                    if (!TextUtils.isEmpty(item.discount_img)) {
                        mTagIv.setVisibility(View.VISIBLE);
                        ImageLoader.loadImage(mContext, item.discount_img, mTagIv);
                    }
                    break;
                case 2:
                    if (item.is_discount) {
                        mDiscountTv.setVisibility(View.VISIBLE);

                        // Percent off is (1.00 − discount) × 100, truncated by intValue; for
                        // example, discount 0.75 gives "25% OFF" and 0.333 gives "66% OFF".
                        BigDecimal percent = new BigDecimal("1.00");
                        BigDecimal discount = new BigDecimal(item.discount);
                        BigDecimal hundred = new BigDecimal("100");

                        percent = percent.subtract(discount);

                        percent = percent.multiply(hundred);
                        mDiscountTv.setText("" + percent.intValue() + "% OFF");
                    }
                    break;
            }
            // Tapping anywhere on the row hands the ItemInfo to the listener.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onGoodsClick(item);
                    }
                }
            });
        }
    }

    /**
     * A box of promotion rows built at bind time, with one inflated item_cart_activities view per
     * entry that is shown.
     */
    class ActivitiesHolder extends BaseViewHolder {

        @BindView(R.id.layout_container)
        LinearLayout mContainerLayout;

        public ActivitiesHolder(View itemView) {
            super(itemView);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void bind(int position) {
            // Views from a previous bind are removed first because the holder is recycled, so a
            // null or empty list leaves the box empty.
            mContainerLayout.removeAllViews();

            // The row's object must be a list of CartData.Activities.
            final ArrayList<CartData.Activities> activityList = (ArrayList<CartData.Activities>) mData.get(position).object;
            if (activityList == null || activityList.size() == 0) {
                return;
            }
            for (final CartData.Activities activities : activityList) {
                if (activities.more < 0) {
                    // more 小于 0 时不显示
                    continue;
                }
                final CartData.Regular regular = activities.regular;

                // Each entry's layout is inflated against the container for its layout params, and
                // is added only at the end of the loop.
                ConstraintLayout layout = (ConstraintLayout) mLayoutInflater.inflate(R.layout.item_cart_activities, mContainerLayout, false);
                TextView tvActivity = layout.findViewById(R.id.tv_activity);

                CartData.ActivityTag tag = activities.tag;
                // Text color and gradient use the same server colors and fallbacks as the cart
                // line tag; without a tag, the label keeps its layout defaults.
                if (tag != null) {
                    tvActivity.setText(tag.text);
                    tvActivity.setTextColor(ColorUtils.parseColor(activities.tag.color, "#A56E00"));
                    List<String> colors = activities.tag.background;
                    if (colors != null && !colors.isEmpty()) {
                        int colorSize = colors.size();
                        if (colorSize > 1) {
                            int startCorlor = ColorUtils.parseColor(colors.get(0), "#FFF4B4");
                            int endColor = ColorUtils.parseColor(colors.get(1), "#FFF777");
                            tvActivity.setBackground(GradientUtil.createGradient(GradientDrawable.Orientation.TL_BR, new int[]{startCorlor, endColor}, 8));
                        } else if (colors.size() > 0) {
                            int startCorlor = ColorUtils.parseColor(colors.get(0), "#FFF4B4");
                            tvActivity.setBackground(GradientUtil.createGradient(GradientDrawable.Orientation.TL_BR, new int[]{startCorlor}, 8));
                        }
                    }
                }
                TextView tvDetail = (TextView) layout.findViewById(R.id.tv_detail);
                TextView tvAdd = (TextView) layout.findViewById(R.id.tv_add);
                // 活动完成
                if (activities.more == 0) {
                    // With more at 0, the add button hides and the detail shows the deducted
                    // template with the amount. Otherwise it shows the buy-more template, filled
                    // with more and the tag text.
                    tvAdd.setVisibility(View.GONE);
                    tvDetail.setText(String.format(ColorUtils.getString(R.string.deducted), activities.deducted));
                } else {
                    tvAdd.setVisibility(View.VISIBLE);
                    tvDetail.setText(String.format(ColorUtils.getString(R.string.buy_more_for), activities.more, activities.tag.text));
                }

                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rows without regular do nothing on tap. Otherwise a trace event records
                        // completion as 1 or 0 and regular.fullNum as type, and then regular.adUrl
                        // is opened.
                        if (regular != null) {
                            JSONObject obj = new JSONObject();
                            obj.put("completion", activities.more == 0 ? 1 : 0);//是否完成
                            obj.put("type", activities.regular.fullNum);
                            mActivity.addTraceEvent("event_cart_m4n_clicked", obj.toJSONString());
                            Navigator.openUrl((Activity) mContext, regular.adUrl);
                        }
                    }
                });
                // Rows are added in list order, skipping entries with negative more.
                mContainerLayout.addView(layout);
            }
        }
    }


    /**
     * Host callbacks. The adapter changes only the selection itself and leaves deletion, quantity,
     * color, navigation and refresh to these methods.
     */
    public interface CartActionListener {
        void onDeleteClick(CartData data);

        /**
         * changeQty is the requested count as a string, and view is the minus or plus button that
         * was tapped.
         */
        void onQuantityChanged(int position, CartData data, String changeQty ,View view);

        void onSelectionChanged();

        void onColorClick(CartData data);

        void onSimilarClick(CartData data);

        void onShopClick(String id);

        void onItemClick(CartData data);

        void onGoodsClick(ItemInfo item);
    }


    /**
     * Reconciles the selection after the cart list changes, without redrawing or calling the
     * listener. With num true, it leaves edit mode and selects exactly deletedIds. Otherwise the
     * pending id is added, and each list keeps only ids found in a given list, in that list's
     * order; for example, selected [c, a] filtered by [a, b, c] becomes [a, c].
     */
    public void updateSelection(boolean num, ArrayList<String> deletedIds, ArrayList<String> cartList) {

        if (num == true) {
            // resetSelection also leaves edit mode and empties savedSelectedIds before deletedIds
            // is copied in.
            resetSelection();
            selectedIds.addAll(deletedIds);

            return;
        }

        /**
         * 编辑模式，分别管理选择删除id和选择结算id
         */
        if (editMode) {
            // In edit mode the pending id goes to the saved list, because that list becomes the
            // selection when edit mode ends.
            if (!TextUtils.isEmpty(pendingId)) {
                savedSelectedIds.add(pendingId);
                pendingId = null;
            }

            // In edit mode, the edit selection keeps only ids in cartList; an empty selection
            // skips the filtering.
            if (selectedIds.size() > 0) {
                ArrayList<String> oldSelectedIds = new ArrayList<>();
                oldSelectedIds.addAll(selectedIds);
                selectedIds.clear();
                for (String value : cartList) {

                    if (oldSelectedIds.contains(value)) {
                        selectedIds.add(value);
                    }
                }
            }

            // The parked normal-mode selection keeps only ids that appear in deletedIds.
            if (savedSelectedIds.size() > 0) {
                ArrayList<String> oldSavedSelectedIds = new ArrayList<>();
                oldSavedSelectedIds.addAll(savedSelectedIds);
                savedSelectedIds.clear();
                for (String value : deletedIds) {

                    if (oldSavedSelectedIds.contains(value)) {
                        savedSelectedIds.add(value);
                    }
                }
            }
        } else {
            //选中
            if (!TextUtils.isEmpty(pendingId)) {
                // In normal mode the pending id joins the live selection directly.
                selectedIds.add(pendingId);
                pendingId = null;
            }

            // The normal selection, including the id just added, keeps only ids that appear in
            // deletedIds, in that list's order.
            if (selectedIds.size() > 0) {
                ArrayList<String> oldSelectedIds = new ArrayList<>();
                oldSelectedIds.addAll(selectedIds);
                selectedIds.clear();
                for (String value : deletedIds) {

                    if (oldSelectedIds.contains(value)) {
                        selectedIds.add(value);
                    }
                }
            }
        }
    }
}
