/*
 * Data binding for a comment detail layout with a root ConstraintLayout, two TextViews and an
 * included cell_comment_user_info header binding. setInfo sets a dirty bit and requests a rebind.
 * executeBindings takes the flags and clears them under the lock, then pushes the info to the
 * header, toggles the content view and sets the joined tag text. Invalidation, pending-binding
 * checks and the lifecycle owner are also passed down to the included header binding.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brimeto.android.model.comment.CommentDetailInfo;

import java.util.List;

public class CommentDetailBinding extends BaseCommentDetailBinding {

    @Nullable2
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;

    @Nullable2
    public static final SparseIntArray INCLUDED_IDS;

    static {
        // There are four bound views; the include sits inside the view at index 0 (the root
        // layout) and its binding goes into bindings slot 3.
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(4);
        INCLUDED_LAYOUTS.setIncludes(0, new String[]{"cell_comment_user_info"}, new int[]{3}, new int[]{com.fd.mod.itemdetail.ItemDetailResources.layout.cell_comment_user_info});
        INCLUDED_IDS = null;
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Starts with all bits set until invalidateAll replaces it with 0x4. Bit 0x1 marks a header change, 0x2 a
     * new info and 0x4 a full rebind.
     */
    public long dirtyFlags = -1;

    public CommentDetailBinding(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array: slot 0 is the root layout, slot 3 the included
        // header binding, and slots 1 and 2 the TextViews handed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDED_LAYOUTS, INCLUDED_IDS));
    }

    public CommentDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (CommentHeaderBinding) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        // Makes this binding the container of the included header binding, so the header's rebind
        // requests go through this binding.
        setContainedBinding(this.userInfo);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.rootLayout.setTag(null);
        this.tvContent.setTag(null);
        this.tvTags.setTag(null);

        setRootTag(root);
        // Sets the full-rebind bit and schedules the first binding pass.
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops any other pending bits, but 0x4 alone still passes
            // the 0x6 mask in executeBindings, so everything is rebound.
            dirtyFlags = 0x4L;
        }
        this.userInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Bindings count as pending while any bit of this binding is set or while the header
            // binding has work of its own.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (userInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable2 Object variable) {
        boolean variableSet = true;
        // Only the info variable is accepted; any other id returns false so the caller knows it
        // was not handled here.
        if (BR.info == variableId) {
            setInfo((CommentDetailInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setInfo(@Nullable2 CommentDetailInfo Info) {
        this.info = Info;
        synchronized (this) {
            // Sets bit 0x2 under the same lock that executeBindings uses, so a set that races with binding
            // leaves the flag set for the next pass.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.info);
        // The rebind is scheduled rather than run now, so the new info reaches the views on the
        // next executeBindings pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable2 LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the included header binding uses the same lifecycle.
        userInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included header binding, the single observed field declared by the
        // count of 1 passed to super.
        switch (localFieldId) {
            case 0:
                return onUserInfoChanged((CommentHeaderBinding) object, fieldId);
        }
        return false;
    }

    private boolean onUserInfoChanged(CommentHeaderBinding UserInfo, int fieldId) {
        // Only a change with field id OpCodes.CODE_0 sets header bit 0x1; any other id is ignored
        // and returns false.
        if (fieldId == OpCodes.CODE_0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change made while this pass runs sets
        // fresh bits and triggers another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String kContent = null;
        int kContentLength = 0;
        boolean javaLangStringKContentLength0 = false;
        com.brimeto.android.model.comment.CommentDetailInfo Info = this.info;
        java.lang.String javaLangObjectNullInfoTagTokenize = null;
        List<String> infoTag = null;

        // Mask 0x6 covers the new-info bit 0x2 and the full-rebind bit 0x4; a header-only change
        // (0x1) skips this work and only re-executes the include below.
        if ((dirtyFlags & 0x6L) != 0) {
            if (Info != null) {
                kContent = Info.content;
                infoTag = Info.tagName;
            }

            // A null info or null content gives length 0, so the flag passed to bindVisibleGone is
            // false; content "ok" gives length 2 and true.
            kContentLength = ((kContent) != (null)) ? (kContent.length()) : (0);
            javaLangObjectNullInfoTagTokenize = ItemDetailTextUtils.joinWithSlash(infoTag);

            javaLangStringKContentLength0 = (kContentLength) > (0);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Info is passed to the header even when it is null.
            this.userInfo.setInfo(Info);
            BindingAdapters.bindVisibleGone(this.tvContent, javaLangStringKContentLength0);
            TextViewBindingAdapter.setText(this.tvTags, javaLangObjectNullInfoTagTokenize);
        }
        // Runs the include's pending bindings on every pass, including header-only changes that
        // skip the block above.
        executeBindingsOn(this.userInfo);
    }
}
