/*
 * Declares the photo binding's image view and its one bound value, the photo, which only the
 * subclass's setPhoto fills and getPhoto reads back. inflate builds the layout with no parent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.model.comment.UICommentPhoto;

/**
 * Data-binding base of layout item_comment_list_photo (one photo of a review: the picture, bound to a
 * UICommentPhoto); CommentPhotoBinding is its binding.
 */
public abstract class BaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    /**
     * This stays null until setPhoto runs, and it may be set back to null.
     */
    @Nullable
    protected UICommentPhoto photo;

    protected BaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }

    public abstract void setPhoto(@Nullable UICommentPhoto photo);

    @Nullable
    public UICommentPhoto getPhoto() {
        return photo;
    }

    @NonNull
    public static BaseBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attachToRoot false, the view is not added anywhere and gets no parent
        // layout params. The caller must attach it.
        return DataBindingUtil.inflate(inflater, com.fd.mod.itemdetail.R.layout.item_comment_list_photo, null, false);
    }
}
