/*
 * View binding for the activity_inspired_collections layout. The inflate overloads inflate the
 * layout and pass its root to bind. bind looks up five child views by resource ID and stores them,
 * together with the root, in final fields. If any lookup fails, bind throws a NullPointerException
 * that names the first missing ID.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.lib.view.EmptyView;
import com.brimeto.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InspiredCollectionsBinding implements ViewBinding {
    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout toolbarLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleView;

    public InspiredCollectionsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull EmptyView emptyView,
            @NonNull ImageView backButton,
            @NonNull ConstraintLayout toolbarLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView titleView) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.backButton = backButton;
        this.toolbarLayout = toolbarLayout;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    @NonNull
    public static InspiredCollectionsBinding bind(@NonNull View view) {
        // id is reassigned before each lookup so that, when a lookup returns null, the exception
        // at the end names the ID that failed. For example, if empty_view and iv_back are found
        // but ll_toolbar is not, id still holds R.id.ll_toolbar when the nested ifs fall through.
        int id = R.id.empty_view;
        EmptyView emptyView = ViewBindings.findChildViewById(view, id);
        if (emptyView != null)
        {
            id = R.id.iv_back;
            ImageView backButton = ViewBindings.findChildViewById(view, id);
            if (backButton != null)
            {
                id = R.id.ll_toolbar;
                ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(view, id);
                if (toolbarLayout != null)
                {
                    id = R.id.rv;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
                    if (recyclerView != null)
                    {
                        id = R.id.tv_title;
                        TextView titleView = ViewBindings.findChildViewById(view, id);
                        if (titleView != null)
                        {
                            // The cast requires the view passed to bind to be a ConstraintLayout.
                            // Any other root type throws ClassCastException here, even when all
                            // five children exist.
                            return new InspiredCollectionsBinding((ConstraintLayout) view,
                                    emptyView, backButton, toolbarLayout, recyclerView, titleView);
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null. getResourceName turns the numeric id
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static InspiredCollectionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InspiredCollectionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup parent,
                                              boolean attachToParent) {
        // attachToParent is never passed to the inflater. When it is true, the root is added to
        // parent by hand, so bind still receives the inflated root and not the parent. With
        // attachToParent true, parent must not be null or addView fails.
        View root = inflater.inflate(R.layout.activity_inspired_collections, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view that bind received, cast to ConstraintLayout.
        return rootView;
    }
}
