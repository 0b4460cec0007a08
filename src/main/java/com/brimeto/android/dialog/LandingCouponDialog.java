/*
 * Shows a centered coupon offer built from a LandingCouponInfo, which must be set with
 * setCouponInfo before the dialog is shown. Tapping the button sends a receive-coupon request to
 * the address in the info's dialog_api and shows a waiting indicator while it runs. On success
 * this dialog closes, a follow-up dialog chosen by the response type opens, and a homepage refresh
 * is broadcast. The close icon only dismisses it.
 */
package com.brimeto.android.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.TextViewCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimeto.android.R;
import com.brimeto.android.api.ApiRequest;
import com.brimeto.android.component.ApiCallbacks;
import com.brimeto.android.component.ApiError;
import com.brimeto.android.component.EventBus;
import com.brimeto.android.model.CouponReceiveDialogData;
import com.brimeto.android.model.LandingCouponInfo;
import com.brimeto.android.view.Toaster;

public class LandingCouponDialog extends BaseDialogFragment {
    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.tv_text)
    TextView mTextTv;
    @BindView(R.id.tv_btn)
    TextView mBtnTv;

    /**
     * Set only through setCouponInfo; if it is still null when onActivityCreated runs, the dialog
     * closes itself at once.
     */
    LandingCouponInfo couponInfo;
    OnActionListener listener;

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_landing_coupon;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (couponInfo == null) {
            dismiss();
            return;
        }

        // Full screen width, with the height following the content, centered in the window.
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.CENTER);
        final WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        // Tapping outside does not close the dialog, so the button or the close icon has to be
        // used.
        getDialog().setCanceledOnTouchOutside(false);

        mTitleTv.setText(couponInfo.receive_title);
        mTextTv.setText(couponInfo.receive_text);
        // Uniform auto-sizing lets long receive text shrink to fit the view instead of overflowing
        // it.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(mTextTv, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        mBtnTv.setText(couponInfo.receive_btn_text);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CommonDialog);
    }

    @OnClick(R.id.tv_btn)
    public void clickBtn() {
        WaitingDialog waiting = new WaitingDialog(mActivity);
        waiting.show();
        startTask(ApiRequest.receiveCoupon(couponInfo.dialog_api)
                .setCallback(new ApiCallbacks.ApiCallback<CouponReceiveDialogData>() {
                    @Override
                    public void onSuccess(CouponReceiveDialogData newData) {
                        // dismissAllowingStateLoss is used so that a response arriving after the
                        // activity has saved its state does not throw, as a plain dismiss would.
                        dismissAllowingStateLoss();

                        // Only "coupon" and "text" open a follow-up dialog; any other type just
                        // closes this one and still sends the refresh broadcast below.
                        switch (newData.type) {
                            case "coupon":
                                showReceiveCoupon(newData);
                                break;
                            case "text":
                                showTextCoupon(newData);
                                break;
                        }
                        //领取成功刷新首页
                        EventBus.getInstance().sendBroadcast(new Intent("REFRESH_HOMEPAGE"));
                    }

                    @Override
                    public void onError(ApiError apiError) {
                        // On failure the dialog stays open, so the user can tap the button again
                        // after the toast.
                        Toaster.show(apiError.message);
                    }

                    @Override
                    public void onFinish() {
                        // Closes the waiting indicator opened at the top of clickBtn.
                        waiting.dismiss();
                    }
                }));
    }

    /**
     * Shown through the activity's fragment manager because this dialog has already been dismissed
     * by the time this runs.
     */
    private void showTextCoupon(CouponReceiveDialogData data) {
        CouponTextDialog dialog = new CouponTextDialog();
        dialog.setCouponData(data);
        dialog.show(mActivity.getSupportFragmentManager());
    }

    public void setCouponInfo(LandingCouponInfo couponInfo) {
        this.couponInfo = couponInfo;
    }

    private void showReceiveCoupon(CouponReceiveDialogData couponData) {
        CouponReceiveDialog dialog = new CouponReceiveDialog();
        dialog.setCouponData(couponData);
        dialog.show(mActivity.getSupportFragmentManager());
    }

    @OnClick(R.id.iv_close)
    public void close() {
        dismiss();
    }

    public void setListener(OnActionListener listener) {
        this.listener = listener;
    }

    public interface OnActionListener {
        void onAction();
    }
}
