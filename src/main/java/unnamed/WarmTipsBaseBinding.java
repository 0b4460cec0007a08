package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.login.R;

/**
 * The views of layout_quick_sign_error_dialog (the quick sign-in tip that SignFlow shows): its icon, the tip,
 * the action button and the close button. WarmTipsBindingImpl binds them.
 */
public abstract class WarmTipsBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView warmIcon;

    @NonNull
    public final TextView closeButton;

    @NonNull
    public final TextView actionButton;

    @NonNull
    public final TextView tipText;

    protected WarmTipsBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView warmIcon,
            TextView closeButton, TextView actionButton, TextView tipText) {
        super(bindingComponent, root, localFieldCount);
        this.warmIcon = warmIcon;
        this.closeButton = closeButton;
        this.actionButton = actionButton;
        this.tipText = tipText;
    }

    @NonNull
    public static WarmTipsBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_quick_sign_error_dialog, null, false);
    }
}
