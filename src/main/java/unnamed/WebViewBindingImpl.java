/*
 * Binds activity_web_view with no variables or observed fields. The constructor has mapBindings
 * collect the layout's id-carrying views into an array, then passes each slot, cast to its type,
 * to the superclass fields. The only state is a dirty flag guarded by the binding's own lock:
 * invalidateAll raises it and requests a rebind, and executeBindings clears it without touching
 * any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.brimeto.android.view.EmptyView;
import com.brimeto.hy.R;
import com.githang.statusbar.StatusBarView;

/** The binding that layout activity_web_view builds: its views by id, nothing bound by expression. */
public class WebViewBindingImpl extends WebViewBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root, so
     * ids start at 1 and 17 slots are requested.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fl_content, 1);
        sViewsWithIds.put(R.id.divider_title, 2);
        sViewsWithIds.put(R.id.empty_view, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.iv_share, 5);
        sViewsWithIds.put(R.id.iv_close, 6);
        sViewsWithIds.put(R.id.iv_more, 7);
        sViewsWithIds.put(R.id.iv_refresh, 8);
        sViewsWithIds.put(R.id.iv_favorite, 9);
        sViewsWithIds.put(R.id.iv_cart, 10);
        sViewsWithIds.put(R.id.title_bar, 11);
        sViewsWithIds.put(R.id.pb, 12);
        sViewsWithIds.put(R.id.status_bar, 13);
        sViewsWithIds.put(R.id.bottom_bar, 14);
        sViewsWithIds.put(R.id.tv_title, 15);
        sViewsWithIds.put(R.id.tv_subtitle, 16);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 1.
     */
    private long dirtyFlags = -1L;

    public WebViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    /**
     * Slot indexes here must match sViewsWithIds: tv_subtitle, for one, is put at 16 and read from
     * bindings[16].
     */
    private WebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[1]
                , (View) bindings[2]
                , (EmptyView) bindings[3]
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
                , (ImageView) bindings[6]
                , (ImageView) bindings[7]
                , (ImageView) bindings[8]
                , (ImageView) bindings[9]
                , (ImageView) bindings[10]
                , (ConstraintLayout) bindings[11]
                , (ProgressBar) bindings[12]
                , (StatusBarView) bindings[13]
                , (ConstraintLayout) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[16]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Runs after the root's layout tag is cleared above, tying this binding to the root so a
        // later lookup of the view's binding finds this object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
