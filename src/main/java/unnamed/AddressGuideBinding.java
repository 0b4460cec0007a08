/*
 * Holds typed references to the guide screen's step indicator, its two ViewPager2 pagers, a back
 * text and a country text. Because the class is abstract, inflate and bind hand off to the
 * data-binding library, which returns a concrete subclass that fills the fields through the
 * protected constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.fd.mod.address.view.AddressGuideStepView;

import com.brimeto.android.R;

/**
 * Binding of layout activity_address_guide: its views by id, for the screens and holders that use it.
 */
public abstract class AddressGuideBinding extends ViewDataBinding {
    @NonNull
    public final AddressGuideStepView stepView;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final TextView btnBack;

    @NonNull
    public final TextView tvCountry;

    protected AddressGuideBinding(Object bindingComponent, View root, int localFieldCount, AddressGuideStepView stepView, ViewPager2 pager, ViewPager2 viewPager, TextView btnBack, TextView tvCountry) {
        super(bindingComponent, root, localFieldCount);
        this.stepView = stepView;
        this.pager = pager;
        this.viewPager = viewPager;
        this.btnBack = btnBack;
        this.tvCountry = tvCountry;
    }

    /**
     * Inflates without a parent or attachment, so the root has no parent layout parameters until
     * the caller adds it to a container.
     */
    @NonNull
    public static AddressGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddressGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_address_guide, root, attachToRoot, null);
    }

    /**
     * Looks the binding up by the id of activity_address_guide, with no binding component; the
     * cast relies on that lookup giving this type.
     */
    public static AddressGuideBinding bind(@NonNull View view) {
        return (AddressGuideBinding) ViewDataBinding.bind(null, view, R.layout.activity_address_guide);
    }

}
