/*
 * Shows a list of coupons followed by one extra footer row whose look depends on loadState.
 * getItemCount adds the footer, getItemViewType marks the last position as the footer, and
 * onCreateViewHolder inflates a coupon row or the footer to match. showLoading and hideLoading
 * change loadState and redraw only the footer. The use button on a coupon row reports to the
 * registered listener.
 */
package com.brimeto.android.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.brimeto.android.R;
import com.brimeto.android.ui.customservice.utils.DateFormatter;
import com.brimeto.android.ui.trade.model.CouponInfo;
import com.brimeto.android.ui.trade.model.CurAmountDto;

import java.util.ArrayList;

public class CouponListAdapter extends BaseRecyclerAdapter<ArrayList<CouponInfo>>
{
	/**
	 * May be null; every click handler checks it before calling.
	 */
	OnCouponActionListener listener;
	
	public CouponListAdapter(Context context, ArrayList<CouponInfo> data)
	{
		super(context, data);
		
	}
	
	public void setOnItemActionListener (OnCouponActionListener listener) {
		this.listener = listener;
	}
	
	/** 下在更多显示在最后一项  后面显示loading状态 */
	public static final int TYPE_LOAD_MORE = 1;
	public static final int TYPE_ITEM = 0;
	/**
	 * 0 hides the footer's contents, 1 shows the progress bar, and -1 shows the text; any other
	 * value leaves the footer views as they were last set.
	 */
	int loadState = 0;
	
	/** 显示loading状态*/
	public void showLoading(){
		loadState = 1;
		// The footer is always the last position, so with 5 coupons this redraws position 5.
		notifyItemChanged(getItemCount() -1 );
	}
	
	/** 隐藏loading状态*/
	public void hideLoading(){
		loadState = 0;
		notifyItemChanged(getItemCount() -1 );
	}
	
	@Override
	public int getItemCount(){
		// One extra slot for the footer; an empty list still returns 1, the footer alone.
		return mData.size() +1 ;
	}
	
	@Override
	public int getItemViewType ( int position ) {
		// Only the final position is the footer, so positions 0 to size-1 map straight onto mData
		// indexes.
		if(position == getItemCount() -1){
			return TYPE_LOAD_MORE;
		}
		return TYPE_ITEM;
	}
	
	/**
	 * 如果超出没办法 那么就先设置成 没有
	 */
	public void setLoadMoreAvailable(boolean state){
		// No notify call here, so the new state shows only the next time the footer is bound, for
		// example after showLoading, hideLoading or a full refresh.
		loadState = (state? 0 : -1);
	}
	
	@Override
	public BaseViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
		switch (viewType) {
			case TYPE_ITEM:
				View view = mLayoutInflater.inflate(R.layout.item_coupon_list, parent, false);
				return new ItemHolder(view);
			case TYPE_LOAD_MORE:
				View loadMoreView = mLayoutInflater.inflate(R.layout.item_load_more, parent, false);
				return new LoadMoreHolder(loadMoreView);
		}
		// Types other than 0 and 1 fall back to the base adapter's handling.
		return super.onCreateViewHolder(parent, viewType);
	}
	
	class ItemHolder extends BaseViewHolder {
		@BindView(R.id.tv_amount) TextView mAmountTv;
		@BindView(R.id.tv_cur) TextView mCurTv;
		@BindView(R.id.tv_title) TextView mTitleTv;
		@BindView(R.id.tv_desc) TextView mDescTv;
		@BindView(R.id.tv_time) TextView mTimev;
		@BindView(R.id.v_start) View mStartView;
		@BindView(R.id.tv_use)TextView mUseTv;
		public ItemHolder(View view) {
			super(view);
		}
		
		@Override
		public void bind(int position) {
			CouponInfo couponInfo = mData.get(position);
			// Reads the first amount entry; the coupon must carry at least one.
			CurAmountDto curAmountDto = couponInfo.curAmountDtoList.get(0);
			
			// Divides by 100 and strips a trailing dot and zeros: 1050 gives "10.5" unchanged,
			// while 1000 gives "10.0", which becomes "10".
			mAmountTv.setText((curAmountDto.discountAmount / 100f +"").replaceAll("\\.?0*$", ""));
			mCurTv.setText(curAmountDto.currency);
			mTitleTv.setText(couponInfo.scopeText);
			mDescTv.setText(curAmountDto.lanText);
			mTimev.setText(DateFormatter.format(couponInfo.startTime,"dd/MM/yyyy HH:mm")+"-"+DateFormatter.format(couponInfo.endTime,"dd/MM/yyyy HH:mm"));
			
			// Status 101 gets the yellow bar and a visible use button, and any other status gets
			// gray and a hidden button. Both branches set the view every time because holders are
			// reused for other coupons.
			if(couponInfo.status!=101) {
				mStartView.setBackgroundResource(R.color.bg_coupon_gray);
			}else {
				mStartView.setBackgroundResource(R.color.bg_coupon_yellow);
			}
			
			if(couponInfo.status== 101){
				mUseTv.setVisibility(View.VISIBLE);
			}else {
				mUseTv.setVisibility(View.GONE);
			}
			
			// A fresh listener is set on each bind; it reports the click without the coupon or its
			// position.
			mUseTv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if(listener!=null){
						listener.onUseClick();
					}
				}
			});
		}
	}
	
	class LoadMoreHolder extends BaseViewHolder {
		@BindView(R.id.tv) TextView mTv;
		@BindView(R.id.pb) ProgressBar mPb;
		public LoadMoreHolder(View view) {
			super(view);
		}
		@Override
		public void bind(int position) {
			// Sets both views in every known state so a reused footer never keeps the previous
			// state's visibility.
			switch (loadState){
				case 0:
					mPb.setVisibility(View.GONE);
					mTv.setVisibility(View.GONE);
					break;
				case 1:
					mPb.setVisibility(View.VISIBLE);
					mTv.setVisibility(View.GONE);
					break;
				case -1:
					mPb.setVisibility(View.GONE);
					mTv.setVisibility(View.VISIBLE);
					break;
			}
		}
	}
	
	/**
	 * Callbacks the host screen implements to respond to taps on the list.
	 */
	public interface OnCouponActionListener{
		void onItemClick(int position);
		
		void onUseClick();
	}
	
	
	SpannableStringBuilder textBuilder = new SpannableStringBuilder();
}
