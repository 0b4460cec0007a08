/*
 * Provides the data binding of the message icon card layout. It exposes the icon and title views
 * as fields and offers inflate and bind entry points, which go through DataBindingUtil.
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
import com.brimeto.android.R;

/** Data binding of layout message_icon_card_item: the views its users reach by field. */
public abstract class IconCardItemBinding extends ViewDataBinding {
    @NonNull public final ImageView ivIcon;
    @NonNull public final TextView tvTitle;

    /**
     * The subclass built for the layout passes in the views it found, in this order.
     */
    protected IconCardItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivIcon, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static IconCardItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates the card on its own, with no parent, for callers that add it to a parent
        // themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IconCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil picks the implementation built for this layout and returns it as this
        // type.
        return DataBindingUtil.inflate(inflater, R.layout.message_icon_card_item, root, attachToRoot);
    }

    public static IconCardItemBinding bind(@NonNull View view) {
        // Binds a view that was already inflated from the card layout, without inflating it again.
        return DataBindingUtil.bind(view);
    }
}
