/*
 * Holds typed references to the views of layout fragment_me_note, resolved once by id in the
 * constructor, plus static factories that inflate the layout or wrap an already inflated view. The
 * tab header is itself wrapped in its own binding. The layout has no variables or observed fields,
 * so the binding hooks do nothing: no work is ever pending and no variable is accepted.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of fragment_me_note: its views are found by id. */
public class FragmentMeNoteBinding extends ViewDataBinding {
    @NonNull
    public final MeNoteTabHeaderBinding tabHeader;

    @NonNull
    public final com.brimeto.android.view.nestedrv.ChildRecyclerView recyclerView;

    @NonNull
    public final com.brimeto.lib.view.EmptyView emptyView;

    public FragmentMeNoteBinding(@Nullable Object component, @NonNull View root) {
        super(component, root, 0);
        // The header view is passed to MeNoteTabHeaderBinding.bind, so this field holds a nested
        // binding rather than a raw view.
        this.tabHeader = MeNoteTabHeaderBinding.bind(root.findViewById(com.brimeto.android.R.id.tab_header));
        this.recyclerView = root.findViewById(com.brimeto.android.R.id.rv);
        this.emptyView = root.findViewById(com.brimeto.android.R.id.empty_view);
        // Records this binding on the root so the data binding library can find it from that view
        // later.
        setRootTag(root);
    }

    @NonNull
    public static FragmentMeNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, com.brimeto.android.R.layout.fragment_me_note, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMeNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMeNoteBinding bind(@NonNull View view) {
        return (FragmentMeNoteBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.brimeto.android.R.layout.fragment_me_note);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
