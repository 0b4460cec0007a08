/*
 * Binding for one contact row of the shop card. It finds the icon and the text by id when
 * constructed and creates its layout through DataBindingUtil.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.fd.mod.itemdetail.R;

/** Binding of shop_contact_info_item, one contact row of the shop card (its icon and text, found by id). */
public class ShopContactInfoItemBinding extends LayoutOnlyBinding {
    @NonNull public final ImageView icon;
    @NonNull public final TextView text;

    public ShopContactInfoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // Both lookups run over the root's subtree; the field types assume the ids name an
        // ImageView and a TextView.
        icon = root.findViewById(R.id.iv_contact_icon);
        text = root.findViewById(R.id.tv_contact_text);
    }

    @NonNull
    public static ShopContactInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the row's layout_ attributes apply only once the caller adds it;
        // the generic return supplies the cast.
        return DataBindingUtil.inflate(inflater, R.layout.shop_contact_info_item, null, false);
    }
}
