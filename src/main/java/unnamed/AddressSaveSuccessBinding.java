/*
 * Holds the views of the dialog shown after an address is saved. These are a Lottie animation
 * view, a title, a description, and two text actions: one to continue editing and one to go
 * shopping. The class is abstract. inflate and bind get the concrete instance from the data
 * binding runtime for this one layout id. The constructor only stores the views it is given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;

import com.brimeto.android.R;

/**
 * Binding of layout dialog_address_save_success: its views by id, for the screens and holders that use it.
 */
public abstract class AddressSaveSuccessBinding extends ViewDataBinding {
    /**
     * A Lottie view: playback is driven through its own API, such as playAnimation, not through
     * this binding.
     */
    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final TextView successTitle;

    @NonNull
    public final TextView successDesc;

    @NonNull
    public final TextView continueEditing;

    @NonNull
    public final TextView goShopping;

    protected AddressSaveSuccessBinding(Object bindingComponent, View root, int localFieldCount, LottieAnimationView animationView, TextView successTitle, TextView successDesc, TextView continueEditing, TextView goShopping) {
        super(bindingComponent, root, localFieldCount);
        this.animationView = animationView;
        this.successTitle = successTitle;
        this.successDesc = successDesc;
        this.continueEditing = continueEditing;
        this.goShopping = goShopping;
    }

    @NonNull
    public static AddressSaveSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddressSaveSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_address_save_success, root, attachToRoot, null);
    }

    public static AddressSaveSuccessBinding bind(@NonNull View view) {
        return (AddressSaveSuccessBinding) ViewDataBinding.bind(null, view, R.layout.dialog_address_save_success);
    }

}
