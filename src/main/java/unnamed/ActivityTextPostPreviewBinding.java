package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.android.view.StatusBar;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Data-binding base of activity_text_post_preview (TextPostPreviewActivity); ItemDetailBinding is its
 * binding, which hands the views in this order.
 */
public abstract class ActivityTextPostPreviewBinding extends ViewDataBinding {
    public final ConstraintLayout clContainer;
    public final ShapeableImageView ivBigPreview;
    public final ImageView psIvLeftBack;
    public final ConstraintLayout psTitleBar;
    public final TextView psTvTitle;
    public final RecyclerView rvPreview;
    public final StatusBar statusBar;
    public final TextView tvNext;

    protected ActivityTextPostPreviewBinding(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout clContainer, ShapeableImageView ivBigPreview, ImageView psIvLeftBack,
            ConstraintLayout psTitleBar, TextView psTvTitle, RecyclerView rvPreview, StatusBar statusBar,
            TextView tvNext) {
        super(bindingComponent, root, localFieldCount);
        this.clContainer = clContainer;
        this.ivBigPreview = ivBigPreview;
        this.psIvLeftBack = psIvLeftBack;
        this.psTitleBar = psTitleBar;
        this.psTvTitle = psTvTitle;
        this.rvPreview = rvPreview;
        this.statusBar = statusBar;
        this.tvNext = tvNext;
    }
}
