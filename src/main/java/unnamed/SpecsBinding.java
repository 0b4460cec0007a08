/*
 * Holds the sheet's three views, each looked up once by id in the constructor. inflate returns
 * whatever binding DataBindingUtil produces for the dialog_detail_all_specs layout. The
 * single-argument form creates the view without a parent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.fd.mod.itemdetail.R;

/** Binding of dialog_detail_all_specs (the item's specifications sheet): its list, content panel and close button, found by id. */
public class SpecsBinding extends LayoutOnlyBinding {

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final RecyclerView specsList;

    public SpecsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // findViewById returns null for an absent id, so the @NonNull fields hold only while the
        // layout keeps all three ids.
        this.contentLayout = (LinearLayout) root.findViewById(R.id.content_layout);
        this.closeButton = (ImageView) root.findViewById(R.id.iv_close);
        this.specsList = (RecyclerView) root.findViewById(R.id.rv_specs);
    }

    @NonNull
    public static SpecsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attachToParent false, the inflated root is returned unattached and
        // the caller decides where it goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpecsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_detail_all_specs, parent, attachToParent);
    }
}
