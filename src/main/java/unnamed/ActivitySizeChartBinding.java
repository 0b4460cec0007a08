package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brimeto.lib.view.EmptyView;

/**
 * The views of activity_size_chart (SizeChartActivity's page), in the order that its binding
 * ItemDetailBinding3 hands them on: the included chart content, the title's divider, the loading
 * view, back and title.
 */
public abstract class ActivitySizeChartBinding extends ViewDataBinding {
    @NonNull
    public final DetailPriceCellSizeChartBinding content;
    @NonNull
    public final View dividerTitle;
    @NonNull
    public final EmptyView loadingView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvTitle;

    protected ActivitySizeChartBinding(Object bindingComponent, View root, int localFieldCount,
            DetailPriceCellSizeChartBinding content, View dividerTitle, EmptyView loadingView,
            ImageView ivBack, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.content = content;
        this.dividerTitle = dividerTitle;
        this.loadingView = loadingView;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
    }
}
