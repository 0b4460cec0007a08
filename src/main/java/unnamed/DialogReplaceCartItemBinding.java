package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.brimeto.android.model.AddToCartData;
import com.brimeto.android.ui.trade.model.ReplaceableInfo;
import com.fd.mod.itemdetail.R;

/**
 * Binding of dialog_replace_cart_item (the cart is full of this kind of item: replace one?): the question, the reason
 * and the two buttons, found by id; the question and reason come from the replaceable item of the data set.
 */
public class DialogReplaceCartItemBinding extends LayoutOnlyBinding {

    @NonNull
    public final TextView askText;

    @NonNull
    public final TextView reasonText;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView confirmButton;

    @Nullable
    private AddToCartData addToCartData;

    public DialogReplaceCartItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.askText = (TextView) root.findViewById(R.id.tv_replace_ask);
        this.reasonText = (TextView) root.findViewById(R.id.tv_replace_reason);
        this.cancelButton = (TextView) root.findViewById(R.id.tv_replace_cancel);
        this.confirmButton = (TextView) root.findViewById(R.id.tv_replace_confirm);
    }

    @Nullable
    public AddToCartData getAddToCartData() {
        return addToCartData;
    }

    public void setAddToCartData(@Nullable AddToCartData data) {
        addToCartData = data;
        ReplaceableInfo replaceable = data == null ? null : data.replaceable;
        askText.setText(replaceable == null ? null : replaceable.getNewAsk());
        reasonText.setText(replaceable == null ? null : replaceable.getNewReason());
    }
}
