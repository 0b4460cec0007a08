package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.android.view.EmptyView;
import com.fd.mod.refund.R;
import com.fd.mod.refund.model.ButtonControlDTO;

/** Binding of layout activity_negotiation (a refund's negotiation history): title bar, history list, state cover and the leave-message button. */
public class ActivityNegotiationBinding extends LayoutOnlyBinding {

    @NonNull
    public final TitleCommonBinding commonHeaderView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final EmptyView stateLayout;

    @NonNull
    public final TextView sendMsg;

    public ActivityNegotiationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        commonHeaderView = TitleCommonBinding.bind(root.findViewById(R.id.common_header_view));
        recyclerView = root.findViewById(R.id.recycler_view);
        stateLayout = root.findViewById(R.id.state_layout);
        sendMsg = root.findViewById(R.id.send_msg);
    }

    /** The leave-message button shows while the server offers it, with the server's text. */
    public void bindButtons(@Nullable ButtonControlDTO buttonControl) {
        sendMsg.setVisibility(buttonControl == null ? View.GONE : View.VISIBLE);
        if (buttonControl != null) {
            sendMsg.setText(buttonControl.getDesc());
        }
    }
}
