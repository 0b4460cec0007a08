package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fd.mod.itemdetail.R;

/**
 * The title row of the promotion dialog (item_promotion_title): the section's title, and the row
 * (fl_root) that opens the promotion's page. Its `data` variable takes both what the dialog hands
 * over: the row's title and the click handler of the row.
 */
public class PromotionHeaderBinding extends LayoutOnlyBinding {
    @NonNull
    public final View flRoot;

    @NonNull
    public final TextView titleText;

    @Nullable
    public UiActTitle actTitle;

    @Nullable
    public View.OnClickListener clickListener;

    public PromotionHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.flRoot = root.findViewById(R.id.fl_root);
        this.titleText = root.findViewById(R.id.tv_title);
    }

    @Nullable
    public UiActTitle getActTitle() {
        return actTitle;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != BR.data) {
            return false;
        }
        if (variable instanceof View.OnClickListener) {
            clickListener = (View.OnClickListener) variable;
        } else {
            actTitle = (UiActTitle) variable;
        }
        requestRebind();
        return true;
    }

    @Override
    protected void executeBindings() {
        titleText.setText(actTitle == null ? null : actTitle.getTitle());
        flRoot.setOnClickListener(clickListener);
    }
}
