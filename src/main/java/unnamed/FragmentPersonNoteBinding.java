/*
 * Holds the state view and the list of layout fragment_person_note, found by id when the binding
 * is built, and offers factories that inflate the layout or bind an existing view through
 * ViewDataBinding with the default component. With no variables or observed fields, the binding
 * hooks do nothing and never report pending work.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of fragment_person_note: its views are found by id. */
public class FragmentPersonNoteBinding extends ViewDataBinding {
    @NonNull
    public final com.brimeto.lib.view.EmptyView stateLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;


    public FragmentPersonNoteBinding(@Nullable Object component, @NonNull View root) {
        // Zero local fields, since the layout observes nothing.
        super(component, root, 0);
        this.stateLayout = root.findViewById(com.brimeto.android.R.id.state_layout);
        this.recyclerView = root.findViewById(com.brimeto.android.R.id.recycler_view);
        // Stores this binding on the root so DataBindingUtil.getBinding on that view returns it.
        setRootTag(root);
    }

    @NonNull
    public static FragmentPersonNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, com.brimeto.android.R.layout.fragment_person_note, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPersonNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPersonNoteBinding bind(@NonNull View view) {
        // The library creates the binding from this layout id; the cast holds only if view is the
        // root of this layout.
        return (FragmentPersonNoteBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.brimeto.android.R.layout.fragment_person_note);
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
