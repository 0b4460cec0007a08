package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fd.mod.itemdetail.R;

/**
 * Binding of item_detail_snap_img_thumb, one thumbnail under SnapImageFragment's gallery: data (a
 * SnapImgThumb) shows its image and marks the selected one; handler (the adapter's click holder)
 * takes the row's clicks.
 */
public class ItemDetailSnapImgThumbBinding extends LayoutOnlyBinding {
    @NonNull
    public final ImageView thumb;

    public ItemDetailSnapImgThumbBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        thumb = root.findViewById(R.id.iv_thumb);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BR.data && variable instanceof SnapImgThumb) {
            SnapImgThumb item = (SnapImgThumb) variable;
            getRoot().setSelected(item.getSelected());
            ImageLoader2.loadImageSimple(thumb.getContext(), item.getImg(), thumb);
            return true;
        }
        if (variableId == BR.handler) {
            getRoot().setOnClickListener(variable instanceof View.OnClickListener ? (View.OnClickListener) variable : null);
            return true;
        }
        return false;
    }
}
