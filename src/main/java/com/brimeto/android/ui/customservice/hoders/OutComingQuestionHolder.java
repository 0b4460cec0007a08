/*
 * Renders an outgoing chat message that carries a question type. bindData fills an icon, a label
 * and a tinted icon background from the item's QuestionType. bindMessage passes the bubble view
 * and the message state's outgoing bubble to b0.a. Both methods run the base holder's binding
 * first.
 */
package com.brimeto.android.ui.customservice.hoders;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import b.h.l.b0;

import butterknife.BindView;

import com.brimeto.android.R;
import com.brimeto.android.model.QuestionType;
import com.brimeto.android.ui.customservice.model.MessageContentType;
import com.brimeto.android.ui.customservice.views.MessageState;
import com.brimeto.android.ui.customservice.views.MessageViews;
import com.brimeto.android.util.ColorUtils;
import com.brimeto.android.util.ImageLoader;

public class OutComingQuestionHolder extends MessageViews.BaseMessageHolder<MessageContentType.QuestionMessageType> {

    @BindView(R.id.iv_question)
    ImageView ivQuestion;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.bubble)
    View bubble;

    /**
     * Kept from the item view at construction, so the image loading and drawable lookups in
     * bindData have a context.
     */
    private Context context;

    public OutComingQuestionHolder(View itemView, Object listener) {
        super(itemView, listener);
        context = itemView.getContext();
    }

    @Override
    public void bindData(MessageContentType.QuestionMessageType item) {
        super.bindData(item);
        QuestionType type = item.getQuestionType();
        // With no question type the method returns right after the base bind, and the icon, label
        // and background keep whatever they last showed.
        if (type == null) {
            return;
        }
        ImageLoader.load(context, type.icon, ivQuestion);
        tvTypeName.setText(type.msg);

        GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(context, R.drawable.shape_question_icon_bg);
        if (drawable != null) {
            // mutate gives this drawable its own state, so the color set next does not carry over
            // to other views that use the same drawable resource.
            drawable = (GradientDrawable) drawable.mutate();
            drawable.setColor(ColorUtils.parseColor(type.color, R.color.bg_transparent));
        }
        // If the resource lookup returned null, this call removes the icon's background.
        ivQuestion.setBackground(drawable);
    }


    @Override
    public void bindMessage(MessageState message) {
        super.bindMessage(message);
        if (bubble == null) {
            return;
        }
        b0.a(bubble, message.getOutgoingBubble());
    }
}
