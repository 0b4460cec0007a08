/*
 * Binds the city and district popup layout, which holds one text view and one list. inflate
 * creates the view tree. bind wraps a tree that already exists. Both resolve the concrete binding
 * through the data binding runtime by layout id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.android.R;

/**
 * Binding of layout popup_address_city_district: its views by id, for the screens and holders that use it.
 */
public abstract class AddressPopupBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView;

    @NonNull
    public final RecyclerView recyclerView;

    protected AddressPopupBinding(Object bindingComponent, View root, int localFieldCount, TextView textView, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static AddressPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attachToRoot false, so the result stays detached until the
        // caller places its root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddressPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.popup_address_city_district, root, attachToRoot, null);
    }

    public static AddressPopupBinding bind(@NonNull View view) {
        return (AddressPopupBinding) ViewDataBinding.bind(null, view, R.layout.popup_address_city_district);
    }

}
