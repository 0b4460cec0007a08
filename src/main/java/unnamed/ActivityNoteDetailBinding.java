/*
 * Binds a layout whose root is a single FrameLayout. inflateWithParent inflates the layout, adds
 * it to the parent only if asked, and passes the root to from. from wraps that root in a binding.
 * Both fields hold the same FrameLayout, so contentFrame and getRoot return one view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.fd.mod.itemdetail.ItemDetailResources;

public final class ActivityNoteDetailBinding implements ViewBinding {

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final FrameLayout root;

    public ActivityNoteDetailBinding(@NonNull FrameLayout root, @NonNull FrameLayout contentFrame) {
        this.root = root;
        this.contentFrame = contentFrame;
    }

    @NonNull
    public static ActivityNoteDetailBinding from(@NonNull View view) {
        // A non-null view is cast directly to FrameLayout and serves as both root and
        // contentFrame, so a view of any other type throws ClassCastException. On null, from
        // reports "rootView" through Preconditions3 and returns null.
        if (view != null) {
            FrameLayout frameLayout = (FrameLayout) view;
            return new ActivityNoteDetailBinding(frameLayout, frameLayout);
        }
        Preconditions3.reportMissingView("rootView");
        return null;
    }

    @NonNull
    public static ActivityNoteDetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the inflated root gets no layout params from a parent.
        return inflateWithParent(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityNoteDetailBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable2 ViewGroup viewGroup, boolean attachToParent) {
        // The layout is inflated with attach set to false, so the parent only supplies layout
        // params. The view is added by hand below, which requires a non-null viewGroup when
        // attachToParent is true.
        View inflate = layoutInflater.inflate(ItemDetailResources.layout.activity_note_detail, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return from(inflate);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }
}
