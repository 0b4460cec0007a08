/*
 * Finds the six views of dialog_refund_channel by id and hands them, in the order the constructor
 * of DialogRefundChannelBinding takes them, to that superclass. The class binds no variables and
 * observes no fields, so every binding hook does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.android.view.EmptyView;
import com.fd.mod.refund.R;

/** Binding of layout dialog_refund_channel (the refund channel and return method sheet): its views by id. */
public class DialogRefundChannelBindingImpl extends DialogRefundChannelBinding {

    public DialogRefundChannelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The lookups run inside the super call, so any missing id reaches the superclass as null.
        // The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0, (ConstraintLayout) root.findViewById(R.id.root_layout),
                (EmptyView) root.findViewById(R.id.empty_view), (ImageView) root.findViewById(R.id.dialog_image),
                (RecyclerView) root.findViewById(R.id.channel_list), (TextView) root.findViewById(R.id.title_text),
                (TextView) root.findViewById(R.id.subtitle_text));
        // Drops any plain tag the inflated root carries before setRootTag records this binding on
        // it.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
