/*
 * Resolves the search page's six views once, in the constructor, after the superclass receives the
 * component and root. The fields carry their own names rather than the ids; for example,
 * historyFlexbox is flex_history and searchInput is et_search.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fd.mod.search.R;
import com.google.android.flexbox.FlexboxLayout;

/** Binding of fragment_search_history_yep (the search box and the history of the Yep search): the views its fragment reads, found by id. */
public class FragmentSearchHistoryYepBinding extends LayoutOnlyBinding {

    @NonNull
    public final View backButton;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final View clearInputButton;
    @NonNull
    public final View historyLayout;
    @NonNull
    public final View clearHistoryButton;
    @NonNull
    public final FlexboxLayout historyFlexbox;

    public FragmentSearchHistoryYepBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // Each lookup searches root and all its descendants, so the layout must contain every one
        // of these ids for the fields to be non-null.
        this.backButton = root.findViewById(R.id.iv_back);
        this.searchInput = root.findViewById(R.id.et_search);
        this.clearInputButton = root.findViewById(R.id.iv_clear);
        this.historyLayout = root.findViewById(R.id.ll_history);
        this.clearHistoryButton = root.findViewById(R.id.iv_clear_history);
        this.historyFlexbox = root.findViewById(R.id.flex_history);
    }
}
