/*
 * Holds the bottom bar's views as a plain ViewBinding. bind wraps a view that is already inflated
 * and looks up each child once by id from the address module's R, and the class itself does no tag
 * check or layout validation.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fd.mod.address.R;

/** View binding of layout_address_guide_bottom_bar (the guide's last step: back, save with its spinner and success animation). */
public final class AddressGuideBottomBarBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final FrameLayout saveButton;
    @NonNull
    public final TextView saveText;
    @NonNull
    public final ProgressBar loadingView;
    @NonNull
    public final LottieAnimationView successAnimation;

    private AddressGuideBottomBarBinding(@NonNull View rootView) {
        this.rootView = rootView;
        backButton = rootView.findViewById(R.id.back_button);
        saveButton = rootView.findViewById(R.id.save_button);
        saveText = rootView.findViewById(R.id.save_text);
        loadingView = rootView.findViewById(R.id.loading_view);
        successAnimation = rootView.findViewById(R.id.success_animation);
    }

    /**
     * Returns the view passed to bind; because the field is private, this is the only way callers
     * reach the root.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Each call builds a new instance and repeats the lookups, and nothing is cached on the view.
     */
    @NonNull
    public static AddressGuideBottomBarBinding bind(@NonNull View rootView) {
        return new AddressGuideBottomBarBinding(rootView);
    }
}
