/*
 * Membership invitation dialog. Tapping become opens the phone-binding screen and closes the
 * dialog. Tapping the close icon only closes it. The intro text depends on the country code, with
 * one text for "SA" and another for every other code.
 */
package com.brimeto.android.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimeto.android.R;
import com.brimeto.android.RtlUtil;
import com.fd.mod.login.bind.BindPhoneInputActivity;

public class BecomeMemberDialog extends BaseDialogFragment {
    @BindView(R.id.tv_intro)
    TextView mIntroTv;

    @OnClick(R.id.tv_become)
    public void become() {
        // mActivity comes from the base dialog class. The activity is started before dismiss.
        startActivity(new Intent(mActivity, BindPhoneInputActivity.class));
        dismiss();
    }

    @OnClick(R.id.iv_close)
    public void close() {
        dismiss();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_become_member;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The check ignores case, so "sa" also selects the first text.
        if(RtlUtil.getCountryCode().equalsIgnoreCase("SA")) {
            mIntroTv.setText(R.string.fast_free_shipping_5_coupon_full_refund);
        } else {
            mIntroTv.setText(R.string.fast_free_shipping_1_coupon_full_refund);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE hides the dialog title bar. CommonDialog supplies the rest of the look.
        setStyle(STYLE_NO_TITLE, R.style.CommonDialog);
    }
}
