/*
 * Shows question types as tiles, each colored from its own color string. A tap unchecks every item
 * whose type value differs, toggles the tapped item, reports it to the listener and redraws the
 * whole list. The shared noneSelected flag decides whether unchecked tiles turn grey or keep their
 * color.
 */
package com.brimeto.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brimeto.android.R;
import com.brimeto.android.model.QuestionType;
import com.brimeto.android.ui.customservice.adapters.BaseListAdapter;
import com.brimeto.android.ui.customservice.hoders.BaseListHolder;
import com.brimeto.android.util.ImageLoader;

public class QuestionAdapter extends BaseListAdapter<QuestionType> {
    private QuestionAdapter.OnQuestionTypeClickListener listener;

    /**
     * True while nothing is checked: every tile then keeps its own color and no check mark shows.
     * It is reset after each tap from the tapped item's new state.
     */
    private boolean noneSelected = true;

    public QuestionAdapter(Context c) {
        super(c);
    }

    public void setOnQuestionTypeClickListener(QuestionAdapter.OnQuestionTypeClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_question_type_new;
    }

    @Override
    protected BaseListHolder<QuestionType> getViewHolder(View view, int viewType) {
        return new TypeHolder(view);
    }


    class TypeHolder extends BaseListHolder<QuestionType> {

        @BindView(R.id.iv_icon)
        ImageView icon;
        @BindView(R.id.type_name)
        TextView typeName;
        @BindView(R.id.iv_question_type_check)
        ImageView check;

        public TypeHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(final QuestionType questionType) {
            typeName.setText(questionType.name);
            icon.setBackgroundColor(Color.parseColor(questionType.color));
            ImageLoader.loadIcon(mContext, questionType.icon, icon);
            // mutate gives this row its own drawable state, so setting its color does not tint
            // other views using the same resource.
            GradientDrawable copy = (GradientDrawable) mContext.getResources().getDrawable(R.drawable.gradient_check_bg).mutate();
            int color = Color.parseColor(questionType.color);
            copy.setColor(color);
            check.setBackground(copy);

            GradientDrawable copy2 = (GradientDrawable) mContext.getResources().getDrawable(R.drawable.shap_type_question_bg).mutate();
            // Once something is checked, the checked tile keeps its color and shows the mark,
            // while the others turn grey.
            if (!noneSelected) {
                if (questionType.checked) {
                    check.setVisibility(View.VISIBLE);
                    copy2.setColor(color);
                } else {
                    check.setVisibility(View.GONE);
                    copy2.setColor(Color.parseColor("#FFCCCCCC"));
                }
            } else {
                copy2.setColor(color);
                check.setVisibility(View.GONE);
            }
            // This background replaces the plain color set on the icon earlier in bind.
            icon.setBackground(copy2);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (QuestionType questionType1 : getData()) {
                        // Items sharing the tapped item's type value are skipped, the tapped one
                        // included, so its state changes only by the toggle below.
                        if (questionType1.type == questionType.type) {
                            continue;
                        }
                        questionType1.checked = false;
                    }
                    questionType.checked = !questionType.checked;
                    // The listener runs after the toggle, so checked already holds the new state;
                    // tapping a checked tile sends it unchecked.
                    if (listener != null) {
                        listener.onQuestionTypeClick(questionType);
                    }
                    noneSelected = !questionType.checked;
                    // Rebinds every row so each tile picks up the new checked states and the
                    // updated noneSelected.
                    notifyDataSetChanged();
                }
            });
        }
    }

    public interface OnQuestionTypeClickListener {
        void onQuestionTypeClick(QuestionType able);
    }
}
