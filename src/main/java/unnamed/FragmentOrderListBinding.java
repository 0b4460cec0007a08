/*
 * Declares the typed view fields of layout chat_order_list_dialog, which a concrete subclass fills
 * through the protected constructor. The static methods hand inflation and binding to
 * DataBindingUtil, which picks the concrete binding from the layout id.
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
import androidx.recyclerview.widget.RecyclerView;
import com.brimeto.android.R;

/** Data binding of layout chat_order_list_dialog: the views its users reach by field. */
public abstract class FragmentOrderListBinding extends ViewDataBinding {
    @NonNull public final ImageView backButton;
    @NonNull public final RecyclerView recyclerView;

    /**
     * localFieldCount is passed straight to ViewDataBinding; the views arrive already resolved by
     * the subclass.
     */
    protected FragmentOrderListBinding(Object bindingComponent, View root, int localFieldCount, ImageView backButton, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.chat_order_list_dialog, root, attachToRoot);
    }

    public static FragmentOrderListBinding bind(@NonNull View view) {
        // The generic result is cast to this type, so the view must be the root of this layout.
        return DataBindingUtil.bind(view);
    }
}
