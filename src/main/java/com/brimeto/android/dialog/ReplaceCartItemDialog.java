/*
 * Shows the reason and question carried by AddToCartData.replaceable. On OK, it repeats the
 * add-to-cart call with the same SKU info, SKU id, quantity and customer trace, plus the cid from
 * replaceable. The data must come through setAddToCartData before the dialog shows. Without it, or
 * without its replaceable part, the dialog dismisses itself and submitReplace does nothing. Trace
 * events record the show, the cancel as "0", the confirm as "1" and a successful add.
 */
package com.brimeto.android.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimeto.android.R;
import com.brimeto.android.component.ApiCallbacks;
import com.brimeto.android.component.ApiError;
import com.brimeto.android.model.AddToCartData;
import com.brimeto.android.ui.trade.api.CartApi;
import com.brimeto.android.ui.trade.model.AddCartInfo;
import com.brimeto.android.util.WindowUtils;
import com.brimeto.android.view.Toaster;

public class ReplaceCartItemDialog extends BaseDialogFragment {

    public static final String TAG = "ReplaceCartItemDialog";

    @BindView(R.id.tv_ok)
    TextView mOkTv;
    @BindView(R.id.tv_content)
    TextView mContentTv;

    AddToCartData addToCartData;

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_replace_cart_item;
    }

    /**
     * The show event is logged here, before the null check in onActivityCreated, so it fires even
     * when the dialog then dismisses itself.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CommonDialog);

        mActivity.addTraceEvent("event_add_to_cart_replace_dialog_show", null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Returning here also skips the window setup and the text.
        if (addToCartData == null || addToCartData.replaceable == null) {
            dismiss();
            return;
        }

        // 点击外部时不能让dialog 消失
        getDialog().setCanceledOnTouchOutside(false);

        Window window = getDialog().getWindow();
        WindowUtils.initDialogWindow(window);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//这里可以设置dialog的宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;//这里可以设置dialog的高度
        window.setAttributes(lp);

        // Clearing and then appending builds the reason, a newline and the question in one
        // TextView.
        mContentTv.setText("");
        mContentTv.append(addToCartData.replaceable.getReason());
        mContentTv.append("\n");
        mContentTv.append(addToCartData.replaceable.getAsk());
    }

    public void setAddToCartData(AddToCartData addToCartData) {
        this.addToCartData = addToCartData;
    }

    @OnClick(R.id.tv_cancel)
    public void clickCancel() {
        cancel();
    }

    /**
     * Called when the dialog is cancelled, for example by back press, and logs action "0".
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        mActivity.addTraceEvent("event_add_to_cart_replace_dialog_action", "0");
    }

    @OnClick(R.id.tv_ok)
    public void clickOk() {

        // The confirm is logged before the request, whatever the request's outcome.
        mActivity.addTraceEvent("event_add_to_cart_replace_dialog_action", "1");

        submitReplace();
    }

    private void submitReplace() {
        if (addToCartData == null || addToCartData.replaceable == null) {
            return;
        }

        mOkTv.setEnabled(false);
        final WaitingDialog d = new WaitingDialog(mActivity);
        d.show();
        startTask(CartApi.addToCart(addToCartData.itemDetailSkuInfo,
                addToCartData.sku_id, addToCartData.num, mActivity.mCustomerTrace,
                addToCartData.replaceable.getCid())
                .setCallback(new ApiCallbacks.ApiCallback<AddCartInfo>() {
                    @Override
                    public void onSuccess(AddCartInfo info) {
                        // Allows state loss because the callback may arrive after the host has
                        // saved its state.
                        dismissAllowingStateLoss();

                        Toaster.show(R.string.suc);

                        mActivity.addTraceEvent("event_addcart",
                                String.valueOf(info.getUserCartId()));
                    }

                    @Override
                    public void onError(ApiError error) {
                        Toaster.show(error.message);
                    }

                    @Override
                    public void onFinish() {
                        mOkTv.setEnabled(true);
                        d.dismiss();
                    }
                }));
    }

}
