package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.fd.models.KeyValue;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.fd.mod.itemdetail.R;

/** Binding of item_detail_desc: the views of ItemDetailDescBinding found by id, showing the row's name and value. */
public class ItemDetailDescBindingImpl extends ItemDetailDescBinding {

    /** Whether the row shown is older than the one set. */
    private boolean dirty = true;

    public ItemDetailDescBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                (TextView) root.findViewById(R.id.tv_key),
                (TextView) root.findViewById(R.id.tv_value));
        // The tag that the mapper matched is cleared, as generated bindings do.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void setKeyValue(@Nullable KeyValue keyValue) {
        mKeyValue = keyValue;
        dirty = true;
        requestRebind();
    }

    @Override
    public void setCount(int count) {
        mCount = count;
        requestRebind();
    }

    @Override
    public void setPosition(int position) {
        mPosition = position;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // a list adapter hands the row over as its data
        if (BR.keyValue == variableId || BR.data == variableId) {
            setKeyValue((KeyValue) variable);
            return true;
        }
        if (BR.position == variableId) {
            setPosition((Integer) variable);
            return true;
        }
        if (BR.itemCount == variableId) {
            setCount((Integer) variable);
            return true;
        }
        return false;
    }

    /** The row's name and value. */
    @Override
    protected void executeBindings() {
        dirty = false;
        tvKey.setText(mKeyValue == null ? null : mKeyValue.key);
        tvValue.setText(mKeyValue == null ? null : mKeyValue.value);
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
