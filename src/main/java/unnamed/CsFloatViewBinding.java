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
import com.brimeto.android.R;

/** Data binding of layout layout_cs_float_view: the views its users reach by field. */
public abstract class CsFloatViewBinding extends ViewDataBinding {
    @NonNull public final LinearLayout panel;
    @NonNull public final ImageView closeButton;
    @NonNull public final ImageView hideButton;

    protected CsFloatViewBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout panel, ImageView closeButton, ImageView hideButton) {
        super(bindingComponent, root, localFieldCount);
        this.panel = panel;
        this.closeButton = closeButton;
        this.hideButton = hideButton;
    }

    @NonNull
    public static CsFloatViewBinding inflate(@NonNull LayoutInflater inflater) {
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
