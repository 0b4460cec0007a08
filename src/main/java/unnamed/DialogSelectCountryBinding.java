/*
 * Declares typed fields for the country dialog's seven views, which a concrete subclass passes in
 * through the protected constructor. The static inflate and bind methods hand the
 * dialog_select_country layout to ViewDataBinding with a null component, so the data-binding
 * mapper decides which concrete binding is created.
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
 * Binding of layout dialog_select_country: its views by id, for the screens and holders that use it.
 */
public abstract class DialogSelectCountryBinding extends ViewDataBinding {
    @NonNull
    public final EmptyView loadingView;

    @NonNull
    public final RecyclerView sidebarList;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView closeButton;

    @NonNull
    public final RecyclerView countryList;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final TextView clearButton;

    /**
     * Arguments arrive in the same order as the fields; localFieldCount is the number of
     * observable fields the subclass watches.
     */
    protected DialogSelectCountryBinding(Object bindingComponent, View root, int localFieldCount, EmptyView loadingView, RecyclerView sidebarList, ConstraintLayout contentLayout, TextView closeButton, RecyclerView countryList, EditText searchInput, TextView clearButton) {
        super(bindingComponent, root, localFieldCount);
        this.loadingView = loadingView;
        this.sidebarList = sidebarList;
        this.contentLayout = contentLayout;
        this.closeButton = closeButton;
        this.countryList = countryList;
        this.searchInput = searchInput;
        this.clearButton = clearButton;
    }

    @NonNull
    public static DialogSelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the caller must add getRoot() to a view tree itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_select_country, root, attachToRoot, null);
    }

    /**
     * Binds a view already inflated from dialog_select_country; the cast succeeds only if the
     * mapper returns a DialogSelectCountryBinding for that layout.
     */
    public static DialogSelectCountryBinding bind(@NonNull View view) {
        return (DialogSelectCountryBinding) ViewDataBinding.bind(null, view, R.layout.dialog_select_country);
    }

}
