/*
 * Wraps a root already inflated from item_products, looks up each of its thirteen child views once
 * by id, and keeps them in final fields so the row's holder can read them without searching again.
 * The constructor is private, so bind is the only way in, and it inflates nothing. The root itself
 * is kept only so getRoot can return it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fd.mod.usersettings.R;

/** The views of a one-column goods row (item_products), found by id: picture, texts, state tags and the action panel. */
public final class ProductItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ImageView ivProduct;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvSiteDomain;
    @NonNull
    public final View viewOriginTag;
    @NonNull
    public final View viewDefaultTag;
    @NonNull
    public final View viewInvalidMask;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final ImageView ivAction;
    @NonNull
    public final View layoutAction;
    @NonNull
    public final TextView tvMoreLike;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final ImageView ivClose;

    /**
     * Every lookup runs once, here. The fields are final, so they still point at the views found
     * now even if the subtree is changed later.
     */
    private ProductItemBinding(@NonNull View rootView) {
        this.rootView = rootView;
        // Each assignment casts findViewById's generic result to the field's type. An id in the
        // layout that names a view of another type throws ClassCastException at bind time.
        this.ivProduct = rootView.findViewById(R.id.iv_product);
        this.tvTitle = rootView.findViewById(R.id.tv_title);
        this.tvPrice = rootView.findViewById(R.id.tv_price);
        this.tvSiteDomain = rootView.findViewById(R.id.tv_site_domain);
        this.viewOriginTag = rootView.findViewById(R.id.view_origin_tag);
        this.viewDefaultTag = rootView.findViewById(R.id.view_default_tag);
        this.viewInvalidMask = rootView.findViewById(R.id.view_invalid_mask);
        this.tvStatus = rootView.findViewById(R.id.tv_status);
        this.ivAction = rootView.findViewById(R.id.iv_action);
        this.layoutAction = rootView.findViewById(R.id.layout_action);
        this.tvMoreLike = rootView.findViewById(R.id.tv_more_like);
        this.tvDelete = rootView.findViewById(R.id.tv_delete);
        this.ivClose = rootView.findViewById(R.id.iv_close);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Does no work beyond the lookups in the constructor. Calling it twice on one root gives two
     * separate wrappers over the same views.
     */
    @NonNull
    public static ProductItemBinding bind(@NonNull View rootView) {
        return new ProductItemBinding(rootView);
    }
}
