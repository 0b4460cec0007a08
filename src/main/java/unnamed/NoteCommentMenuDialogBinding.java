/*
 * Declares typed fields for a comment menu dialog layout: three dividers, four linear containers
 * and a confirm text. Each static bind and inflate overload passes this layout's id and a binding
 * component to the data binding base class. The short forms supply DataBindingUtil's default
 * component. The returned binding is cast to this abstract type.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fd.mod.itemdetail.R;
import androidx.annotation.Nullable;

public abstract class NoteCommentMenuDialogBinding extends androidx.databinding.ViewDataBinding {

    @NonNull

    public final LinearLayout actionContainer;

    @NonNull

    public final TextView confirmText;

    @NonNull

    public final LinearLayout contentContainer;

    @NonNull

    public final View dividerBottom;

    @NonNull

    public final View dividerMiddle;

    @NonNull

    public final View dividerTop;

    @NonNull

    public final LinearLayout footerContainer;

    @NonNull

    public final LinearLayout menuContainer;

    /**
     * The local field count goes to the base class unchanged. The view arguments arrive in a
     * different order from the field declarations and are stored one to one.
     */
    public NoteCommentMenuDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View dividerTop
        , View dividerMiddle
        , View dividerBottom
        , LinearLayout menuContainer
        , LinearLayout actionContainer
        , LinearLayout contentContainer
        , LinearLayout footerContainer
        , TextView confirmText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerTop = dividerTop;
        this.dividerMiddle = dividerMiddle;
        this.dividerBottom = dividerBottom;
        this.menuContainer = menuContainer;
        this.actionContainer = actionContainer;
        this.contentContainer = contentContainer;
        this.footerContainer = footerContainer;
        this.confirmText = confirmText;
    }

    /**
     * Takes a view already inflated from this layout and passes the layout id so the base class
     * can build the binding.
     */
    public static NoteCommentMenuDialogBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NoteCommentMenuDialogBinding bind(@NonNull View root,
        @Nullable Object bindingComponent) {
        return (NoteCommentMenuDialogBinding)bind(bindingComponent, root, R.layout.note_comment_menu_dialog);
    }

    @NonNull
    public static NoteCommentMenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NoteCommentMenuDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // The new view is added to root only when attachToRoot is true; otherwise root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NoteCommentMenuDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (NoteCommentMenuDialogBinding)inflateInternal(inflater, R.layout.note_comment_menu_dialog, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static NoteCommentMenuDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Passes no parent and no attach, so the root view gets no layout parameters from a
        // parent.
        return (NoteCommentMenuDialogBinding)inflateInternal(inflater, R.layout.note_comment_menu_dialog, null, false, bindingComponent);
    }
}
