/*
 * Wraps the content row of a note detail, which a view holder already owns. It looks up each part
 * of the row once under that row's root: the double-tap area, the author avatar and nickname, the
 * translate button, the product card container, the find and super-creation feature blocks, the
 * tip, location, publish time and warning tips. Callers read and fill these views through the
 * public final fields. bind is the only way in.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brimeto.android.R;

/**
 * View binding of item_inspired_detail_content, the note's content row (NoteDetailViewHolder): author, text and
 * product cards, feature, creation kit, location, time, warnings.
 */
public final class NoteDetailBinding implements ViewBinding {
    @NonNull public final View rootView;
    /**
     * This is a plain View, so it is typed only as far as callers need to attach touch handling.
     */
    @NonNull public final View doubleTapArea;
    @NonNull public final View avatarContainer;
    @NonNull public final ImageView avatar;
    @NonNull public final TextView tvNickname;
    @NonNull public final TextView btnTranslate;
    @NonNull public final LinearLayout productCardContainer;
    @NonNull public final View featureContainer;
    @NonNull public final View findContainer;
    @NonNull public final ImageView findIcon;
    @NonNull public final TextView tvFind;
    @NonNull public final View superContainer;
    @NonNull public final ImageView superIcon;
    @NonNull public final TextView superCreateType;
    @NonNull public final View super1stDivider;
    @NonNull public final TextView tvTip;
    @NonNull public final View locationContainer;
    @NonNull public final TextView tvAddressLine;
    @NonNull public final TextView tvPubTime;
    @NonNull public final LinearLayout warningTipsContainer;

    /**
     * The lookups run in declaration order against the one root view. Nested views, such as the
     * icon and text inside findContainer or superContainer, are found from the row root rather
     * than from their containers.
     */
    private NoteDetailBinding(@NonNull View rootView) {
        this.rootView = rootView;
        doubleTapArea = rootView.findViewById(R.id.double_tap_area);
        avatarContainer = rootView.findViewById(R.id.avatar_container);
        avatar = rootView.findViewById(R.id.avatar);
        tvNickname = rootView.findViewById(R.id.tv_nickname);
        btnTranslate = rootView.findViewById(R.id.btn_translate);
        productCardContainer = rootView.findViewById(R.id.product_card_container);
        featureContainer = rootView.findViewById(R.id.feature_container);
        findContainer = rootView.findViewById(R.id.find_container);
        findIcon = rootView.findViewById(R.id.find_icon);
        tvFind = rootView.findViewById(R.id.tv_find);
        superContainer = rootView.findViewById(R.id.super_container);
        superIcon = rootView.findViewById(R.id.super_icon);
        superCreateType = rootView.findViewById(R.id.super_create_type);
        super1stDivider = rootView.findViewById(R.id.super_1st_divider);
        tvTip = rootView.findViewById(R.id.tv_tip);
        locationContainer = rootView.findViewById(R.id.location_container);
        tvAddressLine = rootView.findViewById(R.id.tv_address_line);
        tvPubTime = rootView.findViewById(R.id.tv_pub_time);
        warningTipsContainer = rootView.findViewById(R.id.warning_tips_container);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Nothing is inflated here. The view passed in, typically a RecyclerView holder's itemView,
     * becomes rootView, and every call builds a new binding over it.
     */
    @NonNull
    public static NoteDetailBinding bind(@NonNull View view) {
        return new NoteDetailBinding(view);
    }
}
