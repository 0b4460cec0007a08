/*
 * Shows a screen whose title and description depend on the current region. The description is
 * built from three pieces, and the middle, region-specific piece is colored with the f_red color
 * resource.
 */
package com.brimeto.android.ui.account;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brimeto.android.R;
import com.brimeto.android.RtlUtil;
import com.brimeto.android.ui.common.BaseActivity;

@Deprecated
public class CashBackActivity extends BaseActivity {
    @BindView(R.id.tv_desc)
    TextView desc;
    @BindView(R.id.tv_title)
    TextView mTitleTv;

    @OnClick({R.id.iv_back})
    public void back() {
        onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_cash_back);
        // ButterKnife.bind must follow setContentView, because it searches the window's views for
        // tv_desc, tv_title and iv_back.
        ButterKnife.bind(this);
        String string;
        // The "SA" region has its own cash back title and tip text
        if (RtlUtil.getRegion().equals("SA")) {
            this.mTitleTv.setText(R.string.title_5_cash_back);
            string = getResources().getString(R.string.cash_back_tip2_5);
        } else {
            this.mTitleTv.setText(R.string.title_1_cash_back);
            string = getResources().getString(R.string.cash_back_tip2_1);
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(getString(R.string.cash_back_tip1));
        // length marks where the colored span starts, just after tip1. For example, a 10-character
        // tip1 and a 6-character region tip give a span from 10 to 18, which covers the spaces
        // around the tip.
        int length = spannableStringBuilder.length();
        spannableStringBuilder.append(" ").append(string).append(" ");
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the tip3 text appended on the next line
        // does not extend the red span.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.f_red)), length, spannableStringBuilder.length(), 33);
        spannableStringBuilder.append(getResources().getString(R.string.cash_back_tip3));
        this.desc.setText(spannableStringBuilder);
    }
}
