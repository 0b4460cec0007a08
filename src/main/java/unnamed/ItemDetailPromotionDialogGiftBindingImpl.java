/*
 * Gift row binding for the promotion dialog. Both setters store their value and request a rebind.
 * setVariable picks the target by id and, for the shared data id, by the value's type.
 * executeBindings then writes the gift's text, loads its picture with Glide when a gift is set,
 * and puts the listener on the root layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.brimeto.android.model.item.FreeGift;
import com.bumptech.glide.Glide;
import com.fd.mod.itemdetail.ItemDetailResources;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.fd.mod.itemdetail.R;

/** Binding of item_detail_promotion_dialog_gift: the views of ItemDetailPromotionDialogGiftBinding found by id; its variables are stored as they are set. */
public class ItemDetailPromotionDialogGiftBindingImpl extends ItemDetailPromotionDialogGiftBinding {

    public ItemDetailPromotionDialogGiftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                (ConstraintLayout) root.findViewById(R.id.root_layout),
                (ImageView) root.findViewById(R.id.gift_image),
                (ImageView) root.findViewById(R.id.close_image),
                (TextView) root.findViewById(R.id.title_text));
        // The tag that the mapper matched is cleared, as generated bindings do.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        requestRebind();
    }

    @Override
    public void setFreeGift(@Nullable FreeGift freeGift) {
        this.freeGift = freeGift;
        requestRebind();
    }

    // The promotion dialog hands both the row's gift and its click handler over as `data`.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // A listener sent as data goes to setClickListener. Anything else sent as data, including
        // null, falls through to setFreeGift, so a value of another type throws ClassCastException
        // there.
        if (BR.clickListener == variableId || (BR.data == variableId && variable instanceof View.OnClickListener)) {
            setClickListener((View.OnClickListener) variable);
            return true;
        }
        if (BR.data == variableId) {
            setFreeGift((FreeGift) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        titleText.setText(freeGift == null ? null : freeGift.getText());
        // With no gift, no load happens, so the image keeps whatever it last showed while the
        // title is cleared.
        if (freeGift != null) {
            Glide.with(giftImage).load(freeGift.getPicurl()).into(giftImage);
        }
        // Set on every pass, so a null listener removes the previous one.
        rootLayout.setOnClickListener(clickListener);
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
