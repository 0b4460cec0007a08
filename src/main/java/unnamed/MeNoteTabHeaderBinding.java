package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brimeto.android.R;

/** Binding of layout_me_note_tab_header (the posts / products switch above a Me tab's list, with the saved tab's create-collection button): its views are found by id. */
public final class MeNoteTabHeaderBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView tvPosts;

    @NonNull
    public final TextView tvProducts;

    @NonNull
    public final ImageView ivCreateCollection;

    private MeNoteTabHeaderBinding(@NonNull View rootView) {
        this.rootView = rootView;
        tvPosts = rootView.findViewById(R.id.tv_posts);
        tvProducts = rootView.findViewById(R.id.tv_products);
        ivCreateCollection = rootView.findViewById(R.id.iv_create_collection);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MeNoteTabHeaderBinding bind(@NonNull View rootView) {
        return new MeNoteTabHeaderBinding(rootView);
    }
}
