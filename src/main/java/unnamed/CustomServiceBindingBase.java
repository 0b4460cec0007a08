/*
 * Exposes the chat settings screen's views as fields. Three of those fields are not views: the
 * mute, pin and blacklist rows are each the nested binding of an included switch-row layout. The
 * constructor only stores what a subclass hands it. The static inflate and bind methods reach that
 * subclass through DataBindingUtil and the activity_chat_setting layout id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.imageview.ShapeableImageView;
import unnamed.ItemChatSettingSwitchRowBinding;
import com.brimeto.android.R;

/** Data binding of layout activity_chat_setting: the views its users reach by field. */
public abstract class CustomServiceBindingBase extends ViewDataBinding {
    /**
     * This is an included layout's binding, not a view, so its own fields reach the row's inner
     * views. muteRow and pinRow use the same binding type.
     */
    @NonNull public final ItemChatSettingSwitchRowBinding blacklistRow;
    @NonNull public final LinearLayout settingsContainer;
    /**
     * Typed as a plain View, so callers can change only generic properties such as visibility.
     */
    @NonNull public final View blacklistSectionGap;
    @NonNull public final ConstraintLayout headerCard;
    @NonNull public final ShapeableImageView ivAvatar;
    @NonNull public final ImageView ivBack;
    @NonNull public final ItemChatSettingSwitchRowBinding muteRow;
    @NonNull public final ItemChatSettingSwitchRowBinding pinRow;
    @NonNull public final ConstraintLayout titleBar;
    @NonNull public final TextView tvClearHistory;
    @NonNull public final TextView tvFollow;
    @NonNull public final TextView tvNickname;
    @NonNull public final TextView tvTitle;

    /**
     * ViewDataBinding sizes its table of observed fields from localFieldCount. The remaining
     * arguments must arrive in the same order as the fields they fill, because each one is stored
     * as given.
     */
    protected CustomServiceBindingBase(Object bindingComponent, View root, int localFieldCount, ItemChatSettingSwitchRowBinding blacklistRow, LinearLayout settingsContainer, View blacklistSectionGap, ConstraintLayout headerCard, ShapeableImageView ivAvatar, ImageView ivBack, ItemChatSettingSwitchRowBinding muteRow, ItemChatSettingSwitchRowBinding pinRow, ConstraintLayout titleBar, TextView tvClearHistory, TextView tvFollow, TextView tvNickname, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.blacklistRow = blacklistRow;
        this.settingsContainer = settingsContainer;
        this.blacklistSectionGap = blacklistSectionGap;
        this.headerCard = headerCard;
        this.ivAvatar = ivAvatar;
        this.ivBack = ivBack;
        this.muteRow = muteRow;
        this.pinRow = pinRow;
        this.titleBar = titleBar;
        this.tvClearHistory = tvClearHistory;
        this.tvFollow = tvFollow;
        this.tvNickname = tvNickname;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static CustomServiceBindingBase inflate(@NonNull LayoutInflater inflater) {
        // Behaves like the three-argument inflate with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomServiceBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout id selects which generated subclass DataBindingUtil builds, and the result is
        // returned as this base type.
        return DataBindingUtil.inflate(inflater, R.layout.activity_chat_setting, root, attachToRoot);
    }

    public static CustomServiceBindingBase bind(@NonNull View view) {
        // Returns null when the view is not the root of a data-binding layout.
        return DataBindingUtil.bind(view);
    }
}
