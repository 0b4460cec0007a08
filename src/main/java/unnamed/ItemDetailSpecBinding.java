/*
 * Declares the views and the bindable key-value pair of one specification cell, and leaves the
 * setter to a generated subclass. The constructor takes the value text before the key text.
 * inflate creates a detached cell through DataBindingUtil, which returns the subclass registered
 * for the layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fd.models.KeyValue;
import com.fd.mod.itemdetail.R;

/** Binding of cell_detail_spec (one specification of the item: its name and value); KeyValueBinding, the mapper's class, binds the pair. */
public abstract class ItemDetailSpecBinding extends ViewDataBinding {

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView keyText;

    @Bindable
    @Nullable
    protected KeyValue mKeyValue;

    protected ItemDetailSpecBinding(Object bindingComponent, View root, int localFieldCount,
            TextView valueText, TextView keyText) {
        super(bindingComponent, root, localFieldCount);
        this.valueText = valueText;
        this.keyText = keyText;
    }

    public abstract void setKeyValue(@Nullable KeyValue keyValue);

    @Nullable
    public KeyValue getKeyValue() {
        return mKeyValue;
    }

    @NonNull
    public static ItemDetailSpecBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not resolved into layout params,
        // and the caller adds the view itself.
        return DataBindingUtil.inflate(inflater, R.layout.cell_detail_spec, null, false);
    }
}
