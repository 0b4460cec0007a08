/*
 * Wraps a view tree that inflate has just built. The private constructor looks up the children
 * once and keeps them in final fields for callers. There is no bind method, so a binding exists
 * only for a tree that inflate created.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimeto.android.R;
import com.brimeto.android.view.nestedrv.ChildRecyclerView;
import com.brimeto.lib.view.EmptyView;

/** Binding of fragment_saved (the Me page's saved tab: posts / products switch, list, state view): its views are found by id. */
public final class FragmentSavedBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final MeNoteTabHeaderBinding tabLayout;

    @NonNull
    public final ChildRecyclerView recyclerView;

    @NonNull
    public final EmptyView stateView;

    private FragmentSavedBinding(@NonNull View rootView) {
        this.rootView = rootView;
        // The view under tab_layout goes to MeNoteTabHeaderBinding.bind, so the header's own
        // children are reached through that nested binding.
        tabLayout = MeNoteTabHeaderBinding.bind(rootView.findViewById(R.id.tab_layout));
        recyclerView = rootView.findViewById(R.id.rv);
        stateView = rootView.findViewById(R.id.state_view);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSavedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout's root while parent still supplies
        // layout params; with attachToParent true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.fragment_saved, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentSavedBinding(root);
    }
}
