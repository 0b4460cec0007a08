/*
 * Finds four views of item_refund_detail_assets by id and holds a RefundDetail. setDetail only
 * stores the detail and updates no view, so callers fill the asset group, button and refund list
 * themselves.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.fd.mod.refund.model.RefundDetail;

import com.fd.mod.refund.R;

/** Binding of layout item_refund_detail_assets: the views its users read, found by id, and its variables. */
public class RefundDetailBinding2 extends LayoutOnlyBinding {

    @NonNull
    public final LinearLayout assetGroup;

    @NonNull
    public final TextView assetButton;

    @NonNull
    public final LinearLayout refundSection;

    @NonNull
    public final LinearLayout refundList;

    @Nullable
    private RefundDetail mDetail;

    /**
     * Each view is looked up once and stored without checks; an id missing from the layout leaves
     * that field null.
     */
    public RefundDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.assetGroup = root.findViewById(R.id.asset_group);
        this.assetButton = root.findViewById(R.id.tv_asset_more);
        this.refundSection = root.findViewById(R.id.refund_section);
        this.refundList = root.findViewById(R.id.ll_refund_list);
    }

    /**
     * Only stores the value; nothing here reads it apart from getDetail.
     */
    public void setDetail(@Nullable RefundDetail v) {
        mDetail = v;
    }

    @Nullable
    public RefundDetail getDetail() {
        return mDetail;
    }

    @NonNull
    public static RefundDetailBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the root can be returned; attachToParent true with a null parent
        // throws a NullPointerException.
        View root = inflater.inflate(R.layout.item_refund_detail_assets, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new RefundDetailBinding2(null, root);
    }

    @NonNull
    public static RefundDetailBinding2 bind(@NonNull View root) {
        return new RefundDetailBinding2(null, root);
    }
}
