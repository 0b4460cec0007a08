/*
 * Concrete binding for the item title, description, dealer and price block. The constructor looks
 * up the flow helper and nine views by id and passes them to the abstract base in its declared
 * order, with no observed local fields. Each of the five setters stores its value in the base
 * field and requests a rebind: a click listener, the item, and LiveData holders for MOQ,
 * description and title price data. setVariable maps the clickListener, itemDetail and titleData
 * ids onto their setters and returns false for any other id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.brimeto.android.model.item.ItemDetail;
import com.fd.mod.item.MOQData;
import com.fd.mod.itemdetail.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.fd.mod.itemdetail.R;

/** Binding of item_detail_title_desc_dealar: the views of ItemDetailTitleDescDealarBinding found by id; its variables are stored as they are set. */
public class ItemDetailTitleDescDealarBindingImpl extends ItemDetailTitleDescDealarBinding {

    public ItemDetailTitleDescDealarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The looked-up views are passed by position, so their order must match the base
        // constructor's parameter list. Swapping two TextViews would still compile and would bind
        // the wrong views.
        super(bindingComponent, root, 0,
                (androidx.constraintlayout.helper.widget.Flow) root.findViewById(R.id.flow_view),
                (ImageView) root.findViewById(R.id.image_view),
                (TextView) root.findViewById(R.id.title_view),
                (TextView) root.findViewById(R.id.desc_view),
                (TextView) root.findViewById(R.id.dealer_view),
                (TextView) root.findViewById(R.id.price_view),
                (AppCompatTextView) root.findViewById(R.id.moq_view),
                (TextView) root.findViewById(R.id.share_view),
                (TextView) root.findViewById(R.id.tag_view),
                (TextView) root.findViewById(R.id.extra_view));
        // The tag that the mapper matched is cleared, as generated bindings do.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        mClickListener = clickListener;
        requestRebind();
    }

    @Override
    public void setItemDetail(@Nullable ItemDetail itemDetail) {
        mItemDetail = itemDetail;
        requestRebind();
    }

    @Override
    public void setMoqData(@Nullable androidx.lifecycle.LiveData<MOQData> moqData) {
        // The LiveData holder itself is stored, not its current value. No observer or lifecycle
        // owner is attached here.
        mMoqData = moqData;
        requestRebind();
    }

    @Override
    public void setDescData(@Nullable androidx.lifecycle.LiveData<String> descData) {
        mDescData = descData;
        requestRebind();
    }

    @Override
    public void setTitleData(@Nullable androidx.lifecycle.LiveData<PriceUIData> titleData) {
        mTitleData = titleData;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.clickListener == variableId) {
            // A value of the wrong type for the id throws ClassCastException. A null value passes
            // the cast and clears the field.
            setClickListener((View.OnClickListener) variable);
            return true;
        }
        if (BR.itemDetail == variableId) {
            setItemDetail((ItemDetail) variable);
            return true;
        }
        if (BR.titleData == variableId) {
            // The generic type is erased, so at runtime this cast checks only that the value is a
            // LiveData.
            setTitleData((androidx.lifecycle.LiveData<PriceUIData>) variable);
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
