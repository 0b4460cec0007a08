package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimeto.android.R;

/** View binding of layout home_float_button: the floating button's image and its countdown text. */
public final class HomeFloatButtonBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView countDownText;

    public HomeFloatButtonBinding(@NonNull FrameLayout rootView, @NonNull ImageView image, @NonNull TextView countDownText) {
        this.rootView = rootView;
        this.image = image;
        this.countDownText = countDownText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeFloatButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.home_float_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeFloatButtonBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.image;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.count_down_text;
        TextView countDownText = ViewBindings.findChildViewById(rootView, id);
        if (countDownText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new HomeFloatButtonBinding((FrameLayout) rootView, image, countDownText);
    }
}
