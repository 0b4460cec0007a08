/*
 * Abstract base holding the text_view of item_address_zipcode_autocomplete, which the subclass
 * constructor supplies. The static factories inflate or bind through ViewDataBinding with a null
 * component, so the concrete class returned depends on the layout id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.R;

/**
 * Binding of layout item_address_zipcode_autocomplete: its views by id, for the screens and holders that use it.
 */
public abstract class ItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView;

    protected ItemBinding(Object bindingComponent, View root, int localFieldCount, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        // Final and set once: subclasses pass the view they took from their bindings array.
        this.textView = textView;
    }

    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Attaches to root only when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_address_zipcode_autocomplete, root, attachToRoot, null);
    }

    public static ItemBinding bind(@NonNull View view) {
        // The cast holds only when the binding made for this view's layout is an ItemBinding
        // subclass.
        return (ItemBinding) ViewDataBinding.bind(null, view, R.layout.item_address_zipcode_autocomplete);
    }

}
