/*
 * Abstract data binding of message_order_select_list_card_item that keeps four views as fields:
 * the order status text, the image container, the more indicator and the description text. Both
 * inflate overloads go through DataBindingUtil.inflate with the layout id, and the one-argument
 * form inflates detached, with no parent. bind goes through DataBindingUtil.bind, which returns a
 * binding already tagged on the view or builds one from the view's layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.brimeto.android.R;

/** Data binding of layout message_order_select_list_card_item: the views its users reach by field. */
public abstract class OrderSelectCardItemBinding extends ViewDataBinding {
    @NonNull public final TextView orderStatusText;
    @NonNull public final LinearLayout imageContainer;
    @NonNull public final TextView moreIndicator;
    @NonNull public final TextView descText;

    protected OrderSelectCardItemBinding(Object bindingComponent, View root, int localFieldCount, TextView orderStatusText, LinearLayout imageContainer, TextView moreIndicator, TextView descText) {
        super(bindingComponent, root, localFieldCount);
        this.orderStatusText = orderStatusText;
        this.imageContainer = imageContainer;
        this.moreIndicator = moreIndicator;
        this.descText = descText;
    }

    @NonNull
    public static OrderSelectCardItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderSelectCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The generic result is cast to this type on return.
        return DataBindingUtil.inflate(inflater, R.layout.message_order_select_list_card_item, root, attachToRoot);
    }

    public static OrderSelectCardItemBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
