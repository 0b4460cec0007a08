/*
 * Holds the preview image and the checked-mark view of one template preview row. Both are found
 * once by id when inflate builds the row, so callers can set the picture and the mark without
 * searching the view tree again.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimeto.android.R;

/** View binding of item_tex_template_preview: a text post template's preview image and its checked mark. */
public final class TemplateItemBinding implements ViewBinding {
    @NonNull public final View rootView;
    @NonNull public final ImageView image;
    @NonNull public final View checkedMark;

    private TemplateItemBinding(@NonNull View rootView) {
        this.rootView = rootView;
        image = rootView.findViewById(R.id.image);
        checkedMark = rootView.findViewById(R.id.checked_mark);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TemplateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The attachToParent flag is handed straight to the inflater, which decides whether the
        // new view is added to the parent.
        return new TemplateItemBinding(inflater.inflate(R.layout.item_tex_template_preview, parent, attachToParent));
    }
}
