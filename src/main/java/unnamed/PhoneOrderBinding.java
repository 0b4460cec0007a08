/*
 * Finds the title bar, phone text, refresh layout, list and state view of
 * sign_activity_phone_order by id in its constructor; callers build it with that constructor on an
 * inflated view. Apart from setIsEmpty there is nothing to bind: it has no variables and never has
 * pending work.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.lib.view.EmptyView;
import com.fd.mod.login.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** The login mapper's class for sign_activity_phone_order (the orders of a phone): title bar, phone, the refreshable list, state view. */
public class PhoneOrderBinding extends ViewDataBinding {
    @NonNull
    public final TitleCommonBinding titleLayout;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final EmptyView statusView;

    public PhoneOrderBinding(@Nullable Object component, @NonNull View root) {
        super(component, root, 0);
        // The title bar is an included layout, bound through TitleCommonBinding on the view with
        // id title_layout.
        titleLayout = TitleCommonBinding.bind(root.findViewById(R.id.title_layout));
        phoneText = root.findViewById(R.id.phone_text);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
        statusView = root.findViewById(R.id.status_view);
        // Stores this binding on root as its tag.
        setRootTag(root);
    }

    /** No orders: the state view shows the empty state over the list. */
    public void setIsEmpty(boolean isEmpty) {
        if (isEmpty) {
            statusView.showEmpty();
        } else {
            // Hides the state view, which uncovers the list.
            statusView.hide();
        }
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing goes through data binding, so no work is ever pending.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
