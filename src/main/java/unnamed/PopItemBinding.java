/*
 * Binds one pop-up row by looking its views up by id in the constructor, rather than through a
 * mapped bindings array. The row's only state is the hint string. setData, bind and getItem all
 * use the same field, and setData writes it straight into the text view. The data-binding hooks do
 * nothing, so nothing waits for a rebind and no variable can be set by id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of pop_item, one row of the edit-hint pop-up (PopAdapter, PopArrayAdapter): the hint text
 * and the divider under it (line, which PopArrayAdapter calls mPopShadow).
 */
public class PopItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView text;

    @NonNull
    public final View line;

    /**
     * Same view object as line under a second name, so a change through either one shows in both.
     */
    @NonNull
    public final View mPopShadow;

    @Nullable
    private String data;

    public PopItemBinding(@Nullable Object component, @NonNull View root) {
        super(component, root, 0);
        // If the inflated view lacks this id, findViewById gives null despite @NonNull. The first
        // setData then throws a NullPointerException.
        this.text = root.findViewById(com.brimeto.android.R.id.tv_pop_item);
        this.line = root.findViewById(com.brimeto.android.R.id.pop_line);
        this.mPopShadow = line;
    }

    @NonNull
    public static PopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, LayoutInflater returns parent instead of the row. The ids are
        // then looked up under parent.
        return new PopItemBinding(null, inflater.inflate(com.brimeto.android.R.layout.pop_item, parent, attachToParent));
    }

    /** The hint the row shows. */
    public void setData(@Nullable String data) {
        this.data = data;
        // The text is set at once, because executeBindings does nothing and no later rebind would
        // apply it.
        text.setText(data);
    }

    @Nullable
    public String getData() {
        return data;
    }

    public void bind(@Nullable String data) {
        setData(data);
    }

    public String getItem() {
        return data;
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

    /**
     * Returns false for every id, so generic setVariable calls are ignored; use setData instead.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
