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

/** Binding of item_detail_desc: the views of ItemDetailDescBinding found by id; its variables are stored as they are set. */
public class ItemDetailDescBindingImpl extends ItemDetailDescBinding {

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
        if (BR.keyValue == variableId) {
            setKeyValue((KeyValue) variable);
            return true;
        }
        if (BR.position == variableId) {
            setPosition((Integer) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
