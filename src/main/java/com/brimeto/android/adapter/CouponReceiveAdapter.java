/*
 * Shows a mixed list of CommonItem rows, each carrying a type code and an object payload, followed
 * by one footer row. getItemViewType takes the type from the row, except the last position, which
 * is the footer. One header holder is built in the constructor and handed out for every header
 * request, product rows use GoodViewHolder, and the footer shows a spinner or text according to
 * the loading flag. Taps on the header, its coupon cells and products go to
 * OnCouponReceiveListener.
 */
package com.brimeto.android.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brimeto.android.R;
import com.brimeto.android.adapter.common.GoodViewHolder;
import com.brimeto.android.model.CommonItem;
import com.brimeto.android.model.ItemInfo;
import com.brimeto.android.ui.trade.model.CouponInfo;
import com.brimeto.android.ui.trade.model.CurAmountDto;
import com.brimeto.android.ui.trade.model.ReceiveCouponResp;
import com.brimeto.android.util.ColorUtils;
import com.brimeto.android.util.CollectionUtils;
import com.brimeto.android.util.ImageLoader;
import com.brimeto.android.view.ItemTagLayout;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;

public class CouponReceiveAdapter extends BaseRecyclerAdapter<ArrayList<CommonItem>>
{
	OnCouponReceiveListener listener;
	/**
	 * Built once and reused, so its views and couponRef persist across rebinds and list refreshes.
	 */
	CouponHolder headerHolder;
	public CouponReceiveAdapter (Context context, ArrayList<CommonItem> goodInfoList, RecyclerView recyclerView)
	{
		super(context, goodInfoList);
		// Needs mLayoutInflater, which the super call supplies, so this must follow it;
		// recyclerView is passed for layout parameters while attachToRoot is false.
		headerHolder = new CouponHolder(mLayoutInflater.inflate(R.layout.item_coupon_receive_header,recyclerView,false));
	}
	
	public void setOnItemActionListener (OnCouponReceiveListener listener) {
		this.listener = listener;
	}
	
	/** 下在更多显示在最后一项  后面显示loading状态 */
	public static final int TYPE_LOAD_MORE = 1;
	public static final int TYPE_ITEM = 0;
	public static final int TYPE_HEADER = 2;

	/**
	 * Starts true, so the footer shows the progress bar until setLoading(false).
	 */
	boolean loading = true;
	
	
	@Override
	public int getItemCount () {
		// One slot for the footer; an empty list gives 1.
		return mData.size() + 1;
	}
	
	@Override
	public int getItemViewType ( int position ) {
		if (position == getItemCount() - 1) {
			return TYPE_LOAD_MORE;
		}
		// Row types are expected to be 0 for products and 2 for the header; other codes go to the
		// base adapter.
		return mData.get(position).type;
	}
	
	@Override
	public BaseViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
		switch (viewType) {
			case TYPE_ITEM:
				// GoodViewHolder receives a function that casts the row payload at a position to
				// ItemInfo, plus a click callback that forwards the product to the listener and
				// returns null as its result.
				return new GoodViewHolder(parent, position -> (ItemInfo) mData.get(position).object, (goodInfo, view) -> {
					if (listener != null) {
						listener.onGoodClick(goodInfo);
					}
					return null;
				});
			case TYPE_LOAD_MORE:
				View loadMoreView = mLayoutInflater.inflate(R.layout.item_load_more, parent, false);
				return new LoadMoreHolder(loadMoreView);
			case TYPE_HEADER:
				// Every header request gets this same instance, not a newly inflated view.
				return headerHolder;
		}
		return super.onCreateViewHolder(parent, viewType);
	}
	
	
	class CouponHolder extends BaseViewHolder {

		@BindView(R.id.iv_bg_top)ImageView mTopBgIv;
		@BindView(R.id.tv_title)TextView mTitleTv;
		@BindView(R.id.tv_text)TextView mTextTv;
		@BindView(R.id.grid_layout)GridLayout mGridLayout;
		@BindView(R.id.tv_see)TextView mSeeTv;
		@BindView(R.id.iv_bg_bottom)ImageView mBottomBgIv;
		
		public CouponHolder(View view) {
			super(view);
		}
		
		@Override
		public void bind(int position) {
			// A header row's payload must be a ReceiveCouponResp, or the cast throws.
			ReceiveCouponResp receiveCouponResp = (ReceiveCouponResp) mData.get(position).object;
			// skip rebinding when the header already shows this response
			if(couponRef!=null && couponRef.get()==receiveCouponResp) {
				return ;
			}
			// Held weakly so the holder does not keep the response alive; if it is collected,
			// get() returns null and the next bind redraws everything.
			couponRef = new WeakReference<>(receiveCouponResp);
			mTitleTv.setText(receiveCouponResp.title);
			mTextTv.setText(receiveCouponResp.desc);
			ImageLoader.load(mContext,receiveCouponResp.topImg,mTopBgIv);
			mSeeTv.setText(receiveCouponResp.btnText);
			ImageLoader.load(mContext,receiveCouponResp.bottomImg,mBottomBgIv);
			mSeeTv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if(listener!=null) {
						listener.onSeeClick();
					}
				}
			});
			
			// Cells are rebuilt from scratch on each full bind, so old ones are removed first.
			mGridLayout.removeAllViews();
			mGridLayout.setColumnCount(3);
			// Pads bgColor in place so the gradient always gets at least two colors: an empty list
			// gets two defaults, and ["#ff0000"] becomes ["#ff0000","#ff0000"], a flat fill. The
			// change stays on the response object. A null list leaves the background as it was.
			if(receiveCouponResp.bgColor!=null) {
				if(receiveCouponResp.bgColor.size()==0) {
					receiveCouponResp.bgColor.add("#ffda44");
					receiveCouponResp.bgColor.add("#ffda44");
				}
				if(receiveCouponResp.bgColor.size()==1) {
					receiveCouponResp.bgColor.add(receiveCouponResp.bgColor.get(0));
				}
				int[] colors = new int[receiveCouponResp.bgColor.size()];
				for(int i=0;i<receiveCouponResp.bgColor.size();i++) {
					colors[i] = ColorUtils.parseColor(receiveCouponResp.bgColor.get(i), R.color.bg_yellow_dark);
				}
				GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
				itemView.setBackgroundDrawable(drawable);
			}
			
			if(receiveCouponResp.couponList!=null && receiveCouponResp.couponList.size()>0) {
				for(CouponInfo couponInfo:receiveCouponResp.couponList) {
					// Coupons with a missing or empty amount list, or a null first entry, get no
					// cell.
					if(!CollectionUtils.isEmpty(couponInfo.curAmountDtoList) && couponInfo.curAmountDtoList.get(0)!=null) {
						CurAmountDto curAmountDto = couponInfo.curAmountDtoList.get(0);
						// Inflated without a parent; the grid parameters are supplied when the
						// cell is added.
						View view = mLayoutInflater.inflate(R.layout.item_coupon_receive_coupon,null);
						TextView amountTv = (TextView) view.findViewById(R.id.tv_amount);
						// Shows discountAmount as stored, and the dates as the preformatted start
						// and end strings.
						amountTv.setText(curAmountDto.discountAmount+"");
						TextView curTv = (TextView) view.findViewById(R.id.tv_cur);
						curTv.setText(curAmountDto.currency);
						TextView timeTv = (TextView) view.findViewById(R.id.tv_time);
						timeTv.setText(couponInfo.startTimeFmt+"-"+couponInfo.endTimeFmt);
						view.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								if(listener!=null) {
									listener.onSeeClick();
								}
							}
						});
						GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
						// Weight 1 lets the cells in a row share the width equally across the
						// three columns.
						layoutParams.columnSpec = GridLayout.spec(GridLayout.UNDEFINED,1f);
						mGridLayout.addView(view,layoutParams);
					}
				}
				// pad the row with empty cells so it always has three columns
				if(mGridLayout.getChildCount()<3) {
					// Example: two coupons give one filler cell. The count uses the cells added, so
					// a skipped coupon does not count toward the three.
					int num = 3-mGridLayout.getChildCount();
					for(int i=0;i<num;i++) {
						View view = new TextView(mContext);
						GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
						layoutParams.columnSpec = GridLayout.spec(GridLayout.UNDEFINED,1f);
						mGridLayout.addView(view,layoutParams);
					}
				}
			}
		}
		
		WeakReference<ReceiveCouponResp> couponRef ;
	}
	
	public void setLoading(boolean loading){
		this.loading = loading;
		// Rebinds every row; the header skips its work if its response has not changed.
		notifyDataSetChanged();
	}
	
	class LoadMoreHolder extends BaseViewHolder {
		@BindView(R.id.tv) TextView mTv;
		@BindView(R.id.pb) ProgressBar mPb;
		
		public LoadMoreHolder(View view) {
			super(view);
		}
		
		@Override
		public void bind(int position) {
			// Visibility is set in both branches because the footer holder is reused.
			if (loading) {
				mPb.setVisibility(View.VISIBLE);
				mTv.setVisibility(View.GONE);
			}else{
				mPb.setVisibility(View.GONE);
				mTv.setVisibility(View.VISIBLE);
			}
		}
	}
	
	class MyViewHolder extends BaseViewHolder {
		@BindView(R.id.tag_layout)ItemTagLayout mTagLayout;
		@BindView(R.id.tv_wish_count)TextView mWishCountTv;
		@BindView(R.id.tv_price)TextView mPriceTv;
		@BindView(R.id.iv_display)ImageView mDisplayIv;
		@BindView(R.id.iv_tag)ImageView mTagIv;
		@BindView(R.id.tv_discount)TextView mDiscountTv;
		
		public MyViewHolder(View view) {
			super(view);
		}
		
		@Override
		public void bind (int position) {
			ItemInfo itemInfo = (ItemInfo) mData.get(position).object;
			mTagLayout.setData(itemInfo.display_tags,itemInfo.title);
			// The adapter-wide builder is cleared first so text from the previous product does not
			// carry over.
			textBuilder.clear();
			textBuilder.append(itemInfo.cur+" "+itemInfo.display_discount_price);
			// Bold covers only the current price, which is all the builder holds at this point.
			textBuilder.setSpan(new StyleSpan(Typeface.BOLD),0,textBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			
			if(itemInfo.is_discount) {
				textBuilder.append("  ");
				// Red covers the current price and the two spaces. The original price appended
				// next gets a strikethrough and gray, for example "USD 9.90  12.00" with "12.00"
				// struck out.
				textBuilder.setSpan(new ForegroundColorSpan(ColorUtils.getColor(R.color.f_red)),0,textBuilder.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				int originalPriceStart = textBuilder.length();
				textBuilder.append(""+itemInfo.display_original_price);
				textBuilder.setSpan(new StrikethroughSpan(),originalPriceStart,textBuilder.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				textBuilder.setSpan(new ForegroundColorSpan(ColorUtils.getColor(R.color.f_gray_mid)),originalPriceStart,textBuilder.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			
			mPriceTv.setText(textBuilder);
			mWishCountTv.setText(itemInfo.like_num);
			ImageLoader.loadDisplay(mContext, itemInfo.display_image, mDisplayIv);
			
			// Both badges are hidden first so a reused holder does not show the previous product's
			// badge.
			mTagIv.setVisibility(View.GONE);
			mDiscountTv.setVisibility(View.GONE);
			switch (itemInfo.left_type){
				case 1:
					if(!TextUtils.isEmpty(itemInfo.discount_img)){
						mTagIv.setVisibility(View.VISIBLE);
						ImageLoader.load(mContext, itemInfo.discount_img,mTagIv);
					}
					break;
				case 2:
					if(itemInfo.is_discount) {
						mDiscountTv.setVisibility(View.VISIBLE);
						BigDecimal discount1 = new BigDecimal("1.00");
						BigDecimal discount2 = new BigDecimal(itemInfo.discount);
						BigDecimal d100 = new BigDecimal("100");
						// The percentage is (1 - discount) × 100; a discount of 0.75 gives 25, and
						// intValue drops any fraction, so 0.335 gives 66.
						BigDecimal result = discount1.subtract(discount2).multiply(d100);
						mDiscountTv.setText(result.intValue()+"% OFF");
					}
					break;
			}
			
			// The listener receives the itemInfo captured in this bind, not a value looked up
			// again at click time.
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if(listener!=null) {
						listener.onGoodClick(itemInfo);
					}
				}
			});
		}
	}
	
	/**
	 * Callbacks for the header's "see" actions and for product taps.
	 */
	public interface OnCouponReceiveListener {
		void onSeeClick();
		
		void onGoodClick(ItemInfo itemInfo);
	}
	
	/**
	 * Shared by every MyViewHolder bind and cleared before each use.
	 */
	SpannableStringBuilder textBuilder = new SpannableStringBuilder();
}
