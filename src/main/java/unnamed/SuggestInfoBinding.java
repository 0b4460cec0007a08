/*
 * Data binding for a search suggestion row: it shows SuggestInfo.sug in keywordView and feed_post
 * in descView, and sets the click listener on the root layout. Bit 0x1 marks the suggestion, 0x2
 * the listener and 0x4 a full rebind. With no observed fields, only the setters and
 * invalidateAll() mark anything dirty.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brimeto.android.model.SuggestInfo;

public class SuggestInfoBinding extends SearchSuggestBinding {

    /**
     * Both are null: there are no includes and no views found by id alone, so all three views are
     * found through their tags.
     */
    @Nullable2
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable2
    public static final SparseIntArray viewsWithIds = null;

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public SuggestInfoBinding(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root layout, and 1 and 2 are the two text views passed to the
        // superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    public SuggestInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        // initialize components
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the binding tags that mapBindings used to locate these views.
        this.rootLayout.setTag(null);
        this.keywordView.setTag(null);
        this.descView.setTag(null);
        this.setRootTag(root);
        // Sets the full-rebind bit, so the first pass applies both the text and the listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is part of both the 0x5 and 0x6 masks in executeBindings(), so a full rebind refreshes the
            // text and the listener.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so every change is reported as not relevant.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable2 Object variable) {
        if (VariableIds.suggestInfo == variableId) {
            setSuggestInfo((SuggestInfo) variable);
            return true;
        }
        // DataBoundListAdapter hands the row its click holder as handler.
        if (VariableIds.clickListener == variableId || BR.handler == variableId) {
            setClickListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setSuggestInfo(@Nullable2 SuggestInfo suggestInfo) {
        this.mSuggestInfo = suggestInfo;
        synchronized(this) {
            // Bit 0x1 refreshes only the two texts on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(VariableIds.suggestInfo);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable2 View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            // Bit 0x2 refreshes only the root listener on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(VariableIds.clickListener);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and zeroing under the lock keeps bits set during this pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String suggestInfoSug = null;
        SuggestInfo suggestInfo = mSuggestInfo;
        View.OnClickListener clickListener = mClickListener;
        String suggestInfoFeedPost = null;

        long dataBindingIsNull = 0;
        if ((dirtyFlags & 0x5L) != 0) {
            dataBindingIsNull = (dirtyFlags & 0x5L) != 0 ? 1 : 0;
            if (dataBindingIsNull != 0) {
                    // A null suggestion leaves both strings null, so both text views are cleared.
                    if (suggestInfo != null) {
                        // read suggestInfo.sug
                        suggestInfoSug = suggestInfo.sug;
                        // read suggestInfo.feed_post
                        suggestInfoFeedPost = suggestInfo.feed_post;
                    }
            }
        }
        // For example, after only setSuggestInfo() the flags are 0x1, so the texts update and the
        // listener stays as it was.
        if ((dirtyFlags & 0x6L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.keywordView, suggestInfoSug);
            TextViewBindingAdapter.setText(this.descView, suggestInfoFeedPost);
        }
    }
}
