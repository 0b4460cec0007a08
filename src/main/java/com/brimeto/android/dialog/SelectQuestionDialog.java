/*
 * Shows a bottom sheet where the user picks a question type from a two-column grid and confirms it
 * for an answer id. The types, answer id and help url travel in fragment arguments set by
 * newInstance, while the ChatListener comes from setCallback. Tapping a type updates selectedType
 * and the confirm button's selected state, and confirm reports that choice or shows a prompt when
 * nothing is chosen. The root view's height is recorded on each global layout pass so callers can
 * read it through getViewHeight.
 */
package com.brimeto.android.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimeto.android.R;
import com.brimeto.android.adapter.QuestionAdapter;
import com.brimeto.android.model.QuestionType;
import com.brimeto.android.ui.customservice.callback.ChatListener;
import com.brimeto.android.util.DensityUtil;
import com.brimeto.android.util.Navigator;
import com.brimeto.android.view.Toaster;
import com.brimeto.android.view.decorations.CommonItemDecorationPro;

import java.util.ArrayList;

public class SelectQuestionDialog extends BaseDialogFragment implements ViewTreeObserver.OnGlobalLayoutListener {

    @BindView(R.id.rv_question_type) RecyclerView rvQuestionType;
    @BindView(R.id.tv_confirm) TextView tvConfirm;
    /**
     * Updated by onGlobalLayout and stays 0 until the first layout pass.
     */
    private int viewHeight;
    private View rootView;
    /**
     * This key must match the "KEY_ARGS" literal read in onActivityCreated.
     */
    private static final String ARGS_KEY = "KEY_ARGS";

    private QuestionAdapter adapter;
    private String answerId;
    private QuestionType selectedType;
    private ChatListener callback;

    public int getViewHeight() {
        return viewHeight;
    }

    @OnClick(R.id.tv_confirm) void confirm() {
        // With no type chosen, a hint is shown; on success the dialog is not dismissed, leaving
        // that to the listener.
        if (selectedType == null) {
            Toaster.show(getResources().getString(R.string.select_question_type));
            return;
        }
        callback.onQuestionTypeSelected(selectedType, answerId);
    }

    @Override public int getLayoutResId() {
        return R.layout.dialog_chat_select_question;
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 设置为底部弹窗
        Window win = getDialog().getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        win.setGravity(Gravity.BOTTOM);
        win.setAttributes(lp);
        win.setDimAmount(0F);
        // FLAG_NOT_TOUCH_MODAL lets outside touches reach the window behind, and
        // FLAG_ALT_FOCUSABLE_IM changes how this window interacts with the soft keyboard.
        win.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams
                .FLAG_ALT_FOCUSABLE_IM);
        // The window is set up before this check, so a dialog without arguments is sized first and
        // then dismissed.
        if (getArguments() == null) {
            dismiss();
            return;
        }

        ArrayList<QuestionType> types = getArguments().getParcelableArrayList("KEY_ARGS");
        answerId = getArguments().getString("ANSWER_ID");
        // Lays the types out in two columns, and the builder gives every item a 28dp decoration.
        rvQuestionType.setLayoutManager(new GridLayoutManager(mActivity ,2));
        rvQuestionType.setHasFixedSize(true);
        adapter = new QuestionAdapter(mActivity);
        adapter.setData(types);
        rvQuestionType.setAdapter(adapter);
        rvQuestionType.addItemDecoration(
                new CommonItemDecorationPro.ItemDecorationBuilder().addDefaultDecoration(
                        new CommonItemDecorationPro.Decoration(DensityUtil.dp2px(28), 0,0,0)).build());
        adapter.setListener(new QuestionAdapter.OnQuestionTypeClickListener() {
            // The adapter reports the type with its checked flag already updated; an unchecked
            // type clears selectedType, so confirm will refuse it.
            @Override public void onTypeClick(QuestionType type) {
                tvConfirm.setSelected(type.checked);
                if (type.checked) {
                    selectedType = type;
                } else {
                    selectedType = null;
                }
            }
        });
    }

    @Override public void onCancel(DialogInterface dialog) {
        if (mActivity != null && !mActivity.isFinishing()) {
            mActivity.finish();
        }
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFromBottom);
        setCancelable(true);
    }

    /**
     * Runs after each layout pass, so viewHeight follows size changes of the sheet.
     */
    @Override public void onGlobalLayout() {
        viewHeight = rootView.getHeight();
    }

    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setCallback(ChatListener callback) {
        this.callback = callback;
    }

    /**
     * All three values go into arguments and survive re-creation; only the callback has to be set
     * again separately.
     */
    public static SelectQuestionDialog newInstance(ArrayList<QuestionType> types, String id, String url) {
        Bundle b = new Bundle();
        SelectQuestionDialog dialog = new SelectQuestionDialog();
        dialog.setArguments(b);
        b.putParcelableArrayList(ARGS_KEY, types);
        b.putString("ANSWER_ID", id);
        b.putString("URL", url);
        return dialog;
    }

    @OnClick(R.id.tv_item_tip) void toQuestion() {
        // Opens the stored url with Navigator and leaves the dialog open.
        String url = getArguments().getString("URL");
        Navigator.openUrl(mActivity, url);
    }
}
