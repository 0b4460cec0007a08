/*
 * Abstract base binding for a home tab item that keeps the tab's image, new-tag icon, spacer and
 * emoji title as final fields. A subclass finds the views and passes them, with its local field
 * count, to the constructor. The constructor forwards the component, root and count to
 * ViewDataBinding before storing the views.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiTextView;
import androidx.legacy.widget.Space;

/** The generated base of layout_home_tab_item's binding (NewTagItemBinding): a tab's image, new tag and title. */
public abstract class NewTagItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ImageView ivNewTag;

    @NonNull
    public final Space space;

    @NonNull
    public final EmojiTextView tvTitle;

    protected NewTagItemBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivImage,
                                    ImageView ivNewTag, Space space, EmojiTextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.ivImage = ivImage;
        this.ivNewTag = ivNewTag;
        this.space = space;
        this.tvTitle = tvTitle;
    }
}
