/*
 * Data binding for a refund return row. setReturnInfo, or setVariable with BR.data, stores a
 * ReturnInfo, marks the binding dirty and requests a rebind. executeBindings then copies the
 * logistics state, carrier and tracking line into the views, and hides the return group when there
 * is no tracking number. The dirty flag is the only pending state: it is cleared at the start of
 * each bind and set again by a new value or by invalidateAll.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import com.fd.mod.refund.R;
import com.fd.mod.refund.model.ReturnInfo;

/**
 * The refund detail's return row (item_refund_detail_return_item), views found by id: the return's logistics state,
 * the carrier with its tracking number (the copy icon beside it), and the tracking arrow.
 */
public class RefundReturnItemBindingImpl extends RefundReturnItemBinding {

    /**
     * Starts true, so the first executeBindings after construction fills the views.
     */
    private boolean dirty = true;

    public RefundReturnItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                (Group) root.findViewById(R.id.return_group),
                (ImageView) root.findViewById(R.id.thumbnail_left),
                (ImageView) root.findViewById(R.id.thumbnail_right),
                (ImageView) root.findViewById(R.id.thumbnail_center),
                (TextView) root.findViewById(R.id.title_text),
                (TextView) root.findViewById(R.id.subtitle_text),
                (TextView) root.findViewById(R.id.price_text));
        // Clears the root's tag before setRootTag registers the root with this binding.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void setReturnInfo(@Nullable ReturnInfo returnInfo) {
        this.returnInfo = returnInfo;
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.data is accepted, and any other id returns false. A value of another type throws
        // ClassCastException at the cast.
        if (variableId == BR.data) {
            setReturnInfo((ReturnInfo) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Cleared before the value is read, so a setReturnInfo that arrives during the bind marks
        // the binding dirty again.
        dirty = false;
        ReturnInfo info = returnInfo;
        titleText.setText(info == null ? null : info.getLogisticsStateText());
        subtitleText.setText(info == null ? null : info.getLogisticsCompany());
        String number = info == null ? null : info.getLogisticsNo();
        // The line is the description, a space, then the number. For example, "No." and "123" give
        // "No. 123". A null description drops both the prefix and the space, a null number leaves
        // only "No. ", and a null info sets null text.
        priceText.setText(info == null ? null : (info.getLogNoDesc() != null ? info.getLogNoDesc() + " " : "") + (number == null ? "" : number));
        // GONE for a null or empty number, which includes the case where info itself is null.
        returnGroup.setVisibility(number == null || number.isEmpty() ? View.GONE : View.VISIBLE);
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
