/*
 * Gives the item_detail_review layout its own binding class that only passes the component and
 * root to ItemDetailCommentBinding's constructor, adding no views or variables.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_detail_review: the views of ItemDetailCommentBinding. */
public class ItemDetailReviewBinding extends ItemDetailCommentBinding {

    public ItemDetailReviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
