/*
 * Holds a sub-category cell's root, picture and title views, and fills them when its SearchCat
 * arrives under BR.data; any other variable id is refused.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bumptech.glide.Glide;
import com.brimeto.android.R;
import com.brimeto.android.model.category.SearchCat;

/** Binding of item_search_child: a sub-category cell of the list-style row (picture and title), bound to its category as data. */
public class ItemSearchChildBinding extends LayoutOnlyBinding {

    @NonNull
    public final View itemContainer;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final TextView tvTitle;

    @Nullable
    public SearchCat item;

    public ItemSearchChildBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // The root itself serves as the container, so no lookup is needed for it.
        this.itemContainer = root;
        this.ivImage = root.findViewById(R.id.iv_image);
        this.tvTitle = root.findViewById(R.id.tv_title);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false tells the caller that this binding does not handle the id.
        if (variableId != BR.data) return false;
        // A value that is not a SearchCat throws ClassCastException here; null passes and clears
        // the cell.
        item = (SearchCat) variable;
        tvTitle.setText(item == null ? null : item.getTitle());
        // A null category gives Glide a null model, so the placeholder is shown instead of the
        // picture a recycled cell held before.
        Glide.with(ivImage).load(item == null ? null : item.getImg()).placeholder(R.drawable.pic_default_photo).into(ivImage);
        return true;
    }
}
