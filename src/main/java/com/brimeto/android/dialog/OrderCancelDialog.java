/*
 * Lets the user pick one of nine fixed reasons and cancel an order. The constructor sizes the
 * window and fills the list. yes() reads the adapter's selection and sends the reason's enum name
 * with the order id to the cancel API. While the request runs, the confirm button is disabled and
 * a waiting indicator is shown. On success the dialog broadcasts ORDER_CANCEL_SUCCESS, shows a
 * toast, closes and calls the optional OnCancelListener; on error it stays open for another try.
 */
package com.brimeto.android.dialog;

import android.content.Context;
import android.content.Intent;
import android.util.Pair;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimeto.android.R;
import com.brimeto.android.adapter.OrderCancelAdapter;
import com.brimeto.android.component.ApiCallbacks;
import com.brimeto.android.component.ApiError;
import com.brimeto.android.component.EventBus;
import com.brimeto.android.ui.common.BaseActivity;
import com.brimeto.android.ui.trade.api.CancelOrderApi;
import com.brimeto.android.util.ColorUtils;
import com.brimeto.android.view.Toaster;

import java.util.ArrayList;

/**
 * 取消订单弹窗
 */
public class OrderCancelDialog extends BaseDialog {
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_yes)
    TextView mYesTv;

    OrderCancelAdapter adapter;
    /**
     * Runs the cancel request through startTask and hosts the waiting indicator.
     */
    BaseActivity activity;
    /**
     * Each pair holds the label shown in the list first and the value sent to the server second.
     */
    ArrayList<Pair<String, String>> reasons;
    String orderId;

    OnCancelListener listener;

    public OrderCancelDialog(@NonNull Context context, String order_id) {
        super(context);
        // A context that is not a BaseActivity fails here with a ClassCastException, so the dialog
        // must be created from one.
        activity = (BaseActivity) context;
        // The layout is set before loadReasons runs, because loadReasons uses the list view from
        // it.
        setContentView(R.layout.dialog_order_cancel);
        orderId = order_id;
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        final WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        loadReasons();
    }

    private void loadReasons() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        // List order is display order; the last entry, other reasons, maps to CUSTOMER_OTHER.
        reasons = new ArrayList<>();
        reasons.add(new Pair<>(
                ColorUtils.getString(R.string.cancel1),
                CancelType.CUSTOMER_MISTAKE_ORDER.name()));
        reasons.add(new Pair<>(
                ColorUtils.getString(R.string.cancel2),
                CancelType.CUSTOMER_CANCEL_WRONG_ADDRESS.name()));
        reasons.add(new Pair<>(
                ColorUtils.getString(R.string.cancel3),
                CancelType.CUSTOMER_CANCEL_WRONG_PRODUCT.name()));
        reasons.add(new Pair<>(
                ColorUtils.getString(R.string.cancel4),
                CancelType.CUSTOMER_COD_COST_TOO_HIGH.name()));
        reasons.add(new Pair<>(
                ColorUtils.getString(R.string.cancel5),
                CancelType.CUSTOMER_ITEM_PRICE_CHANGE.name()));
        reasons.add(new Pair<>(
                ColorUtils.getString(R.string.cancel6),
                CancelType.CUSTOMER_STOCK_OUT.name()));
        reasons.add(new Pair<>(
                ColorUtils.getString(R.string.cancel7),
                CancelType.CUSTOMER_PREPARING_TIME_TOO_LONG.name()));
        reasons.add(new Pair<>(
                ColorUtils.getString(R.string.cancel8),
                CancelType.CUSTOMER_BUY_FROM_OTHER.name()));
        reasons.add(new Pair<>(
                ColorUtils.getString(R.string.other_reasons),
                CancelType.CUSTOMER_OTHER.name()));
        // The adapter tracks which pair the user picked, and yes() reads it back through
        // getSelectedItem.
        adapter = new OrderCancelAdapter(getContext(), reasons);
        mRecyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.tv_no)
    public void no() {
        dismiss();
    }

    @OnClick(R.id.tv_yes)
    public void yes() {
        Pair<String, String> selected = adapter.getSelectedItem();
        // If nothing is picked, a toast asks for a choice and no request is sent.
        if (selected == null) {
            Toaster.show(R.string.Please_Select);
            return;
        }
        // Only the second half of the pair goes to cancelOrder, for example "CUSTOMER_STOCK_OUT"
        // for the sixth reason.
        cancelOrder(selected.second);
    }

    private void cancelOrder(String type) {
        // Disabling confirm while the request runs stops a second cancel from being sent for the
        // same order; onFinish enables it again.
        mYesTv.setEnabled(false);
        WaitingDialog waiting = new WaitingDialog(activity);
        waiting.show();
        activity.startTask(CancelOrderApi.cancel(orderId, type)
                .setCallback(new ApiCallbacks.ApiCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        EventBus.getInstance().sendBroadcast(new Intent("ORDER_CANCEL_SUCCESS"));
                        Toaster.show(R.string.suc);
                        dismiss();
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }

                    @Override
                    public void onError(ApiError apiError) {
                        // The dialog stays open here, so the user can retry or choose another
                        // reason.
                        Toaster.show(apiError.message);
                    }

                    @Override
                    public void onFinish() {
                        mYesTv.setEnabled(true);
                        waiting.dismiss();
                    }
                }));

    }

    /**
     * This takes the class's own OnCancelListener, not DialogInterface.OnCancelListener, so it
     * overloads the Dialog method of the same name rather than replacing it. The listener runs
     * only after a successful cancel.
     */
    public void setOnCancelListener(OnCancelListener listener) {
        this.listener = listener;
    }

    /**
     * The constant names are the literal values sent to the server, so renaming one changes what
     * the cancel request carries.
     */
    enum CancelType {
        CUSTOMER_MISTAKE_ORDER,
        CUSTOMER_CANCEL_WRONG_ADDRESS,
        CUSTOMER_CANCEL_WRONG_PRODUCT,
        CUSTOMER_COD_COST_TOO_HIGH,
        CUSTOMER_ITEM_PRICE_CHANGE,
        CUSTOMER_STOCK_OUT,
        CUSTOMER_PREPARING_TIME_TOO_LONG,
        CUSTOMER_BUY_FROM_OTHER,
        CUSTOMER_OTHER;
    }

    public interface OnCancelListener {
        void onCancel();
    }
}
