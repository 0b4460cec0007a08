/*
 * Gives the post-with-product dialog its four views: the title, the product picture, the close
 * button and the post button. They are found by id once, in the constructor. Both inflate
 * overloads return whatever binding DataBindingUtil produces for dialog_post_with_product_tips,
 * cast to this type at the call.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.fd.mod.itemdetail.R;

/** Binding of dialog_post_with_product_tips (the offer to post a note with a product): title, product picture, close and post buttons, found by id. */
public class ProductTipsBinding extends LayoutOnlyBinding {

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ImageView ivProduct;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final TextView btnPost;

    /**
     * The explicit casts fix each view's type. btnClose must be an ImageView and btnPost a
     * TextView in the layout, or construction throws ClassCastException.
     */
    public ProductTipsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.tvTitle = (TextView) root.findViewById(R.id.tv_title);
        this.ivProduct = (ImageView) root.findViewById(R.id.iv_product);
        this.btnClose = (ImageView) root.findViewById(R.id.btn_close);
        this.btnPost = (TextView) root.findViewById(R.id.btn_post);
    }

    @NonNull
    public static ProductTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and does not attach, so the caller decides where the returned root
        // goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil chooses the binding class through the app's mapper for this layout id;
        // the generic return is cast to this class here.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_post_with_product_tips, parent, attachToParent);
    }
}
