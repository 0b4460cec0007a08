package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fd.mod.refund.R;

/** Binding of layout layout_correct_toast: the views its users read, found by id, and its variables. */
public class LayoutCorrectToastBinding extends LayoutOnlyBinding {

    @NonNull
    public final TextView toastTextView;

    @Nullable
    private String mToastText;

    public LayoutCorrectToastBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.toastTextView = root.findViewById(R.id.tv_toast_text);
    }

    public void setToastText(@Nullable String v) {
        mToastText = v;
        toastTextView.setText(v);
    }

    @Nullable
    public String getToastText() {
        return mToastText;
    }

    @NonNull
    public static LayoutCorrectToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_correct_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new LayoutCorrectToastBinding(null, root);
    }

    @NonNull
    public static LayoutCorrectToastBinding bind(@NonNull View root) {
        return new LayoutCorrectToastBinding(null, root);
    }
}
