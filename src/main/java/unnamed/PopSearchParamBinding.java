/*
 * View binding for the pop_search_param layout: a FrameLayout root holding the rv_sort
 * RecyclerView. inflate builds the view tree and passes it to bind. bind looks up the child by id
 * and fails with its resource name when the child is absent.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class PopSearchParamBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RecyclerView rvSort;

    public PopSearchParamBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvSort) {
        this.rootView = rootView;
        this.rvSort = rvSort;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopSearchParamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopSearchParamBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added afterwards, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(com.brimeto.android.R.layout.pop_search_param, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopSearchParamBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the return and keeps id for the error message below.
        missingId:
        {
            id = com.brimeto.android.R.id.rv_sort;
            RecyclerView rvSort = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvSort == null) {
                break missingId;
            }

            // The cast requires the bound view itself to be a FrameLayout.
            return new PopSearchParamBinding((FrameLayout) rootView, rvSort);
        }
        String missingId = rootView.getResources().getResourceName(id);
        Preconditions3.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
