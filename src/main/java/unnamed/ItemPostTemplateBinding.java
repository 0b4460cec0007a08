/*
 * Caches the views of a post template card, each looked up by id once when the binding is built.
 * inflate is the only way to build one: it passes the inflated view straight to the private
 * constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimeto.android.R;

/** View binding of item_create_post_template: a post template card (cover or video, text, tag, button). */
public final class ItemPostTemplateBinding implements ViewBinding {
    @NonNull public final View rootView;
    @NonNull public final View cardLayout;
    @NonNull public final ImageView coverImage;
    @NonNull public final FrameLayout playerContainer;
    @NonNull public final TextView contentText;
    @NonNull public final TextView tagText;
    @NonNull public final TextView buttonText;

    /**
     * Each field is whatever findViewById finds under rootView for that id, or null if there is
     * none.
     */
    private ItemPostTemplateBinding(@NonNull View rootView) {
        this.rootView = rootView;
        cardLayout = rootView.findViewById(R.id.card_layout);
        coverImage = rootView.findViewById(R.id.cover_image);
        playerContainer = rootView.findViewById(R.id.player_container);
        contentText = rootView.findViewById(R.id.content_text);
        tagText = rootView.findViewById(R.id.tag_text);
        buttonText = rootView.findViewById(R.id.button_text);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPostTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // LayoutInflater.inflate returns the parent, not the new view, when it attaches. So when
        // attachToParent is true and parent is non-null, rootView is the parent and the lookups
        // search its whole subtree.
        return new ItemPostTemplateBinding(inflater.inflate(R.layout.item_create_post_template, parent, attachToParent));
    }
}
