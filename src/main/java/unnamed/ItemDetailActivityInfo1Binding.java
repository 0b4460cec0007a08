/*
 * Binds the type 1 time-limited sale row: setters store the item detail or the click listener, set
 * pendingBindings and ask for a rebind. executeBindings then loads the activity's img1 into the
 * image view and puts the click listener on the row's root. setVariable routes only these two
 * variables.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.brimeto.android.model.ItemDetailInfo;
import com.brimeto.android.view.CountdownTimeView;
import com.fd.mod.itemdetail.R;

/**
 * Binding of item_detail_activity_info1 (the time-limited sale row of the item detail, type 1): its views found by id; the
 * sale's picture (activity_info.img1) and the row's click listener are bound from the variables.
 */
public class ItemDetailActivityInfo1Binding extends ItemDetailActivityInfoBinding {

    /**
     * True from construction or any setter until executeBindings runs.
     */
    private boolean pendingBindings;

    public ItemDetailActivityInfo1Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0, (ImageView) root.findViewById(R.id.box_festival_bar),
                (CountdownTimeView) root.findViewById(R.id.festival_countdown_view),
                root.findViewById(R.id.line_festival), root.findViewById(R.id.v_festival));
        // The tag that the mapper matched is cleared, as generated bindings do.
        root.setTag(null);
        setRootTag(root);
        // Makes the first frame bind, with both variables still null.
        invalidateAll();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        pendingBindings = true;
        requestRebind();
    }

    @Override
    public void setItemDetail(@Nullable ItemDetailInfo itemDetail) {
        this.itemDetail = itemDetail;
        // Tells property observers of this binding that itemDetail changed before the views are
        // rebound.
        notifyPropertyChanged(BR.itemDetail);
        pendingBindings = true;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than itemDetail and clickListener returns false.
        if (BR.itemDetail == variableId) {
            setItemDetail((ItemDetailInfo) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // Cleared first, so a setter called during binding marks the binding dirty again.
        pendingBindings = false;
        // A null item detail or a null activity_info leaves a null URL for the image.
        ItemDetailInfo.ActivityInfo info = itemDetail != null ? itemDetail.activity_info : null;
        BindingAdapters.bindImage(imageView, info != null ? info.img1 : null, null, null, null, null, null, null,
                null, null, null, null, null, null);
        // A null listener replaces any listener set earlier.
        getRoot().setOnClickListener(clickListener);
    }

    @Override
    public void invalidateAll() {
        pendingBindings = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports the flag without a lock.
        return pendingBindings;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
