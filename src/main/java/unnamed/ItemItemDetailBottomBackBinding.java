package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fd.mod.itemdetail.R;

/** Binding of item_item_detail_bottom_back (the "back" row after the wall): its image and label found by id; the row's value is the wall's load state. */
public class ItemItemDetailBottomBackBinding extends LayoutOnlyBinding {

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final TextView backLabel;

    @Nullable
    public SealedState state;

    public ItemItemDetailBottomBackBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.backImage = (ImageView) root.findViewById(R.id.iv_back_gif);
        this.backLabel = (TextView) root.findViewById(R.id.tv_back_label);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != BR.data) {
            return false;
        }
        state = (SealedState) variable;
        return true;
    }
}
