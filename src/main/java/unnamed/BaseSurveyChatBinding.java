/*
 * Gives typed access to the close button, container, content layout and name text of
 * dialog_survey_chat. It builds instances either from that layout or from an inflated view through
 * DataBindingUtil's static helpers, which pick the concrete binding class.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.brimeto.android.R;

/** Data binding of layout dialog_survey_chat: the views its users reach by field. */
public abstract class BaseSurveyChatBinding extends ViewDataBinding {
    @NonNull public final ImageView closeButton;
    @NonNull public final FrameLayout surveyChatContainer;
    @NonNull public final ConstraintLayout contentLayout;
    @NonNull public final TextView chatNameText;

    /**
     * The last parameter is named titleText but is stored in chatNameText, so callers must pass
     * the views in the order close, container, content, text.
     */
    protected BaseSurveyChatBinding(Object bindingComponent, View root, int localFieldCount, ImageView closeButton, FrameLayout surveyChatContainer, ConstraintLayout contentLayout, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.surveyChatContainer = surveyChatContainer;
        this.contentLayout = contentLayout;
        this.chatNameText = titleText;
    }

    @NonNull
    public static BaseSurveyChatBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached view with no parent, so the caller must add the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseSurveyChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The result type is inferred from this method's return type, so the cast happens here.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_survey_chat, root, attachToRoot);
    }

    public static BaseSurveyChatBinding bind(@NonNull View view) {
        // Returns a binding already attached to the view, if one exists, instead of binding the
        // view again.
        return DataBindingUtil.bind(view);
    }
}
