/*
 * Gives typed access to the three views of the stranger conversation list screen. inflate builds
 * the layout through DataBindingUtil and returns its binding, and bind returns the binding of a
 * view already inflated from that layout. The class is abstract, so every instance is a subclass
 * that DataBindingUtil supplies for this layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;
import com.brimeto.lib.view.EmptyView;
import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ConversationListLayout;
import com.brimeto.android.R;

/** Data binding of layout activity_stranger_conversation_list: the views its users reach by field. */
public abstract class StrangerConversationBinding extends ViewDataBinding {
    @NonNull public final ImageView backView;
    @NonNull public final ConversationListLayout conversationListLayout;
    @NonNull public final EmptyView stateView;

    /**
     * A subclass passes the views it found in the inflated layout; localFieldCount is the number
     * of observable fields the binding watches.
     */
    protected StrangerConversationBinding(Object bindingComponent, View root, int localFieldCount, ImageView backView, ConversationListLayout conversationListLayout, EmptyView stateView) {
        super(bindingComponent, root, localFieldCount);
        this.backView = backView;
        this.conversationListLayout = conversationListLayout;
        this.stateView = stateView;
    }

    @NonNull
    public static StrangerConversationBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the root unattached and its layout params
        // unresolved, so the caller must add the returned view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StrangerConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_stranger_conversation_list, root, attachToRoot);
    }

    public static StrangerConversationBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
