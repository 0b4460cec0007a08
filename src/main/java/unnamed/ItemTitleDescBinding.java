/*
 * Binding of the refund module's item_title_desc layout: it finds a divider and two text views by
 * id. setTitleDesc stores a TitleDesc and copies its title and description into those views at
 * once, with no deferred rebind. inflate and bind both construct the binding directly, passing a
 * null component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.fd.mod.refund.model.TitleDesc;

import com.fd.mod.refund.R;

/** Binding of layout item_title_desc: the views its users read, found by id, and its variables. */
public class ItemTitleDescBinding extends LayoutOnlyBinding {

    @NonNull
    public final View divider;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descText;

    /**
     * Only getTitleDesc reads this back; the views are updated in setTitleDesc, not from this
     * field.
     */
    @Nullable
    private TitleDesc mTitleDesc;

    public ItemTitleDescBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.divider = root.findViewById(R.id.divider);
        this.titleText = root.findViewById(R.id.tv_title);
        this.descText = root.findViewById(R.id.tv_desc);
    }

    public void setTitleDesc(@Nullable TitleDesc v) {
        mTitleDesc = v;
        // A null value clears both texts; the divider is never touched.
        titleText.setText(v == null ? null : v.getTitle()); descText.setText(v == null ? null : v.getDesc());
    }

    @Nullable
    public TitleDesc getTitleDesc() {
        return mTitleDesc;
    }

    @NonNull
    public static ItemTitleDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent lends layout params only, and the view is added by hand when asked, which throws
        // NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.item_title_desc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemTitleDescBinding(null, root);
    }

    @NonNull
    public static ItemTitleDescBinding bind(@NonNull View root) {
        return new ItemTitleDescBinding(null, root);
    }
}
