/*
 * Finds the asset list page's views by id once, at construction. The title bar gets its own
 * TitleCommonBinding on the included view, so its views are reached through includedContent.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.fd.mod.refund.R;

/** Binding of layout activity_refund_asset_list: the title bar (include included_content) and the list. */
public class RefundAssetListBinding extends LayoutOnlyBinding {

    @NonNull
    public final TitleCommonBinding includedContent;

    @NonNull
    public final RecyclerView recyclerView;

    public RefundAssetListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // The included view is wrapped as a separate binding before the list is looked up.
        includedContent = TitleCommonBinding.bind(root.findViewById(R.id.included_content));
        recyclerView = root.findViewById(R.id.recycler_view);
    }
}
