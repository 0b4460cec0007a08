/*
 * Shows an incoming cart-type message as text only. bind lets the base simple message holder
 * handle the message first, then puts data.getText() into the messageText view, without drawing
 * the cart list that the outgoing holder shows.
 */
package com.brimeto.android.ui.customservice.hoders;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brimeto.android.R;
import com.brimeto.android.ui.customservice.model.MessageContentType;
import com.brimeto.android.ui.customservice.views.MessageViews;

public class InComingCartSelectHolder extends MessageViews.SimpleMessageHolder<MessageContentType.CartMessageType> {

    @BindView(R.id.messageText)
    TextView  textView;

    public InComingCartSelectHolder(View itemView , Object messageListStyle ) {
        super(itemView, messageListStyle);
    }

    @Override
    public void bind(final MessageContentType.CartMessageType data) {
        super.bind(data);

        textView.setText(data.getText());
    }

}
