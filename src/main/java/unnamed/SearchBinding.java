/*
 * Binds a search input to a TextViewModel in both directions: executeBindings copies the model's
 * subtitle text into the EditText and shows the clear button only while that text is non-empty,
 * and keywordCallback writes the user's edits back into the same observable field. A dirty mask
 * records what changed: 0x1 for the observed field, 0x2 for a new view model and 0x4 for a full
 * invalidate, which also installs the text watcher. Setters and field callbacks set bits under the
 * lock and request a rebind; executeBindings takes the mask, clears it and then acts.
 */
package unnamed;



import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.InverseBindingListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

public class SearchBinding extends AddOnSearchInputFragmentBinding  {

    @Nullable2
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable2
    public static final SparseIntArray sViewsWithIds
            = new SparseIntArray();
    static {
        // Maps view ids to slots 3 to 8 of the array mapBindings builds; slots 0 to 2, the root,
        // the image view and the input, are not listed here and are found through their tags,
        // which the constructor then clears.
        sViewsWithIds.put(com.fd.mod.search.R.id.cl_search, 3);
        sViewsWithIds.put(com.fd.mod.search.R.id.fl_keys, 4);
        sViewsWithIds.put(com.fd.mod.search.R.id.v_search_box, 5);
        sViewsWithIds.put(com.fd.mod.search.R.id.iv_search, 6);
        sViewsWithIds.put(com.fd.mod.search.R.id.tv_cancel, 7);
        sViewsWithIds.put(com.fd.mod.search.R.id.divider_keys, 8);
    }
    // Pushes the edited text back into the view model.
    public InverseBindingListener keywordCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The model is read once into a local so the null check and the write use the same
            // instance.
            String text = TextViewBindingAdapter.getTextString(searchInput);
            TextViewModel vm = viewModel;
            if (vm != null) {
                ObservableField<String> subtitleText = vm.getSubtitleText();
                if (subtitleText != null) {
                    subtitleText.set(text);
                }
            }
        }
    };

    @NonNull
    public final FrameLayout root;
    /**
     * Starts with every bit set so hasPendingBindings reports true at once; the constructor's
     * invalidateAll then narrows it to 0x4.
     */
    public long dirtyFlags = -1;

    @Override
    public boolean setVariable(int variableId, @Nullable2 Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((TextViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable2 TextViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 lies within the 0x7 mask of executeBindings, so the next pass reloads the text
            // and clear button from the new model.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public SearchBinding(@Nullable2 androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root, the image view and the input, plus the six ids listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public SearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 is the keyword ObservableField registered in executeBindings.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[3]
            , (View) bindings[8]
            , (EditText) bindings[2]
            , (ConstraintLayout) bindings[4]
            , (ImageView) bindings[1]
            , (ImageView) bindings[6]
            , (TextView) bindings[7]
            , (View) bindings[5]
            );
        this.clearButton.setTag(null);
        this.searchInput.setTag(null);
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the mask instead of ORing into it; 0x4 alone still passes the 0x7 check, so
            // the text and button are refreshed and the watcher is installed.
            dirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onKeywordChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onKeywordChanged(ObservableField<String> keyword, int fieldId) {
        // Only a whole-object change (BR._all), which ObservableField.set reports, marks the
        // keyword dirty; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and resets the mask under the lock so changes that arrive during this pass
            // set fresh bits and lead to another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TextViewModel viewModel = this.viewModel;
        long keywordDirty = dirtyFlags & 0x7L;
        boolean keywordNotEmpty = false;
        String keywordText;

        if (keywordDirty != 0) {
            ObservableField<String> keyword;
            if (viewModel != null) {
                keyword = viewModel.getSubtitleText();
            } else {
                keyword = null;
            }
            // Points slot 0 at the current model's field, so only edits to that field set 0x1.
            updateRegistration(0, keyword);
            if (keyword != null) {
                keywordText = keyword.get();
            } else {
                keywordText = null;
            }
            // The XOR flips isEmpty: "" gives false and hides the clear button, and "abc" gives
            // true and shows it.
            if (keywordText != null) {
                keywordNotEmpty = keywordText.isEmpty();
            }
            keywordNotEmpty ^= true;
        } else {
            keywordText = null;
        }
        if (keywordDirty != 0) {
            TextViewBindingAdapter.setText(this.searchInput, keywordText);
            BindingAdapters.setVisible(this.clearButton, keywordNotEmpty);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only invalidateAll sets 0x4, so the watcher is not reinstalled when only the text or
            // the model changes.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, keywordCallback);
        }
    }
}
