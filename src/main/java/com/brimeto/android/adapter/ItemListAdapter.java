/*
 * Shows a list of ItemInfo goods followed by one load-more row. Positions 0 to size-1 map straight
 * onto mData and are drawn by GoodViewHolder. The extra last position is a LoadMoreHolder whose
 * look follows the adapter-wide loading flag. Taps on goods reach the single OnItemClickListener.
 * setLoading changes only the flag, so the row shows the new state on its next bind.
 */
package com.brimeto.android.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.brimeto.android.R;
import com.brimeto.android.adapter.common.GoodViewHolder;
import com.brimeto.android.model.ItemInfo;
import com.brimeto.android.util.ColorUtils;
import com.brimeto.android.util.ImageLoader;
import com.brimeto.android.view.ItemTagLayout;

import java.math.BigDecimal;
import java.util.ArrayList;

public class ItemListAdapter extends BaseRecyclerAdapter<ArrayList<ItemInfo>> {

	public ItemListAdapter(Context context, ArrayList<ItemInfo> data) {
		super(context, data);
	}

	@Override
	public int getItemCount() {
		// Adds one extra row for load-more: 10 items give a count of 11, and an empty list still
		// shows the load-more row alone.
		return mData.size() + 1;
	}

	SpannableStringBuilder priceText = new SpannableStringBuilder();
	/**
	 * Starts true, so the load-more row shows the progress bar until setLoading(false) is called
	 * and the row is bound again.
	 */
	boolean loading = true;

	@Override
	public int getItemViewType(int position) {
		// Only the last position is type 1: with 10 items, position 10 is load-more and positions
		// 0 through 9 are goods.
		if (position == getItemCount() - 1) {
			return 1;
		}
		return 0;
	}

	@Override
	public BaseRecyclerAdapter.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		switch (viewType) {
			case 0:
				// mData.get works directly here because goods positions never reach the appended
				// load-more index.
				return new GoodViewHolder(parent, integer -> mData.get(integer) , (info, holder) -> {
					if (listener != null) {
						listener.onItemClick(info);
					}
					return null;
				});
			case 1:
				return new LoadMoreHolder(mLayoutInflater.inflate(R.layout.item_load_more, parent, false));
			// getItemViewType produces only 0 and 1, and any other value is handed to the base
			// adapter.
			default:
				return super.onCreateViewHolder(parent, viewType);
		}

	}

	class MyViewHolder extends BaseViewHolder {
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

		public MyViewHolder(View itemView) {
			super(itemView);
		}

		@Override
		public void bind(int position) {
			final ItemInfo item = mData.get(position);
			mTagLayout.setData(item.display_tags, item.title);

			// The shared priceText builder is emptied before each bind, so binds must not overlap.
			priceText.clear();
			priceText.append(item.cur + " " + item.display_discount_price);
			priceText.setSpan(new android.text.style.StyleSpan(Typeface.BOLD), 0, priceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			// With is_discount, the text becomes the sale price, two spaces and then the original
			// price. The sale part and the gap are red, and the original price is struck through
			// in gray.
			if (item.is_discount) {
				priceText.append("  ");
				priceText.setSpan(new ForegroundColorSpan(ColorUtils.getColor(R.color.f_red)), 0, priceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				int start = priceText.length();
				priceText.append("" + item.display_original_price);
				priceText.setSpan(new StrikethroughSpan(), start, priceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				priceText.setSpan(new ForegroundColorSpan(ColorUtils.getColor(R.color.f_gray_mid)), start, priceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			mPriceTv.setText(priceText);
			mWishCountTv.setText(item.like_num);

			ImageLoader.loadGoodsImage(mContext, item.display_image, mDisplayIv);

			// Hiding both badges before the switch keeps a reused row from showing a badge that
			// belongs to its previous item.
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
						BigDecimal originalBD = new BigDecimal("1.00");
						BigDecimal discountBD = new BigDecimal(item.discount);
						BigDecimal hundredBD = new BigDecimal("100");
						// A discount of 0.8 yields (1.00 - 0.8) * 100 = 20.0, shown as "20% OFF";
						// intValue truncates any fraction.
						BigDecimal discountIntBD = originalBD.subtract(discountBD).multiply(hundredBD);
						mDiscountTv.setText(discountIntBD.intValue() + "% OFF");
					}
					break;
			}
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) {
						listener.onItemClick(item);
					}
				}
			});
		}
	}

	class LoadMoreHolder extends BaseViewHolder {
		@BindView(R.id.tv)
		TextView mTv;
		@BindView(R.id.pb)
		ProgressBar mPb;

		public LoadMoreHolder(View itemView) {
			super(itemView);
		}

		@Override
		public void bind(int position) {
			// Reads the adapter field rather than the row's data, so every bind of this row
			// reflects the latest setLoading value.
			if (loading) {
				mPb.setVisibility(View.VISIBLE);
				mTv.setVisibility(View.GONE);
			} else {
				mPb.setVisibility(View.GONE);
				mTv.setVisibility(View.VISIBLE);
			}
		}
	}

	OnItemClickListener listener;

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.listener = listener;
	}

	/**
	 * Stores the flag only. Nothing here notifies the RecyclerView, so the last row keeps its old
	 * look until it is bound again.
	 */
	public void setLoading(boolean loading) {
		this.loading = loading;
	}

	public interface OnItemClickListener {
		void onItemClick(ItemInfo item);
	}
}
