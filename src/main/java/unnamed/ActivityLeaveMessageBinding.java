/*
 * Finds the views of layout activity_leave_message by id in the root and wraps the title-bar
 * include in its own binding; the constructor is the only way to build it.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.flexbox.FlexboxLayout;
import com.fd.mod.refund.R;

/** Binding of layout activity_leave_message: the title bar (include title_bar), the message, its photos and the submit button. */
public class ActivityLeaveMessageBinding extends LayoutOnlyBinding {

    @NonNull
    public final TitleCommonBinding titleBar;

    @NonNull
    public final EditText inputView;

    @NonNull
    public final FlexboxLayout imageContainer;

    @NonNull
    public final TextView submitView;

    public ActivityLeaveMessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // The include's root carries id title_bar, so TitleCommonBinding binds that view and its
        // children.
        titleBar = TitleCommonBinding.bind(root.findViewById(R.id.title_bar));
        inputView = root.findViewById(R.id.input_view);
        imageContainer = root.findViewById(R.id.image_container);
        submitView = root.findViewById(R.id.submit_view);
    }
}
