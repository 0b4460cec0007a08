/*
 * Gives typed fields for the six views of the floating view built from layout_cs_float_view: the
 * panel, its image, close and hide buttons, and a notice row with its text. The class is abstract,
 * so inflate and bind go through DataBindingUtil. The constructor only stores the views the
 * concrete binding passes in.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.brimeto.android.R;

/** Data binding of layout layout_cs_float_view: the views its users reach by field. */
public abstract class CsFloatViewBinding extends ViewDataBinding {
    @NonNull public final LinearLayout panel;
    @NonNull public final ImageView image;
    @NonNull public final ImageView closeButton;
    @NonNull public final ImageView hideButton;
    @NonNull public final LinearLayout noticeContainer;
    @NonNull public final TextView noticeText;

    /**
     * Each field is final and set once here, so it keeps pointing at the same view for the
     * binding's lifetime.
     */
    protected CsFloatViewBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout panel, ImageView image, ImageView closeButton, ImageView hideButton, LinearLayout noticeContainer, TextView noticeText) {
        super(bindingComponent, root, localFieldCount);
        this.panel = panel;
        this.image = image;
        this.closeButton = closeButton;
        this.hideButton = hideButton;
        this.noticeContainer = noticeContainer;
        this.noticeText = noticeText;
    }

    @NonNull
    public static CsFloatViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached view, and the caller decides where the floating view is added.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CsFloatViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_cs_float_view, root, attachToRoot);
    }

    public static CsFloatViewBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
