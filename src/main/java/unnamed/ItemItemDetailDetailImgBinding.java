package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.fd.mod.itemdetail.R;

/**
 * Binding of item_item_detail_detail_img (one picture of the item detail's description): the image view found by id;
 * the row's value (the DescImage) is loaded into it, reporting to requestListener, and loaded records that it showed.
 */
public class ItemItemDetailDetailImgBinding extends LayoutOnlyBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ObservableBoolean loaded = new ObservableBoolean(false);

    /** The picture shown, the row's data. */
    @Nullable
    public DescImage image;

    @Nullable
    public RequestListener<Drawable> requestListener;

    public ItemItemDetailDetailImgBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.imageView = (ImageView) root.findViewById(R.id.iv_detail_img);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != BR.data) {
            return false;
        }
        image = (DescImage) variable;
        loaded.set(false);
        if (image != null) {
            Glide.with(imageView).load(image.getUrl()).listener(requestListener).into(imageView);
        }
        return true;
    }
}
