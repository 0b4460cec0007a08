package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bumptech.glide.Glide;
import com.brimeto.android.R;
import com.brimeto.android.model.Banner;

/** Binding of item_banner_2 (ItemBanner2Binding): the search result's top banner, its picture loaded from the banner's img. */
public class ItemBanner2Binding2 extends ItemBanner2Binding {

    public ItemBanner2Binding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.banner_image));
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void setBanner(@Nullable Banner item) {
        mBanner = item;
        Glide.with(bannerImage).load(item == null ? null : item.img).into(bannerImage);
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
