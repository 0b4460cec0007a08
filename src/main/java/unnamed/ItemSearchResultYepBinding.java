package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fd.mod.search.R;

/** Binding of item_search_result_yep (one result card of the Yep search): the views its adapter fills, found by id. */
public class ItemSearchResultYepBinding extends LayoutOnlyBinding {

    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView price;

    public ItemSearchResultYepBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.image = root.findViewById(R.id.iv_image);
        this.title = root.findViewById(R.id.tv_title);
        this.price = root.findViewById(R.id.tv_price);
    }
}
