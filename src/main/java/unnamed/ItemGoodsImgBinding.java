package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fd.mod.itemdetail.R;

/** Binding of item_outside_goods_img (a goods picture page of the banner): its image, found by id. */
public class ItemGoodsImgBinding extends LayoutOnlyBinding {

    @NonNull
    public final ImageView image;

    public ItemGoodsImgBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.image = root.findViewById(R.id.image);
    }
}
