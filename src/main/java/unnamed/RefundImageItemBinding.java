/*
 * Turns a list of image URLs into a row of square thumbnails inside one container. setImageUrls
 * stores the list, marks the binding dirty and schedules a rebind; executeBindings then discards
 * all previous thumbnails and creates one ImageView per URL, loading each with Glide. The
 * container is found by id in the constructor, and a single boolean flag takes the place of a
 * dirty mask.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.fd.mod.itemdetail.R;

import java.util.List;

/**
 * A row of pictures (item_refund_image): one picture per url of the bound list, side by side.
 * Its list is the `imageUrls` variable (the list adapters hand it over as `data`).
 */
public class RefundImageItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout imageContainer;

    @Nullable
    private List<String> imageUrls;

    private boolean dirty;

    /**
     * Tags the root with this binding; if the layout has no ll_images view, findViewById returns
     * null and imageContainer is null.
     */
    public RefundImageItemBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.imageContainer = root.findViewById(R.id.ll_images);
        setRootTag(root);
    }

    @NonNull
    public static RefundImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the parent only supplies layout parameters; the view
        // is added by hand only when attachToParent is true and a parent exists.
        View root = inflater.inflate(R.layout.item_refund_image, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new RefundImageItemBinding(null, root);
    }

    @Nullable
    public List<String> getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(@Nullable List<String> imageUrls) {
        this.imageUrls = imageUrls;
        synchronized (this) {
            dirty = true;
        }
        // The thumbnails are rebuilt on the next rebind, not during this call.
        requestRebind();
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BR.data) {
            setImageUrls((List<String>) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the rebuild, so a setImageUrls call made during it marks the binding
            // dirty again.
            dirty = false;
        }
        // Old thumbnails are removed even when the new list is null, so a null list leaves the
        // container empty.
        imageContainer.removeAllViews();
        if (imageUrls == null) {
            return;
        }
        int size = imageContainer.getResources().getDimensionPixelSize(R.dimen.refund_image_size);
        for (String url : imageUrls) {
            ImageView image = new ImageView(imageContainer.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // Each thumbnail is size by size pixels with an end margin of a tenth of that: a 90 px
            // size gives a 9 px gap, and integer division drops any remainder, so 95 px also gives
            // 9.
            params.setMarginEnd(size / 10);
            imageContainer.addView(image, params);
            // Each URL, duplicates included, gets its own ImageView and its own Glide load.
            Glide.with(image).load(url).into(image);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
