package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base of layout activity_shop (a page frame: the content container and its back button);
 * ContentBackBinding, the app mapper's binding of that layout, extends it.
 */
public abstract class ActivityShopBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout content;

    @NonNull
    public final ImageView backButton;

    protected ActivityShopBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout content,
            ImageView backButton) {
        super(bindingComponent, root, localFieldCount);
        this.content = content;
        this.backButton = backButton;
    }
}
