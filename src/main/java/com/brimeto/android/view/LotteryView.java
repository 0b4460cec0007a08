/*
 * Runs a spinning prize draw on a three-column grid of up to six prize cells. setData reorders the
 * prizes through mOrderArray, and startLottery posts the first tick. The main-thread handler then
 * moves a highlight one cell per tick and reschedules itself every mDelayTime milliseconds.
 * winLottery records which cell holds the won prize; the spin stops there and reports onDone,
 * while empty data, a null result or an unknown prize id end in onException. Calls are expected in
 * the order setData, startLottery, then winLottery while the spin runs, and onMessage can change
 * the tick delay.
 */
package com.brimeto.android.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brimeto.android.R;
import com.brimeto.android.RtlUtil;
import com.brimeto.android.adapter.BaseRecyclerAdapter;
import com.brimeto.android.model.LotteryPrizeInfo;
import com.brimeto.android.model.LotteryResultData;
import com.brimeto.android.view.decorations.LotteryDecoration;

import java.util.ArrayList;

public class LotteryView extends RecyclerView {
    /**
     * Milliseconds between highlight ticks; onMessage overwrites it and every reset restores 100.
     */
    long mDelayTime = 100;
    /**
     * Step counter of the spin; it is -1 before the first tick, so the first tick lands on step 0.
     */
    int mPosition = -1;

    public interface ViewInterface {
        void onDone(LotteryResultData resultData);

        void onException();
    }

    ViewInterface mInterface;
    ArrayList<LotteryPrizeInfo> mData;
    InnerAdapter mAdapter;

    LotteryResultData mResultData;

    int mCurrentPosition = Integer.MIN_VALUE;
    /**
     * Adapter position of the won prize. It stays at MIN_VALUE until winLottery matches an id, so
     * the spin cannot stop before then.
     */
    int mPrizePosition = Integer.MIN_VALUE;
    /**
     * Turns the two grid rows into a loop. With six prizes, mData holds list items 0,1,2,5,4,3 and
     * cellAt visits cells 0,1,2 and then 5,4,3. The highlight therefore sweeps across the top row
     * and back along the bottom row, meeting the prizes in their original list order.
     */
    final int[] mOrderArray = new int[]{0, 1, 2, 5, 4, 3};

    public LotteryView(Context context) {
        this(context, null);
    }

    public LotteryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LotteryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHasFixedSize(true);

        mLayoutManager = new GridLayoutManager(context, 3);

        setLayoutManager(mLayoutManager);

        LotteryDecoration rect = new LotteryDecoration(RtlUtil.isRtl(context));
        addItemDecoration(rect);

        mData = new ArrayList<>();
        mAdapter = new InnerAdapter(context, mData);
        setAdapter(mAdapter);
    }

    /**
     * Grid cell for a step, walking mOrderArray and skipping cells that hold no item.
     */
    private int cellAt(int step) {
        // With four prizes, cells 5 and 4 are skipped, so steps 0 to 3 map to cells 0,1,2,3; a
        // step past the last filled cell is returned unchanged.
        int n = 0;
        for (int cell : mOrderArray) {
            if (cell < mData.size()) {
                if (n == step) {
                    return cell;
                }
                n++;
            }
        }
        return step;
    }

    private void resetPosition() {
        mPosition = -1;
        mPrizePosition = Integer.MIN_VALUE;
        mCurrentPosition = Integer.MIN_VALUE;
        mDelayTime = 100;
    }

    public void onError() {
        // Pending ticks are removed before the reset, so a queued tick cannot move the cleared
        // state.
        mHandler.removeMessages(0);
        resetPosition();
        mAdapter.notifyDataSetChanged();
    }

    public void onMessage(int code) {
        mDelayTime = code;
    }

    public void setData(ArrayList<LotteryPrizeInfo> list) {
        mHandler.removeMessages(0);
        resetPosition();
        mData.clear();
        ArrayList<LotteryPrizeInfo> temp = new ArrayList<>();

        // Only order entries below the list size are used, so at most six prizes are kept and
        // items past index 5 are dropped.
        for (int i : mOrderArray) {
            if (i < list.size()) {
                temp.add(list.get(i));
            }
        }
        mData.addAll(temp);
        mAdapter.notifyDataSetChanged();
    }

    public void setInterface(ViewInterface viewInterface) {
        this.mInterface = viewInterface;
    }

    public void startLottery() {
        mHandler.removeMessages(0);
        resetPosition();
        mAdapter.notifyDataSetChanged();
        if (mData.size() == 0) {
            if (mInterface != null) {
                mInterface.onException();
            }
            return;
        }
        mHandler.sendEmptyMessage(0);
    }

    public void stop() {
        mHandler.removeMessages(0);
    }

    public void winLottery(LotteryResultData data) {
        this.mResultData = data;
        if (mResultData == null || mResultData.prize == null) {
            onError();
            if (mInterface != null) {
                mInterface.onException();
            }
            return;
        }
        mPrizePosition = Integer.MIN_VALUE;
        for (int i = 0; i < mData.size(); i++) {
            LotteryPrizeInfo info = mData.get(i);
            // The search runs in mData order, so the index is an adapter position that can be
            // compared with mCurrentPosition.
            if (info.id.equals(mResultData.prize.id)) {
                mPrizePosition = i;
                break;
            }
        }
        // Without a match the target would stay at MIN_VALUE and the spin would never end, so it
        // is stopped and reported instead.
        if (mPrizePosition < 0) {
            onError();
            if (mInterface != null) {
                mInterface.onException();
            }
        }
    }

    public class InnerAdapter extends BaseRecyclerAdapter<ArrayList<LotteryPrizeInfo>> {
        public static final int TYPE_PRIZE = 0;
        public static final int TYPE_THANKS = 1;

        public InnerAdapter(Context context, ArrayList<LotteryPrizeInfo> list) {
            super(context, list);
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        @Override
        public int getItemViewType(int position) {
            LotteryPrizeInfo info = mData.get(position);
            // Only the prize_type "thanks" gets the image cell; every other type gets the amount
            // cell.
            if (info.prize_type.equals("thanks")) {
                return TYPE_THANKS;
            }
            return TYPE_PRIZE;
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case TYPE_PRIZE:
                    return new PrizeHolder(mLayoutInflater.inflate(R.layout.item_lottery_money, parent, false));
                case TYPE_THANKS:
                    return new ThanksHolder(mLayoutInflater.inflate(R.layout.item_lottery_thanks, parent, false));
            }
            return super.onCreateViewHolder(parent, viewType);
        }

        class PrizeHolder extends BaseViewHolder {
            @BindView(R.id.tv_amount)
            TextView amountTv;
            @BindView(R.id.tv_cur)
            TextView curTv;

            public PrizeHolder(View itemView) {
                super(itemView);
            }

            @Override
            public void bind(int position) {
                LotteryPrizeInfo info = mData.get(position);
                amountTv.setText(info.prize_detail.amount);
                curTv.setText(info.prize_detail.cur);

                // The selected state marks the cell the spin is on; the other branch clears it
                // because holders are reused.
                if (position == mCurrentPosition) {
                    itemView.setSelected(true);
                    amountTv.setSelected(true);
                    curTv.setSelected(true);
                } else {
                    itemView.setSelected(false);
                    amountTv.setSelected(false);
                    curTv.setSelected(false);
                }
            }
        }

        class ThanksHolder extends BaseViewHolder {
            @BindView(R.id.iv)
            ImageView iv;

            public ThanksHolder(View itemView) {
                super(itemView);
            }

            @Override
            public void bind(int position) {
                if (position == mCurrentPosition) {
                    itemView.setSelected(true);
                    iv.setSelected(true);
                } else {
                    itemView.setSelected(false);
                    iv.setSelected(false);
                }
            }
        }
    }

    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Wraps to step 0 after the last prize, so the spin keeps looping until the prize cell
            // comes up.
            if (mPosition + 1 < mData.size()) {
                mPosition = mPosition + 1;
            } else {
                mPosition = 0;
            }
            // The rebind runs in a later layout pass, and by then mCurrentPosition below already
            // holds the new cell.
            mAdapter.notifyDataSetChanged();

            try {
                mCurrentPosition = cellAt(mPosition);
            } catch (Exception e) {
                mCurrentPosition = mPosition;
            }

            // Each tick posts the next one only while the highlight is off the prize cell;
            // reaching that cell ends the chain and reports the result.
            if (mPrizePosition != mCurrentPosition) {
                mHandler.sendEmptyMessageDelayed(0, mDelayTime);
            } else {
                if (mInterface != null) {
                    mInterface.onDone(mResultData);
                }
            }
        }
    };

    GridLayoutManager mLayoutManager;
}
