/*
 * Binding for chat_order_sku_img_item that exposes the ivSku image and tvImgTip text found by id,
 * plus an image path setter that loads the picture with Glide. The constructor reads slots 1 and 2
 * from a three-slot mapBindings array and tags the root FrameLayout. executeBindings only clears
 * the dirty flag, so ivSku changes only when setImgPath is called.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.bumptech.glide.Glide;
import com.brimeto.android.R;

/** The binding that layout chat_order_sku_img_item builds: its views by id, nothing bound by expression. */
public class ChatOrderSkuImgItemBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 is read as the ImageView and slot 2 as the TextView; keep these numbers in step
        // with the constructor.
        sViewsWithIds.put(R.id.iv_sku, 1);
        sViewsWithIds.put(R.id.tv_img_tip, 2);
    }

    @NonNull public final ImageView ivSku;
    @NonNull public final TextView tvImgTip;

    private long dirtyFlags = -1L;

    public ChatOrderSkuImgItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ChatOrderSkuImgItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivSku = (ImageView) bindings[1];
        this.tvImgTip = (TextView) bindings[2];
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Starts a rebind cycle that, with nothing bound, just clears the flag.
        invalidateAll();
    }

    @NonNull
    public static ChatOrderSkuImgItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatOrderSkuImgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.chat_order_sku_img_item, root, attachToRoot);
    }

    public static ChatOrderSkuImgItemBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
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
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /**
     * Only returned by getImgPath; no binding step reads it.
     */
    private String imgPath;

    public String getImgPath() {
        return imgPath;
    }

    /** The sku's picture, shown in ivSku. */
    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
        // Glide clears any earlier request on ivSku before starting this one, so a reused row
        // drops the previous sku's pending load.
        Glide.with(ivSku).load(imgPath).into(ivSku);
    }
}
