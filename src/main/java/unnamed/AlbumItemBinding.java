/*
 * Binds an album card layout by hand. The constructor finds each of the seven views by id. inflate
 * and bind both build a new instance directly instead of asking the data binding runtime. Every
 * data binding hook is empty, so the fields are plain references that callers fill themselves.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** Binding (views found by id, no mapper entry) of item_feed_collection_album (an album card of the saved tab: three covers, title, count, private badge). */
public class AlbumItemBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View cardLayout;

    @NonNull
    public final android.widget.ImageView coverImage1;

    @NonNull
    public final android.widget.ImageView coverImage2;

    @NonNull
    public final android.widget.ImageView coverImage3;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView totalText;

    @NonNull
    public final android.widget.ImageView badgeImage;

    public AlbumItemBinding(@Nullable Object component, @NonNull View root) {
        super(component, root, 0);
        this.cardLayout = root.findViewById(com.brimeto.android.R.id.card_layout);
        this.coverImage1 = root.findViewById(com.brimeto.android.R.id.cover_image_1);
        this.coverImage2 = root.findViewById(com.brimeto.android.R.id.cover_image_2);
        this.coverImage3 = root.findViewById(com.brimeto.android.R.id.cover_image_3);
        this.titleText = root.findViewById(com.brimeto.android.R.id.title_text);
        this.totalText = root.findViewById(com.brimeto.android.R.id.total_text);
        this.badgeImage = root.findViewById(com.brimeto.android.R.id.badge_image);
        // Tagging the root lets DataBindingUtil.getBinding on this view return this instance.
        setRootTag(root);
    }

    @NonNull
    public static AlbumItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so parent only supplies layout params. The root
        // is then added by hand when asked.
        View root = inflater.inflate(com.brimeto.android.R.layout.item_feed_collection_album, parent, false);
        if (attachToParent) {
            // parent must be non-null here: with attachToParent true and a null parent, this line
            // throws NullPointerException.
            parent.addView(root);
        }
        return new AlbumItemBinding(null, root);
    }

    @NonNull
    public static AlbumItemBinding bind(@NonNull View view) {
        // Wraps any view without checking which layout it came from. Ids missing from it leave the
        // matching fields null.
        return new AlbumItemBinding(null, view);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
