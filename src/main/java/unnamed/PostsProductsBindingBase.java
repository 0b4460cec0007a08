/*
 * Keeps the posts and products tab labels as final fields. A subclass supplies them through the
 * constructor, after ViewDataBinding's own setup of the root and local fields.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The generated base of tab_layout_me_posts_products' binding (PostsProductsBinding): the two tab texts. */
public abstract class PostsProductsBindingBase extends ViewDataBinding {

    @NonNull
    public final TextView tvPosts;

    @NonNull
    public final TextView tvProducts;

    /**
     * The two TextViews are matched by position only. Passing them swapped compiles but labels the
     * wrong tabs.
     */
    protected PostsProductsBindingBase(Object bindingComponent, View root, int localFieldCount, TextView tvPosts,
                                       TextView tvProducts) {
        super(bindingComponent, root, localFieldCount);
        this.tvPosts = tvPosts;
        this.tvProducts = tvProducts;
    }
}
