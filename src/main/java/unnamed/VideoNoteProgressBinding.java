/*
 * Holds the time bar of a video note player's progress controls. inflate adds the layout into
 * parent and then binds against parent itself, so root is the parent rather than a new view. bind
 * goes to Preconditions3.fail when the exo_progress child is absent.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.fd.mod.itemdetail.ItemDetailResources;
import com.brimeto.android.view.DefaultTimeBar;

public final class VideoNoteProgressBinding implements ViewBinding {

    @NonNull
    public final View root;

    @NonNull
    public final DefaultTimeBar timeBar;

    public VideoNoteProgressBinding(@NonNull View root, @NonNull DefaultTimeBar timeBar) {
        this.root = root;
        this.timeBar = timeBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static VideoNoteProgressBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            Preconditions3.fail("parent");
            return null;
        }
        // The two-argument inflate attaches the inflated layout to parent.
        inflater.inflate(ItemDetailResources.Layout.layout_video_note_player_control_progress, parent);
        return bind(parent);
    }

    @NonNull
    public static VideoNoteProgressBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a missing view break out to a single failure path that names the
        // resource id.
        missingId: {
            id = ItemDetailResources.Id.exo_progress;
            DefaultTimeBar timeBar = (DefaultTimeBar) ViewBindings.findChildViewById(rootView, id);
            if (timeBar == null) {
                break missingId;
            }

            return new VideoNoteProgressBinding((View) rootView, timeBar);
        }
        Preconditions3.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
