/*
 * Shows a bottom sheet of cart items with checkboxes. The caller supplies the listener, the items
 * and a source id through newInstance, which stores them in plain fields rather than arguments.
 * onActivityCreated builds the list from those items, or dismisses at once when none are present.
 * The check-all toggle and per-item ticks both feed select(), which collects the ids of checked
 * items and reports them, together with sourceId, to the ChatListener.
 */
package com.brimeto.android.dialog;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimeto.android.R;
import com.brimeto.android.ui.customservice.callback.ChatListener;
import com.brimeto.android.ui.customservice.adapters.ItemSelectAdapter;
import com.brimeto.android.ui.customservice.model.Cart;
import com.brimeto.android.util.DensityUtil;

import java.util.LinkedList;
import java.util.List;

public class SelectGoodsDialog extends BaseActionDialog {

    @BindView(R.id.rv_goods) RecyclerView rvGoods;
    @BindView(R.id.iv_check_all) ImageView check;

    /**
     * Tracks only the check-all button's own state; it starts false and only checkAll changes it,
     * so ticking items one by one does not update it.
     */
    private boolean allChecked;
    private ItemSelectAdapter adapter;

    private ChatListener callback;
    private List<Cart> goods;
    private long sourceId;

    public static SelectGoodsDialog newInstance(ChatListener callback, List<Cart> goods, long sourceId) {
        SelectGoodsDialog dialog = new SelectGoodsDialog();
        dialog.callback = callback;
        dialog.goods = goods;
        dialog.sourceId = sourceId;
        return dialog;
    }

    /**
     * The first tap sets allChecked to true, marks every item through the adapter and shows the
     * checked icon; the next tap reverses all three.
     */
    @OnClick(R.id.iv_check_all) void checkAll() {
        allChecked = !allChecked;
        adapter.selectAll(allChecked);
        if (allChecked) {
            check.setImageDrawable(getResources().getDrawable(R.drawable.ic_cart_item_checked));
        } else {
            check.setImageDrawable(getResources().getDrawable(R.drawable.ic_cart_item_uncheck));
        }
    }

    @OnClick(R.id.iv_cancel) void close() {
        cancel();
    }

    @Override public int getLayoutResId() {
        return R.layout.dialog_cs_goods_select;
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // goods lives only in a field, so a fragment re-created without newInstance has none; it
        // dismisses instead of building an empty list.
        if (goods == null) {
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
        adapter = new ItemSelectAdapter(getContext());
        rvGoods.setHasFixedSize(true);
        rvGoods.setLayoutManager(new LinearLayoutManager(getContext()));
        rvGoods.setAdapter(adapter);
        // Adds 21dp of space below every row, including the last one.
        rvGoods.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(0, 0, 0, DensityUtil.dp2px(21));
            }
        });
        adapter.setData(goods);
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFromBottom);
    }

    @OnClick(R.id.tv_goods_select) void select() {
        // Collects the ids of items whose isSelect is set, in list order.
        List<Cart> cartGoods = adapter.getData();
        List<Long> selected = new LinkedList<>();
        for (Cart cart : cartGoods) {
            if (cart.isSelect) {
                selected.add(cart.id);
            }
        }
        // If nothing is selected the tap is ignored and the dialog stays open.
        if (selected.isEmpty()) {
            return;
        }
        // The listener receives sourceId and the selected ids, and then the dialog is cancelled.
        callback.onGoodsSelected(sourceId, selected);
        cancel();
    }
}
