/*
 * A centered dialog that shows one coupon message and one button. A caller must supply the coupon
 * data with setCouponData before the dialog reaches onActivityCreated. That method sizes the
 * window and fills the title and button from the data. Pressing the button dismisses the dialog
 * and then notifies the optional confirm listener.
 */
package com.brimeto.android.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimeto.android.R;
import com.brimeto.android.model.CouponReceiveDialogData;
import com.brimeto.android.util.ColorUtils;

public class CouponTextDialog extends BaseDialogFragment {

    /**
     * Runs after the button has already dismissed the dialog.
     */
    public interface OnConfirmListener {
        void onConfirm();
    }

    //=========================UI=========================
    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.tv_btn)
    TextView mBtnTv;

    /**
     * Set only through setCouponData and not stored in the fragment arguments.
     */
    CouponReceiveDialogData couponData;

    OnConfirmListener listener;

    public void setCouponData(CouponReceiveDialogData couponData) {
        this.couponData = couponData;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_coupon_text;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With no data there is nothing to show, so the dialog closes before any window setup or
        // view filling happens.
        if (couponData == null) {
            dismiss();
            return;
        }
        Window win = getDialog().getWindow();
        win.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams wl = win.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(wl);
        // Touches outside the window do not cancel the dialog, which leaves the button as the
        // on-screen way out.
        getDialog().setCanceledOnTouchOutside(false);

        //UI
        mTitleTv.setText(couponData.text_info.text);
        mTitleTv.setTextColor(ColorUtils.parseColor(
            couponData.text_info.text_color, R.color.f_black));
        mBtnTv.setText(couponData.btn_text);
    }

    @OnClick(R.id.tv_btn)
    public void onClickBtn() {
        // Dismiss comes first, so the listener runs while the dialog is already closing and can
        // open another screen or dialog.
        dismiss();
        if (listener != null) {
            listener.onConfirm();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate, before the dialog is built, for the no-title flag
        // and the CommonDialog theme to take effect.
        setStyle(STYLE_NO_TITLE, R.style.CommonDialog);
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

}
