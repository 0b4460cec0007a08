/*
 * Exposes the views of the address guide's map step: a status view, a location header, a result
 * list, a search field and two tip texts. Each field is final and set once by the constructor. The
 * inflate methods create the view tree from the layout id through the data binding runtime. bind
 * wraps a tree that is already inflated. Because the class is abstract, both need a concrete
 * implementation registered for this layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.brimeto.lib.view.EmptyView;

import com.brimeto.android.R;

/**
 * Binding of layout fragment_address_guide_map: its views by id, for the screens and holders that use it.
 */
public abstract class AddressGuideMapBinding extends ViewDataBinding {
    @NonNull
    public final EmptyView statusView;

    @NonNull
    public final ConstraintLayout locationHeader;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvOpenTip;

    protected AddressGuideMapBinding(Object bindingComponent, View root, int localFieldCount, EmptyView statusView, ConstraintLayout locationHeader, RecyclerView recyclerView, EditText etSearch, TextView tvTip, TextView tvOpenTip) {
        super(bindingComponent, root, localFieldCount);
        this.statusView = statusView;
        this.locationHeader = locationHeader;
        this.recyclerView = recyclerView;
        this.etSearch = etSearch;
        this.tvTip = tvTip;
        this.tvOpenTip = tvOpenTip;
    }

    @NonNull
    public static AddressGuideMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddressGuideMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The null last argument means no DataBindingComponent is supplied, so any binding
        // adapters that this layout uses must not need one.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_address_guide_map, root, attachToRoot, null);
    }

    public static AddressGuideMapBinding bind(@NonNull View view) {
        return (AddressGuideMapBinding) ViewDataBinding.bind(null, view, R.layout.fragment_address_guide_map);
    }

}
