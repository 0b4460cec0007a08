/*
 * Wraps an inflated layout whose root is a TextView, so callers get that view as a typed field.
 * inflate always inflates without attaching, then adds the view to the parent itself when asked.
 * Both inflate paths end in bind. bind casts the root, and hands a null root to
 * Preconditions3.failNull.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fd.lib.common.CommonResources;

public final class ItemTagEndBinding implements ViewBinding {
    @NonNull
    public final TextView textView;

    public ItemTagEndBinding(@NonNull TextView textView) {
        this.textView = textView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return textView;
    }

    @NonNull
    public static ItemTagEndBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTagEndBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable2 ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView below gives the same result as letting the
        // inflater attach, but only when attachToParent is true.
        View root = inflater.inflate(CommonResources.layout.item_tag_end, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTagEndBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            Preconditions3.failNull("rootView");
            return null;
        }

        // A root that is not a TextView fails this cast with a ClassCastException.
        return new ItemTagEndBinding((TextView) rootView);

    }
}
