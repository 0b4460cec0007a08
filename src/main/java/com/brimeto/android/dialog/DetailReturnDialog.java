/*
 * A bottom sheet showing shipping and return information for the item held in the activity-scoped
 * HomeViewModel. onCreate fetches the shared view model, and onActivityCreated reads its
 * itemDetailInfo. The dialog dismisses at once when that item or its free_return part is missing.
 * The free-shipping title and description always fill their text views. The return block appears
 * only when a return title exists, and it then gets one text view per return_desc line.
 */
package com.brimeto.android.dialog;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimeto.android.R;
import com.brimeto.android.model.ItemDetailInfo;
import com.brimeto.android.ui.home.HomeViewModel;
import com.brimeto.android.util.DensityUtil;

public class DetailReturnDialog extends BaseDialogFragment {
    /**
     * Obtained with the hosting activity as scope, so it is the same instance any fragment of that
     * activity gets. It must already hold itemDetailInfo when the dialog opens.
     */
    private HomeViewModel viewModel;

    @BindView(R.id.tv_shipping_instruction)
    TextView mFreeTitle;
    @BindView(R.id.tv_instruction_content)
    TextView mFreeContent;
    @BindView(R.id.tv_return_title)
    TextView mReturnTitle;
    @BindView(R.id.ll_return_content)
    LinearLayout mReturnContent;
    @BindView(R.id.return_group)
    Group mGroup;

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_detail_return;
    }

    @OnClick(R.id.tv_confirm)
    void confirm() {
        DetailReturnDialog.this.dismiss();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ItemDetailInfo tem = viewModel.itemDetailInfo;
        // Every text below needs both the item and its free_return section, so either one being
        // null closes the dialog.
        if (tem == null || tem.free_return == null) {
            this.dismiss();
            return;
        }
        Window win = getDialog().getWindow();
        WindowManager.LayoutParams wl = win.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setGravity(Gravity.BOTTOM);
        win.setAttributes(wl);
        mFreeTitle.setText(tem.free_return.free_title);
        SpannableStringBuilder freedesc = new SpannableStringBuilder();
        // SpannableStringBuilder.append fails on null, so a missing description becomes empty text
        // instead.
        freedesc.append(tem.free_return.free_desc == null ? "" : tem.free_return.free_desc);
        mFreeContent.setText(freedesc);
        String returnTitle = tem.free_return.return_title;
        // A null or empty return title hides the whole return group, title and list together.
        if (!TextUtils.isEmpty(returnTitle)) {
            mGroup.setVisibility(View.VISIBLE);
            mReturnTitle.setText(returnTitle);
            // Cleared before filling so the container holds only the rows built in this pass.
            mReturnContent.removeAllViews();
            if (tem.free_return.return_desc != null) {
                // 6 dp converted to pixels for the current screen, used as the gap below each row.
                int margin = DensityUtil.dp2px(6.0F);
                int size = tem.free_return.return_desc.size();
                for (int i = 0; i < size; i++) {
                    TextView contentName = new TextView(mActivity);
                    contentName.setTextColor(ContextCompat.getColor(mActivity, R.color.f_gray_mid));
                    contentName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    contentName.setText(tem.free_return.return_desc.get(i));
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Only rows before the last get the bottom margin. With three lines that gives
                    // two 6 dp gaps and nothing after the third.
                    if (i < size - 1) {
                        params.setMargins(0, 0, 0, margin);
                    }
                    mReturnContent.addView(contentName, params);
                }
            }
        } else {
            mGroup.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The DialogFromBottom theme must be set before the dialog is created. It pairs with the
        // BOTTOM gravity applied in onActivityCreated.
        setStyle(STYLE_NO_TITLE, R.style.DialogFromBottom);
        // Fetched here so that onActivityCreated can read itemDetailInfo from it.
        viewModel = ViewModelProviders.of(mActivity).get(HomeViewModel.class);
    }
}
