/*
 * Fills one asset list row by hand instead of through binding expressions. The constructor finds
 * the row's views and passes them to the base, and setAsset writes the refund number, total and
 * time straight into the text views. The other ViewDataBinding hooks do nothing or return false,
 * so setting a variable by id, pending bindings and field changes leave the views as they are;
 * only setAsset changes them.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fd.mod.refund.R;
import com.fd.mod.refund.model.RefundAssetDetailDTO;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** Binding of layout layout_asset_list_item: one refund of the asset list with its number, time and total; the pay tools go in container. */
public class RefundAssetListItemBindingImpl extends RefundAssetListItemBinding {

    public RefundAssetListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 declares no observable local fields, which matches onFieldChange never reacting.
        // Each view is cast to the type the base expects, so a different view type under one of
        // these ids throws a ClassCastException here.
        super(bindingComponent, root, 0, root.findViewById(R.id.top_divider), root.findViewById(R.id.bottom_divider),
                (LinearLayout) root.findViewById(R.id.container), (TextView) root.findViewById(R.id.title_view),
                (TextView) root.findViewById(R.id.subtitle_view), (TextView) root.findViewById(R.id.value_view),
                (TextView) root.findViewById(R.id.amount_view), (TextView) root.findViewById(R.id.status_view),
                (TextView) root.findViewById(R.id.hint_view));
        // Clears any tag on the root, then setRootTag stores this binding on it, so the root can
        // be mapped back to this binding.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void setAsset(@Nullable RefundAssetDetailDTO asset) {
        mAsset = asset;
        // A null asset is stored, but the views keep the previous row's text.
        if (asset != null) {
            valueView.setText(asset.getRefundNo());
            // A null total or null time sets the field to null instead of leaving stale text.
            amountView.setText(asset.getTotal() == null ? null : asset.getTotal().getDisplayWithCur());
            // Locale.ENGLISH fixes the digits and separators whatever the device locale; the time
            // is shown in the device's default time zone.
            subtitleView.setText(asset.getRefundTime() == null ? null
                    : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(asset.getRefundTime()));
        }
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every variable id, so setting a variable by id changes nothing.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
