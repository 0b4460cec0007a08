package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.brimeto.android.R;

/**
 * The views of layout_covered_fd_player that ItemDetailPlayerView reads: the cover and its overlay, the logo, the
 * discount tag and the bottom tag row. The item detail mapper's binding of that layout extends it.
 */
public class ItemDetailPlayerBinding extends LayoutOnlyBinding {
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final View coverLayout;
    @NonNull
    public final View coverOverlay;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final ImageView ivDiscountTag;
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final ImageView ivPic;
    @NonNull
    public final TextView tvText;
    @NonNull
    public final ImageView imgPicTag;

    public ItemDetailPlayerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        ivCover = root.findViewById(R.id.iv_cover);
        coverLayout = root.findViewById(R.id.cover_layout);
        coverOverlay = root.findViewById(R.id.cover_overlay);
        ivLogo = root.findViewById(R.id.iv_logo);
        ivDiscountTag = root.findViewById(R.id.iv_discount_tag);
        clRoot = root.findViewById(R.id.cl_root);
        ivPic = root.findViewById(R.id.iv_pic);
        tvText = root.findViewById(R.id.tv_text);
        imgPicTag = root.findViewById(R.id.img_pic_tag);
    }
}
