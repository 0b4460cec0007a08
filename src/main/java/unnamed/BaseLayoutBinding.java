/*
 * Holds the fifteen view references of the comment page layout: ConstraintLayout containers, a
 * RecyclerView with an EmptyView, a RefreshLayout with its header, an EmojiEditText with image
 * buttons, a StatusBar and a TitleToolBar. It declares no variables and no inflate or bind
 * helpers, so a binding exists only through a concrete subclass that calls the protected
 * constructor.
 */
package unnamed;

import android.view.View;

import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiEditText;
import androidx.recyclerview.widget.RecyclerView;
import com.brimeto.android.view.RefreshHeaderView;
import com.brimeto.android.view.RefreshLayout;
import com.brimeto.android.view.StatusBar;
import com.brimeto.lib.view.EmptyView;
import com.fd.common.view.TitleToolBar;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of CommentPageBinding's layout, in the order its constructor hands them on.
 */
public abstract class BaseLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnSent;

    @NonNull
    public final ConstraintLayout clEtInput;

    @NonNull
    public final ConstraintLayout clTop;

    @NonNull
    public final RecyclerView contentView;

    @NonNull
    public final EmptyView emptyView;

    /**
     * An EmojiEditText rather than a plain EditText, so input goes through the androidx emoji
     * library's text processing.
     */
    @NonNull
    public final EmojiEditText etInput;

    @NonNull
    public final ShapeableImageView ivCommentPic;

    @NonNull
    public final ImageView ivDeleteInputPic;

    @NonNull
    public final ImageView ivInputPic;

    @NonNull
    public final ConstraintLayout llCommentPic;

    @NonNull
    public final LinearLayout llInputEmoji;

    /**
     * The refresh header and the refresh layout are separate references, both taken from the same
     * inflated tree.
     */
    @NonNull
    public final RefreshHeaderView refreshHeaderView;

    @NonNull
    public final RefreshLayout refreshLayout;

    @NonNull
    public final StatusBar statusBar;

    @NonNull
    public final TitleToolBar titleToolBar;

    /**
     * Each argument goes into the final field of the same name; the concrete binding must pass all
     * fifteen in this order.
     */
    protected BaseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView btnSent,
            ConstraintLayout clEtInput,
            ConstraintLayout clTop,
            RecyclerView contentView,
            EmptyView emptyView,
            EmojiEditText etInput,
            ShapeableImageView ivCommentPic,
            ImageView ivDeleteInputPic,
            ImageView ivInputPic,
            ConstraintLayout llCommentPic,
            LinearLayout llInputEmoji,
            RefreshHeaderView refreshHeaderView,
            RefreshLayout refreshLayout,
            StatusBar statusBar,
            TitleToolBar titleToolBar) {
        // Must run first, because ViewDataBinding keeps the root and the component.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSent = btnSent;
        this.clEtInput = clEtInput;
        this.clTop = clTop;
        this.contentView = contentView;
        this.emptyView = emptyView;
        this.etInput = etInput;
        this.ivCommentPic = ivCommentPic;
        this.ivDeleteInputPic = ivDeleteInputPic;
        this.ivInputPic = ivInputPic;
        this.llCommentPic = llCommentPic;
        this.llInputEmoji = llInputEmoji;
        this.refreshHeaderView = refreshHeaderView;
        this.refreshLayout = refreshLayout;
        this.statusBar = statusBar;
        this.titleToolBar = titleToolBar;
    }
}
