package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The generated base of item_withdraw_channel_tip's binding: the tip text, whose links LinkTextBinder opens. */
public abstract class LinkTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView linkText;

    protected LinkTextBinding(Object bindingComponent, View root, int localFieldCount, TextView linkText) {
        super(bindingComponent, root, localFieldCount);
        this.linkText = linkText;
    }
}
