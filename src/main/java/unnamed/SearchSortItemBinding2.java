/*
 * Binds one sort-option row: a sort parameter, the row's index, the selected index and a click
 * listener drive an icon, a second icon, a title and a divider. Each setter stores its value, sets
 * one dirty bit under the lock, notifies and requests a rebind. executeBindings copies and clears
 * the bits, then updates only the views whose mask matches. The bits are 0x1 for the parameter,
 * 0x2 for the row index, 0x4 for the selected index, 0x8 for the listener, and 0x10 for a full
 * refresh. A single reused wrapper carries the current click listener to the root view.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brimeto.android.model.category.SearchSortParam;

public class SearchSortItemBinding2 extends SearchSortItemBinding  {

    /**
     * Passed to mapBindings as null: this layout has no included layouts and no views collected by
     * id alone.
     */
    @Nullable2
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable2
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView icon2;
    @NonNull
    public final View divider;
    // variables
    public OnClickListenerWrapper listenerCache;

    public SearchSortItemBinding2(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of bound views; the second constructor reads indices 0 to 4 of the
        // returned array.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public SearchSortItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            );
        // Clears the binding tags left on each mapped view; setRootTag then records this binding
        // on the root view.
        this.icon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.icon2 = (ImageView) bindings[2];
        this.icon2.setTag(null);
        this.divider = (View) bindings[4];
        this.divider.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x10 bit. Every mask in executeBindings() (0x11, 0x16, 0x18) includes 0x10, so
                // this refreshes all views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a bind is due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable2 Object variable)  {
        // Unknown ids return false so the caller can tell the variable was not handled here.
        boolean variableSet = true;
        // DataBoundListAdapter hands the row its item as data and its click holder as handler.
        if (BR.sortParam == variableId || BR.data == variableId) {
            setSortParam((SearchSortParam) variable);
        }
        else if (BR.handler == variableId) {
            // Both handler and clickListener go to the same setter, so either name sets the row's
            // click listener.
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.sortIndex == variableId) {
            // The cast unboxes an Integer, so a null value throws NullPointerException and any
            // other type throws ClassCastException.
            setSortIndex((int) variable);
        }
        else if (BR.selectedIndex == variableId) {
            setSelectedIndex((int) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable2 View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // 0x8 appears only in mask 0x18, so a new listener refreshes only the root's click
            // handler.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setSortParam(@Nullable2 SearchSortParam SortParam) {
        this.sortParam = SortParam;
        synchronized(this) {
            // 0x1 is in mask 0x11, which drives the icon, the second icon, bold text, the selected
            // state and the title text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.sortParam);
        super.requestRebind();
    }
    @Override
    public void setSelectedIndex(int SelectedIndex) {
        this.selectedIndex = SelectedIndex;
        synchronized(this) {
            // 0x4 and the row index's 0x2 meet only in mask 0x16, so they refresh only the
            // divider.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.selectedIndex);
        super.requestRebind();
    }
    @Override
    public void setSortIndex(int SortIndex) {
        this.sortIndex = SortIndex;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.sortIndex);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means that a setter called during this pass sets a
        // new bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sortParamCurrentIcon = null;
        boolean sortParamSelected = false;
        com.brimeto.android.model.category.SearchSortParam sortParam = this.sortParam;
        int sortIndex = this.sortIndex;
        int selectedIndex = this.selectedIndex;
        int idxSelectedMinusOne = 0;
        boolean DividerIsShow = false;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String sortParamText = null;
        OnClickListenerWrapper clickListenerOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x11L) != 0) {

                    // A null parameter leaves the defaults: no icon, not selected, and null text.
                    if (sortParam != null) {
                        // read sortParam.selected
                        sortParamSelected = sortParam.getSelected();
                        // read sortParam.text
                        sortParamText = sortParam.getText();
                        // read sortParam.currentIcon
                        sortParamCurrentIcon = sortParam.getCurrentIcon();
                    }
        }
        if ((dirtyFlags & 0x16L) != 0) {
                // the divider is hidden only right before the selected item
                idxSelectedMinusOne = selectedIndex - 1;
                DividerIsShow = sortIndex != idxSelectedMinusOne;
        }
        if ((dirtyFlags & 0x18L) != 0) {

                // A null listener leaves the wrapper variable null, so the root gets a null
                // handler and clicks are cleared. The wrapper is created once and then reused.
                if (clickListener != null) {
                    // read clickListener::onClick
                    clickListenerOnClickAndroidViewViewOnClickListener = (((listenerCache == null) ? (listenerCache = new OnClickListenerWrapper()) : listenerCache).wrap(clickListener));
                }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            BindingAdapters.bindImage(this.icon, sortParamCurrentIcon, null, null, null, null, null, null, null, null, null, null, null, null);
            BindingAdapters.bindVisibleGone(this.icon2, sortParamSelected);
            BindingAdapters.bindBold(this.title, sortParamSelected);
            // The title's selected state follows the parameter, just like the bold style and the
            // second icon's visibility.
            this.title.setSelected(sortParamSelected);
            TextViewBindingAdapter.setText(this.title, sortParamText);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.rootLayout.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x16L) != 0) {

                // The divider is either shown or gone, never invisible.
                BindingAdapters.bindVisibleGone(this.divider, DividerIsShow);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerWrapper implements android.view.View.OnClickListener {
        public android.view.View.OnClickListener listener;

        public OnClickListenerWrapper() {
        }

        /**
         * Replaces the forwarded listener and returns null for a null one, so callers set no
         * handler in that case.
         */
        public OnClickListenerWrapper wrap(android.view.View.OnClickListener listener) {
            this.listener = listener;
            return listener == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Because one wrapper is reused, rewrapping changes what an already-attached handler
            // calls.
            this.listener.onClick(arg0);
        }

    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
