package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.brimeto.android.model.item.ItemDetail;
import com.fd.mod.itemdetail.R;

/** Binding of item_item_detail_detail_faq (the item detail's FAQ section): the container of its questions and the detail shown. */
public class ItemItemDetailDetailFaqBinding extends LayoutOnlyBinding {

    @NonNull
    public final LinearLayout faqContainer;

    /** The detail whose questions the container holds. */
    @Nullable
    public ItemDetail detail;

    public ItemItemDetailDetailFaqBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.faqContainer = (LinearLayout) root.findViewById(R.id.faq_container);
    }
}
