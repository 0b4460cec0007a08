/*
 * Wraps layout dialog_coupon as a plain ViewBinding rather than a data binding. bind looks up six
 * TextViews by id on a root and passes them with the root to the private constructor, and both
 * inflate overloads end in bind. getRoot returns exactly the root given to bind; whether that root
 * sits in a parent depends only on the inflate arguments.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimeto.android.R;

/** View binding of layout dialog_coupon: its root and the views its screen reads, found by id. */
public final class DialogCouponBinding implements ViewBinding {
    /**
     * Private, so callers reach the root only through getRoot.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvAlert;

    @NonNull
    public final TextView tvCode;

    @NonNull
    public final TextView btnCopy;

    private DialogCouponBinding(@NonNull View rootView, @NonNull TextView tvTitle, @NonNull TextView tvSubTitle, @NonNull TextView tvPrice, @NonNull TextView tvAlert, @NonNull TextView tvCode, @NonNull TextView btnCopy) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvSubTitle = tvSubTitle;
        this.tvPrice = tvPrice;
        this.tvAlert = tvAlert;
        this.tvCode = tvCode;
        this.btnCopy = btnCopy;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCouponBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false attach leave the root detached and inflated without parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding the view afterwards still lets a non-null parent
        // supply layout params for the root.
        View root = inflater.inflate(R.layout.dialog_coupon, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; the root becomes the parent's last child
            // before its views are looked up.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCouponBinding bind(@NonNull View rootView) {
        // Each findViewById result goes straight to the constructor, so an id not in the layout
        // yields a null field.
        return new DialogCouponBinding(rootView, rootView.findViewById(R.id.tv_title), rootView.findViewById(R.id.tv_sub_title), rootView.findViewById(R.id.tv_price), rootView.findViewById(R.id.tv_alert), rootView.findViewById(R.id.tv_code), rootView.findViewById(R.id.btn_copy));
    }
}
