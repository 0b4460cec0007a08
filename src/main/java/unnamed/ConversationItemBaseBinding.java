/*
 * Gives callers typed fields for the seven views of a conversation row built from
 * conversation_stranger_item_layout. The class is abstract, so its inflate and bind helpers leave
 * creation to DataBindingUtil, which returns the concrete binding for the layout. The constructor
 * only stores the views that binding passes in.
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
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.brimeto.android.R;

/** Data binding of layout conversation_stranger_item_layout: the views its users reach by field. */
public abstract class ConversationItemBaseBinding extends ViewDataBinding {
    @NonNull public final ImageView conversationIcon;
    @NonNull public final TextView conversationLastMsg;
    @NonNull public final TextView conversationTime;
    @NonNull public final TextView conversationTitle;
    @NonNull public final View conversationUnreadDot;
    @NonNull public final ConstraintLayout rootLayout;
    @NonNull public final TextView viewLine;

    /**
     * Each view arrives already found by the concrete binding. localFieldCount is the number of
     * observable fields the superclass watches for changes.
     */
    protected ConversationItemBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView conversationIcon, TextView conversationLastMsg, TextView conversationTime, TextView conversationTitle, View conversationUnreadDot, ConstraintLayout rootLayout, TextView viewLine) {
        super(bindingComponent, root, localFieldCount);
        this.conversationIcon = conversationIcon;
        this.conversationLastMsg = conversationLastMsg;
        this.conversationTime = conversationTime;
        this.conversationTitle = conversationTitle;
        this.conversationUnreadDot = conversationUnreadDot;
        this.rootLayout = rootLayout;
        this.viewLine = viewLine;
    }

    @NonNull
    public static ConversationItemBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns a detached row, so the caller adds the
        // root to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConversationItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The generic return is taken as this type, which holds only while the framework maps this
        // layout to a subclass of this binding.
        return DataBindingUtil.inflate(inflater, R.layout.conversation_stranger_item_layout, root, attachToRoot);
    }

    /**
     * Works on a view already inflated from the same layout and inflates nothing itself.
     */
    public static ConversationItemBaseBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
