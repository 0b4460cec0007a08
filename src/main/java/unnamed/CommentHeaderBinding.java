/*
 * Finds the reviewer header's views once in the constructor. setInfo keeps the review it is given
 * for getInfo and fills in the name and the round avatar from the review's user info. setInfo only
 * looks up the level icon, its layout and the tag flexbox, and never changes them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bumptech.glide.Glide;
import com.brimeto.android.model.comment.CommentDetailInfo;
import com.brimeto.android.model.comment.UserInfoDTO;
import com.fd.mod.itemdetail.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * The reviewer's row above a review (cell_comment_user_info): avatar, name, level icon and the review's tags, filled
 * from the review given to setInfo.
 */
public class CommentHeaderBinding extends LayoutOnlyBinding {

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView userName;

    @NonNull
    public final View levelIconLayout;

    @NonNull
    public final ImageView levelIcon;

    @NonNull
    public final FlexboxLayout tagFlexbox;

    /**
     * The review last passed to setInfo. It is null before the first call and after setInfo(null).
     */
    @Nullable
    private CommentDetailInfo info;

    public CommentHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.avatar = root.findViewById(R.id.iv_avatar);
        this.userName = root.findViewById(R.id.tv_user_name);
        this.levelIconLayout = root.findViewById(R.id.level_icon_layout);
        this.levelIcon = root.findViewById(R.id.iv_level_icon);
        this.tagFlexbox = root.findViewById(R.id.tag_flexbox);
    }

    public void setInfo(@Nullable CommentDetailInfo info) {
        this.info = info;
        // A null review, or a review with no user info, clears the name and gives Glide a null
        // model. A reused header then keeps nothing of the previous reviewer's name.
        UserInfoDTO user = info == null ? null : info.userInfoDTO;
        userName.setText(user == null ? null : user.userName);
        // Glide.with(avatar) ties the request to the lifecycle that hosts the view. circleCrop
        // crops the loaded image to a circle before it is set.
        Glide.with(avatar).load(user == null ? null : user.avatar).circleCrop().into(avatar);
    }

    @Nullable
    public CommentDetailInfo getInfo() {
        return info;
    }
}
