/*
 * Holds the five buttons of the album more-menu layout: add post, manage, edit, delete and cancel.
 * Each is looked up by id once in the constructor and cast to TextView. The bind method and both
 * inflate overloads reach that constructor with a null binding component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.fd.mod.itemdetail.R;

/** Binding of layout dialog_album_more_menu: the views that its callers use, found by id. */
public class DialogAlbumMoreMenuBinding extends LayoutOnlyBinding {

    @NonNull
    public final TextView addPostButton;

    @NonNull
    public final TextView manageButton;

    @NonNull
    public final TextView editButton;

    @NonNull
    public final TextView deleteButton;

    @NonNull
    public final TextView cancelButton;

    public DialogAlbumMoreMenuBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // Each cast assumes the layout gives the id a TextView; any other widget type throws
        // ClassCastException here.
        this.addPostButton = (TextView) root.findViewById(R.id.add_post_button);
        this.manageButton = (TextView) root.findViewById(R.id.manage_button);
        this.editButton = (TextView) root.findViewById(R.id.edit_button);
        this.deleteButton = (TextView) root.findViewById(R.id.delete_button);
        this.cancelButton = (TextView) root.findViewById(R.id.cancel_button);
    }

    @NonNull
    public static DialogAlbumMoreMenuBinding bind(@NonNull View root) {
        return new DialogAlbumMoreMenuBinding(null, root);
    }

    @NonNull
    public static DialogAlbumMoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attaches to nothing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAlbumMoreMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false still gives the new root parent's layout params. addView
        // then attaches it only when attachToParent is true, and that case needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.dialog_album_more_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
