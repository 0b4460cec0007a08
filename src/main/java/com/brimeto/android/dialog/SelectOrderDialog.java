/*
 * Shows a bottom sheet of orders; tapping one reports it to the ChatListener and cancels the
 * dialog. The mode decides what is reported: the whole Order (MODE_SELECT_ORDER, the default) or
 * only its id (MODE_SELECT_ORDER_ID). The listener and orders come from newInstance or setOrders
 * and are kept in plain fields. The list is built in onActivityCreated, while mode is read only
 * when an order is tapped.
 */
package com.brimeto.android.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimeto.android.R;
import com.brimeto.android.ui.customservice.callback.ChatListener;
import com.brimeto.android.ui.customservice.adapters.OrderSelectAdapter;
import com.brimeto.android.ui.customservice.model.Order;

import java.util.List;

public class SelectOrderDialog extends BaseActionDialog {
    public static final int MODE_SELECT_ORDER = 0;
    public static final int MODE_SELECT_ORDER_ID = 1;

    @BindView(R.id.rv_order) RecyclerView mRvOrder;
    private OrderSelectAdapter adapter;
    private ChatListener callback;
    private List<Order> orders;
    /**
     * Read at tap time, so setMode or showWithMode may change it at any point before the user
     * picks an order.
     */
    private int mode = MODE_SELECT_ORDER;

    @OnClick(R.id.iv_cancel) void close() {
        cancel();
    }

    @Override public int getLayoutResId() {
        return R.layout.dialog_cs_order_select;
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // orders is held only in a field and is null if never set; in that case the dialog
        // dismisses itself.
        if (orders == null) {
            dismiss();
            return;
        }
        // 设置为底部弹窗
        Window win = getDialog().getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        win.setGravity(Gravity.BOTTOM);
        win.setAttributes(lp);
        adapter = new OrderSelectAdapter(getContext());
        mRvOrder.setHasFixedSize(true);
        mRvOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvOrder.setAdapter(adapter);
        adapter.setData(orders);
        adapter.setListener(new OrderSelectAdapter.OrderClickListener() {
            @Override public void onOrderClick(Order order) {
                // Any other mode value does nothing: no callback fires and the dialog stays open.
                switch (mode) {
                    case MODE_SELECT_ORDER:
                        callback.onOrderSelected(order);
                        cancel();
                        break;
                    case MODE_SELECT_ORDER_ID:
                        callback.onOrderIdSelected(order.id);
                        cancel();
                        break;
                }
            }
        });
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFromBottom);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void showWithMode(FragmentManager manager, int mode) {
        // Sets the mode and then shows the dialog through the base show(manager).
        this.mode = mode;
        super.show(manager);
    }

    public static SelectOrderDialog newInstance(ChatListener callback, List<Order> orders) {
        SelectOrderDialog dialog = new SelectOrderDialog();
        dialog.setOrders(orders);
        dialog.callback = callback;
        return dialog;
    }

    /**
     * Takes effect only if called before onActivityCreated, because the adapter receives the list
     * only at that point.
     */
    public void setOrders(List<Order> orders) {
        this.orders = orders;
    }
}
