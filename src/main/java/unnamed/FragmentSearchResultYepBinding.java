/*
 * Resolves eight views of the result page once, in the constructor, after the superclass receives
 * the component and root. Several fields are named apart from their ids: statusView is
 * state_layout, floatingButton is iv_return_top and searchBox is ll_search_box.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.android.view.RefreshLayout;
import com.brimeto.lib.view.EmptyView;
import com.fd.mod.search.R;

/** Binding of fragment_search_result_yep (the Yep search's result page): the views its fragment reads, found by id. */
public class FragmentSearchResultYepBinding extends LayoutOnlyBinding {

    @NonNull
    public final View backButton;
    @NonNull
    public final View searchBox;
    @NonNull
    public final TextView keywordText;
    @NonNull
    public final View deleteButton;
    @NonNull
    public final RefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final EmptyView statusView;
    @NonNull
    public final View floatingButton;

    public FragmentSearchResultYepBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // Only keywordText, refreshLayout, recyclerView and statusView have specific types; the
        // other four are plain Views, so only View methods are available on them without a cast.
        this.backButton = root.findViewById(R.id.iv_back);
        this.searchBox = root.findViewById(R.id.ll_search_box);
        this.keywordText = root.findViewById(R.id.tv_keyword);
        this.deleteButton = root.findViewById(R.id.iv_delete);
        this.refreshLayout = root.findViewById(R.id.refresh_layout);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.statusView = root.findViewById(R.id.state_layout);
        this.floatingButton = root.findViewById(R.id.iv_return_top);
    }
}
