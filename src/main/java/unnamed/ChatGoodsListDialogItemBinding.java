/*
 * Binding for chat_goods_list_dialog_item that exposes six views found by id as public fields,
 * plus an image path setter that loads through Glide. The constructor takes the slot array from
 * mapBindings, assigns fields from slots 1 to 6, tags the root and marks itself dirty.
 * executeBindings only clears that flag, since no expression binds data. The picture is therefore
 * set only by calling setImagePath, never by a rebind.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bumptech.glide.Glide;
import com.brimeto.android.R;

/** The binding that layout chat_goods_list_dialog_item builds: its views by id, nothing bound by expression. */
public class ChatGoodsListDialogItemBinding extends ViewDataBinding {
    /**
     * Slot numbers must match the indices the constructor reads, e.g. R.id.tag_container goes to
     * slot 6 as a LinearLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cb_select, 1);
        sViewsWithIds.put(R.id.iv_image, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_price, 4);
        sViewsWithIds.put(R.id.tv_tip, 5);
        sViewsWithIds.put(R.id.tag_container, 6);
    }

    @NonNull public final CheckBox checkBox;
    @NonNull public final ImageView image;
    @NonNull public final TextView titleText;
    @NonNull public final TextView priceText;
    @NonNull public final TextView tipText;
    @NonNull public final LinearLayout tagContainer;

    /**
     * Starts as -1 (all bits) and is narrowed to 1 by the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    public ChatGoodsListDialogItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ChatGoodsListDialogItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.checkBox = (CheckBox) bindings[1];
        this.image = (ImageView) bindings[2];
        this.titleText = (TextView) bindings[3];
        this.priceText = (TextView) bindings[4];
        this.tipText = (TextView) bindings[5];
        this.tagContainer = (LinearLayout) bindings[6];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ChatGoodsListDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatGoodsListDialogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The generic result is cast to this type, so the layout id must map to this binding class
        // or the cast fails.
        return DataBindingUtil.inflate(inflater, R.layout.chat_goods_list_dialog_item, root, attachToRoot);
    }

    public static ChatGoodsListDialogItemBinding bind(@NonNull View view) {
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
     * Kept only so getImagePath can return the last value given; executeBindings never reads it.
     */
    private String imagePath;

    public String getImagePath() {
        return imagePath;
    }

    /** The item's picture, shown in image. */
    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
        // Glide ties the request to the view and replaces any earlier load into it, so a reused
        // row shows the newest path.
        Glide.with(image).load(imagePath).into(image);
    }
}
