/*
 * Shows a single coupon header card in a RecyclerView, built from a ReceiveCouponResp. The
 * constructor inflates the header layout once and keeps its holder. onCreateViewHolder hands out
 * that same holder and onBindViewHolder does nothing, so content is filled only when setCouponData
 * stores the response, notifies the RecyclerView and calls bindData. bindData sets texts and
 * images, builds a background gradient from bgColor, and fills a three-column grid with one cell
 * per usable coupon. Clicks on the button or on any coupon cell reach the listener only if one has
 * been set.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.android.R;
import com.brimeto.android.util.CollectionUtils;
import com.brimeto.android.ui.trade.model.CouponInfo;
import com.brimeto.android.ui.trade.model.CurAmountDto;
import com.brimeto.android.ui.trade.model.ReceiveCouponResp;

public class CouponReceiveAdapter extends RecyclerView.Adapter<CouponReceiveAdapter.CouponHeaderViewHolder> {

    public Context context;

    public LayoutInflater inflater;
    public ReceiveCouponResp couponData;
    /**
     * The single holder created in the constructor; its bindData reads couponData, listener,
     * context and inflater straight from the adapter.
     */
    public CouponReceiveAdapter.CouponHeaderViewHolder headerHolder;
    public CouponReceiveAdapter.CouponClickListener listener;

    /**
     * recyclerView serves only as the parent for layout parameters during inflation; the header is
     * not attached to it here.
     */
    public CouponReceiveAdapter(Context context, RecyclerView recyclerView) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        View headerItemView = inflater.inflate(R.layout.item_coupon_receive_header, recyclerView, false);
        headerHolder = new CouponReceiveAdapter.CouponHeaderViewHolder(headerItemView);
    }

    @Override
    public CouponReceiveAdapter.CouponHeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Returning the pre-built holder works because getItemCount is at most 1, so the
        // RecyclerView never needs a second holder.
        return headerHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull CouponReceiveAdapter.CouponHeaderViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        if (this.couponData != null) {
            return 1;
        }
        return 0;
    }

    public class CouponHeaderViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView textView;
        public GridLayout couponGrid;
        public TextView seeButton;
        public ImageView bottomBgImage;
        public ImageView topBgImage;

        public CouponHeaderViewHolder(View view) {
            super(view);

            topBgImage=(ImageView) view.findViewById(R.id.iv_bg_top);

            titleView = (TextView) view.findViewById(R.id.tv_title);
            textView = (TextView) view.findViewById(R.id.tv_text);
            couponGrid = (GridLayout) view.findViewById(R.id.grid_layout);
            seeButton = (TextView) view.findViewById(R.id.tv_see);
            bottomBgImage = (ImageView) view.findViewById(R.id.iv_bg_bottom);
        }

        /**
         * With null couponData nothing is touched, so grid cells and the background from an
         * earlier call remain.
         */
        public void bindData() {
            if (couponData != null) {

                titleView.setText(couponData.title);
                textView.setText(couponData.desc);
                ImageLoader2.loadImageSimple(context, couponData.topImg, topBgImage);
                seeButton.setText(couponData.btnText);

                ImageLoader2.loadImageSimple(context, couponData.bottomImg, bottomBgImage);

                // The listener is read at click time, so a listener set after binding still
                // receives clicks.
                seeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onCouponClick();
                        }
                    }
                });

                // Clears cells from any earlier bindData call so repeated setCouponData calls
                // don't stack coupons.
                this.couponGrid.removeAllViews();

                couponGrid.setColumnCount(3);

                // A null bgColor leaves the header background as it was.
                if (couponData.bgColor != null) {

                    // The padding is written into couponData.bgColor itself, so it persists. An
                    // empty list becomes two copies of the fixed color, and a one-entry list [c]
                    // becomes [c, c]. Either way the gradient always gets at least two colors.
                    if (couponData.bgColor.size() == 0) {
                        couponData.bgColor.add("#ffda44");
                        couponData.bgColor.add("#ffda44");
                    }

                    if (couponData.bgColor.size() == 1) {
                        couponData.bgColor.add(couponData.bgColor.get(0));
                    }

                    int[] paints = new int[couponData.bgColor.size()];

                    for (int i = 0; i < couponData.bgColor.size(); i++) {
                        // Each string goes through ColorResolver.parseColor with
                        // R.color.common_yellow as its second argument; list order becomes
                        // top-to-bottom order in the gradient.
                        paints[i]=ColorResolver.parseColor(couponData.bgColor.get(i),R.color.common_yellow);
                    }

                    GradientDrawable gradientDrawable1 = new GradientDrawable(
                            GradientDrawable.Orientation.TOP_BOTTOM,
                            paints);
                    // Applied to the holder's root view, the whole header, not to individual
                    // coupon cells.
                    itemView.setBackgroundDrawable(gradientDrawable1);
                }

                if (couponData.couponList != null) {

                    // An empty coupon list adds no cells, not even the blank padding cells below.
                    if (couponData.couponList.size() > 0) {

                        for (CouponInfo couponInfo : couponData.couponList) {

                            // A coupon with no amounts, or whose first amount is null, is skipped
                            // and adds no cell; only the first amount of each coupon is shown.
                            if (!CollectionUtils.isEmpty(couponInfo.curAmountDtoList)) {

                                if (couponInfo.curAmountDtoList.get(0) != null) {

                                    CurAmountDto curAmountDto = couponInfo.curAmountDtoList.get(0);

                                    // This local itemView shadows the holder's itemView and is one
                                    // coupon cell. Inflating with a null parent gives it no layout
                                    // parameters, which addView supplies below.
                                    View itemView = inflater.inflate(R.layout.item_coupon_receive_coupon, null);

                                    TextView tvAmount = itemView.findViewById(R.id.tv_amount);
                                    // Concatenating an empty string turns the amount into its
                                    // string form for setText.
                                    tvAmount.setText(curAmountDto.discountAmount + "");

                                    TextView tvCur = itemView.findViewById(R.id.tv_cur);
                                    tvCur.setText(curAmountDto.currency);

                                    TextView tvTime = itemView.findViewById(R.id.tv_time);
                                    // Joins the two formatted times with a hyphen; startTimeFmt
                                    // "a" and endTimeFmt "b" give "a-b".
                                    tvTime.setText(couponInfo.startTimeFmt + "-" + couponInfo.endTimeFmt);

                                    itemView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (listener != null) {
                                                listener.onCouponClick();
                                            }
                                        }
                                    });

                                    // UNDEFINED lets the grid place cells in order, and weight 1f
                                    // makes the columns share the row width equally, a third each
                                    // with three columns.
                                    GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();

                                    //设置item的宽度行数
                                    layoutParams.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);

                                    couponGrid.addView(itemView, layoutParams);
                                }
                            }
                        }


                        // Blank cells pad the row to three columns so each coupon keeps a third of
                        // the width. The count uses the cells added, so skipped coupons do not
                        // count as filled. Three or more cells add no padding.
                        if (couponGrid.getChildCount() < 3) {

                            // For example, one added coupon gives 3 - 1 = 2 blank TextViews, and
                            // two coupons give one.
                            int addEmptySize = 3 - couponGrid.getChildCount();

                            for (int i = 0; i < addEmptySize; i++) {
                                TextView textView = new TextView(context);

                                GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
                                layoutParams.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
                                couponGrid.addView(textView, layoutParams);
                            }
                        }


                    }
                }


            }
        }
    }

    public void setCouponData(ReceiveCouponResp couponData) {
        this.couponData = couponData;
        // couponData must be stored before bindData reads it; notifyDataSetChanged makes the
        // RecyclerView query the new count, 0 or 1.
        notifyDataSetChanged();
        headerHolder.bindData();
    }

    public void setClickListener(CouponReceiveAdapter.CouponClickListener listener) {
        this.listener = listener;
    }


    public interface CouponClickListener {
        void onCouponClick();
    }
}
