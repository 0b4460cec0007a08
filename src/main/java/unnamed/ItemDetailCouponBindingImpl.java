package unnamed;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import com.brimeto.android.model.item.Coupon;
import com.fd.mod.itemdetail.R;

/**
 * Binding of item_detail_coupon (a coupon of the item: its condition, its cut and the button that gets it), the
 * views found by id; the button reports to the click listener.
 */
public class ItemDetailCouponBindingImpl extends ItemDetailCouponBinding {

    @NonNull
    public final TextView getButton;

    public ItemDetailCouponBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0, (Guideline) root.findViewById(R.id.gl_coupon_start),
                (Guideline) root.findViewById(R.id.gl_coupon_end), (Space) root.findViewById(R.id.space_coupon_start),
                (Space) root.findViewById(R.id.space_coupon_end), (TextView) root.findViewById(R.id.tv_coupon_title),
                (TextView) root.findViewById(R.id.tv_coupon_price), (TextView) root.findViewById(R.id.tv_coupon_original_price),
                (TextView) root.findViewById(R.id.tv_coupon_discount), (TextView) root.findViewById(R.id.tv_coupon_expiry));
        this.getButton = (TextView) root.findViewById(R.id.tv_get);
        // The tag that the mapper matched is cleared, as generated bindings do.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void setSelected(boolean selected) {
        mSelected = selected;
        getRoot().setSelected(selected);
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        mClickListener = clickListener;
        getButton.setOnClickListener(clickListener);
    }

    @Override
    public void setCoupon(@Nullable Coupon coupon) {
        mCoupon = coupon;
        titleView.setText(coupon != null ? coupon.getConditionText() : null);
        priceView.setText(coupon != null ? coupon.getCutPriceText() : null);
        getButton.setText(ItemDetailTextUtils.getCouponButtonText(getRoot().getContext(), coupon));
        getButton.setEnabled(coupon != null && !coupon.getLoading());
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // a list adapter hands the row over as its data, and its click holder as its handler
        if (BR.clickListener == variableId || BR.handler == variableId) {
            setClickListener((View.OnClickListener) variable);
            return true;
        }
        if (BR.data == variableId) {
            setCoupon((Coupon) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        // the coupon may have changed in place (a claim's answer): its texts and button are set again
        setCoupon(mCoupon);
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
