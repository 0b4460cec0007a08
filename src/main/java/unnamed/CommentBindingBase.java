/*
 * Abstract data binding that keeps seventeen views of its layout in final fields. It finds nothing
 * itself: a subclass supplies every view to the constructor, which passes the binding component,
 * root and local field count to ViewDataBinding before assigning the fields.
 */
package unnamed;

import android.view.View;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiEditText;
import androidx.recyclerview.widget.RecyclerView;
import com.brimeto.lib.view.EmptyView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of CommentListBinding's layout, in the order its constructor hands them on.
 */
public abstract class CommentBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView btnBottomWriteComment;

    @NonNull
    public final ImageView btnSent;

    @NonNull
    public final ConstraintLayout clBottomBtn;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final ConstraintLayout clEtInput;

    @NonNull
    public final EmptyView emptyView;

    /**
     * EmojiEditText, from androidx.emoji, extends the platform EditText, so EditText calls work on
     * it directly.
     */
    @NonNull
    public final EmojiEditText etInput;

    @NonNull
    public final ImageView ivBottomInputPic;

    @NonNull
    public final ImageView ivClose;

    /**
     * A ShapeableImageView from the Material library, an ImageView subclass whose shape can be set
     * in code.
     */
    @NonNull
    public final ShapeableImageView ivCommentPic;

    @NonNull
    public final ImageView ivDeleteInputPic;

    @NonNull
    public final ImageView ivInputPic;

    /**
     * Typed ConstraintLayout despite its ll prefix, so casting it to LinearLayout would throw
     * ClassCastException.
     */
    @NonNull
    public final ConstraintLayout llCommentPic;

    @NonNull
    public final LinearLayout llInputEmoji;

    @NonNull
    public final RecyclerView rvCommentList;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only a View, so nothing text-specific can be called on it without a cast.
     */
    @NonNull
    public final View tvTitleDiver;

    /**
     * Arguments are positional: five are ImageView and four are ConstraintLayout, so swapping two
     * of the same type compiles yet stores the wrong views. Keep this order in step with the
     * subclass's call.
     */
    protected CommentBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            TextView btnBottomWriteComment,
            ImageView btnSent,
            ConstraintLayout clBottomBtn,
            ConstraintLayout clContent,
            ConstraintLayout clEtInput,
            EmptyView emptyView,
            EmojiEditText etInput,
            ImageView ivBottomInputPic,
            ImageView ivClose,
            ShapeableImageView ivCommentPic,
            ImageView ivDeleteInputPic,
            ImageView ivInputPic,
            ConstraintLayout llCommentPic,
            LinearLayout llInputEmoji,
            RecyclerView rvCommentList,
            TextView tvTitle,
            View tvTitleDiver) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBottomWriteComment = btnBottomWriteComment;
        this.btnSent = btnSent;
        this.clBottomBtn = clBottomBtn;
        this.clContent = clContent;
        this.clEtInput = clEtInput;
        this.emptyView = emptyView;
        this.etInput = etInput;
        this.ivBottomInputPic = ivBottomInputPic;
        this.ivClose = ivClose;
        this.ivCommentPic = ivCommentPic;
        this.ivDeleteInputPic = ivDeleteInputPic;
        this.ivInputPic = ivInputPic;
        this.llCommentPic = llCommentPic;
        this.llInputEmoji = llInputEmoji;
        this.rvCommentList = rvCommentList;
        this.tvTitle = tvTitle;
        this.tvTitleDiver = tvTitleDiver;
    }
}
