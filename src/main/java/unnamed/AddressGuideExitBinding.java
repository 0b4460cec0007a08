/*
 * Holds the five text views of the dialog that asks whether to leave the address guide, and builds
 * or wraps that layout through the data binding runtime. The class is abstract. Both inflate
 * overloads end in inflateInternal with the same layout id. bind casts what ViewDataBinding.bind
 * returns for a view that is already inflated. A concrete subclass hands the views to the
 * protected constructor, which only stores them.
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
 * Binding of layout dialog_address_guide_exit: its views by id, for the screens and holders that use it.
 */
public abstract class AddressGuideExitBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView helpText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView exitButton;

    @NonNull
    public final TextView stayButton;

    protected AddressGuideExitBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, TextView helpText, TextView descText, TextView exitButton, TextView stayButton) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.helpText = helpText;
        this.descText = descText;
        this.exitButton = exitButton;
        this.stayButton = stayButton;
    }

    @NonNull
    public static AddressGuideExitBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout params that the layout's root declares are not applied, and
        // the caller must attach the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddressGuideExitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_address_guide_exit, root, attachToRoot, null);
    }

    public static AddressGuideExitBinding bind(@NonNull View view) {
        return (AddressGuideExitBinding) ViewDataBinding.bind(null, view, R.layout.dialog_address_guide_exit);
    }

}
