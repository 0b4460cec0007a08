package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.brimeto.android.note.model.FeedDetail;
import com.fd.mod.itemdetail.R;

/** Binding of item_inspired_detail_image_header (a note's media header): its views, found by id; the note is held, not bound. */
public class ItemInspiredDetailImageHeaderBinding extends InspiredImageHeaderBinding {

    public ItemInspiredDetailImageHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.banner), root.findViewById(R.id.container),
                root.findViewById(R.id.page_indicator), root.findViewById(R.id.prev_image), root.findViewById(R.id.next_image));
        // The tag that the mapper matched is cleared, as generated bindings do.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void setFeedDetail(@Nullable FeedDetail feedDetail) {
        mFeedDetail = feedDetail;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
