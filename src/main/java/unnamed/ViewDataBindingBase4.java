package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.view.EmptyView;
import com.brimeto.android.view.RefreshHeaderView;
import com.brimeto.android.view.RefreshLayout;
import com.brimeto.android.view.nestedrv.ParentRecyclerView;
import com.google.android.material.imageview.ShapeableImageView;

/** The generated base of activity_person's binding (ProfileBinding): title bar, avatar, name, and the refreshable list. */
public abstract class ViewDataBindingBase4 extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clTitle;
    @NonNull
    public final ParentRecyclerView contentView;
    @NonNull
    public final EmptyView emptyView;
    @NonNull
    public final ShapeableImageView ivAvatar;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final RefreshHeaderView refreshHeaderView;
    @NonNull
    public final RefreshLayout refreshLayout;
    @NonNull
    public final TextView tvName;

    protected ViewDataBindingBase4(Object bindingComponent, View root, int localFieldCount, ConstraintLayout clTitle,
                                   ParentRecyclerView contentView, EmptyView emptyView, ShapeableImageView ivAvatar,
                                   ImageView ivBack, ImageView ivShare, RefreshHeaderView refreshHeaderView,
                                   RefreshLayout refreshLayout, TextView tvName) {
        super(bindingComponent, root, localFieldCount);
        this.clTitle = clTitle;
        this.contentView = contentView;
        this.emptyView = emptyView;
        this.ivAvatar = ivAvatar;
        this.ivBack = ivBack;
        this.ivShare = ivShare;
        this.refreshHeaderView = refreshHeaderView;
        this.refreshLayout = refreshLayout;
        this.tvName = tvName;
    }
}
