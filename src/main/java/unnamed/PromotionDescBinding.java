package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.brimeto.android.model.item.PromotionDesc;
import com.fd.mod.itemdetail.R;

/**
 * A text row of the promotion dialog (item_detail_promotion_desc): the promotion's text; a tap on
 * the row opens its page. Its `data` variable takes both what the dialog hands over: the row's
 * PromotionDesc and the click handler of the row.
 */
public class PromotionDescBinding extends LayoutOnlyBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView descText;

    @Nullable
    public PromotionDesc promotionDesc;

    @Nullable
    public View.OnClickListener clickListener;

    public PromotionDescBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.rootView = root;
        this.descText = root.findViewById(R.id.tv_desc);
    }

    @Nullable
    public PromotionDesc getPromotionDesc() {
        return promotionDesc;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != BR.data) {
            return false;
        }
        if (variable instanceof View.OnClickListener) {
            clickListener = (View.OnClickListener) variable;
        } else {
            promotionDesc = (PromotionDesc) variable;
        }
        requestRebind();
        return true;
    }

    @Override
    protected void executeBindings() {
        descText.setText(promotionDesc == null ? null : promotionDesc.getDesc());
        rootView.setOnClickListener(clickListener);
    }
}
