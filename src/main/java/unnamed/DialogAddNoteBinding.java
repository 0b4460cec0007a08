/*
 * Holds the six views of the add-note dialog so callers can reach the photo and video controls and
 * the content and outside areas through fields. The constructor looks each view up by id once,
 * after passing root and component to LayoutOnlyBinding. The bind method and both inflate
 * overloads end in that constructor with a null binding component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.fd.mod.itemdetail.R;

/** Binding of layout dialog_add_note: the views that its callers use, found by id. */
public class DialogAddNoteBinding extends LayoutOnlyBinding {

    @NonNull
    public final View outsideArea;

    @NonNull
    public final LinearLayout contentArea;

    @NonNull
    public final ImageView photoButton;

    @NonNull
    public final TextView photoText;

    @NonNull
    public final ImageView videoButton;

    @NonNull
    public final TextView videoText;

    public DialogAddNoteBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // outsideArea is kept as a plain View, so it needs no cast. Each other lookup is cast to
        // the widget type the layout must give that id, and a different type throws
        // ClassCastException here.
        this.outsideArea = root.findViewById(R.id.outside_area);
        this.contentArea = (LinearLayout) root.findViewById(R.id.content_area);
        this.photoButton = (ImageView) root.findViewById(R.id.photo_button);
        this.photoText = (TextView) root.findViewById(R.id.photo_text);
        this.videoButton = (ImageView) root.findViewById(R.id.video_button);
        this.videoText = (TextView) root.findViewById(R.id.video_text);
    }

    @NonNull
    public static DialogAddNoteBinding bind(@NonNull View root) {
        return new DialogAddNoteBinding(null, root);
    }

    @NonNull
    public static DialogAddNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAddNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false still lets parent supply layout params for the new root. The
        // root is then added by hand only when attachToParent is true, and that case needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.dialog_add_note, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
