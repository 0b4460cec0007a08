/*
 * Abstract binding for the region picker dialog. Sixteen views from dialog_select_address_region
 * are kept in public final fields set by the constructor. The static inflate and bind methods get
 * the binding that data binding maps to this layout and cast it to this type. The views form a
 * cancel and close header, a content panel holding a ViewPager2, and four tabs (country, state,
 * city and district), each made of a layout, a text and an indicator view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.brimeto.android.R;

/**
 * Binding of layout dialog_select_address_region: its views by id, for the screens and holders that use it.
 */
public abstract class SelectAddressRegionBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ConstraintLayout contentPanel;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final ConstraintLayout countryTab;

    @NonNull
    public final TextView countryText;

    @NonNull
    public final View countryIndicator;

    @NonNull
    public final ConstraintLayout stateTab;

    @NonNull
    public final TextView stateText;

    @NonNull
    public final View stateIndicator;

    @NonNull
    public final ConstraintLayout cityTab;

    @NonNull
    public final TextView cityText;

    @NonNull
    public final View cityIndicator;

    @NonNull
    public final ConstraintLayout districtTab;

    @NonNull
    public final TextView districtText;

    @NonNull
    public final View districtIndicator;

    protected SelectAddressRegionBinding(Object bindingComponent, View root, int localFieldCount, TextView cancelButton, ImageView closeButton, ConstraintLayout contentPanel, ViewPager2 viewPager, ConstraintLayout countryTab, TextView countryText, View countryIndicator, ConstraintLayout stateTab, TextView stateText, View stateIndicator, ConstraintLayout cityTab, TextView cityText, View cityIndicator, ConstraintLayout districtTab, TextView districtText, View districtIndicator) {
        // Assignment is positional, and each tab's arguments come as layout, text, indicator. Any
        // view fits the View indicator parameters, so an argument passed in the wrong slot can
        // compile and point a field at the wrong view.
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.closeButton = closeButton;
        this.contentPanel = contentPanel;
        this.viewPager = viewPager;
        this.countryTab = countryTab;
        this.countryText = countryText;
        this.countryIndicator = countryIndicator;
        this.stateTab = stateTab;
        this.stateText = stateText;
        this.stateIndicator = stateIndicator;
        this.cityTab = cityTab;
        this.cityText = cityText;
        this.cityIndicator = cityIndicator;
        this.districtTab = districtTab;
        this.districtText = districtText;
        this.districtIndicator = districtIndicator;
    }

    @NonNull
    public static SelectAddressRegionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attachment, the root gets no layout params from a container;
        // callers that place it in one should use the three-argument form.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectAddressRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_select_address_region, root, attachToRoot, null);
    }

    public static SelectAddressRegionBinding bind(@NonNull View view) {
        // The view must come from this layout, and the cast assumes the binding found for it is a
        // subclass of this type.
        return (SelectAddressRegionBinding) ViewDataBinding.bind(null, view, R.layout.dialog_select_address_region);
    }

}
