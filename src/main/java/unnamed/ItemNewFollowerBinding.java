/*
 * Data binding class for item_new_follower that holds five row views found by id and one
 * NewFollower kept as a plain field. Setting the item touches no view: there are no binding
 * expressions, setVariable rejects every id and nothing is marked pending. Whoever sets the item
 * must also write the avatar, the texts and tvFollow through the view fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.note.model.NewFollower;

/** Binding of item_new_follower: its views are found by id. */
public class ItemNewFollowerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvAction;

    @NonNull
    public final TextView tvInteractTime;

    @NonNull
    public final TextView tvFollow;

    /** The row's follower, which NewFollowerAdapter sets on bind and reads on click. */
    @Nullable
    private NewFollower item;

    public ItemNewFollowerBinding(@Nullable Object component, @NonNull View root) {
        // Zero observed fields, so item is stored outside data binding's field tracking.
        super(component, root, 0);
        this.ivAvatar = root.findViewById(com.brimeto.android.R.id.iv_avatar);
        this.tvNickname = root.findViewById(com.brimeto.android.R.id.tv_nickname);
        this.tvAction = root.findViewById(com.brimeto.android.R.id.tv_action);
        this.tvInteractTime = root.findViewById(com.brimeto.android.R.id.tv_interact_time);
        this.tvFollow = root.findViewById(com.brimeto.android.R.id.tv_follow);
        setRootTag(root);
    }

    @Nullable
    public NewFollower getItem() {
        return item;
    }

    /**
     * Only stores the reference, with no notifyPropertyChanged or rebind afterwards, so getItem
     * sees the new value but the views don't change. Passing null clears it.
     */
    public void setItem(@Nullable NewFollower item) {
        this.item = item;
    }

    @NonNull
    public static ItemNewFollowerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, com.brimeto.android.R.layout.item_new_follower, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemNewFollowerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewFollowerBinding bind(@NonNull View view) {
        return (ItemNewFollowerBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.brimeto.android.R.layout.item_new_follower);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    /**
     * Returns false for every id, so setting item through the generic variable API is refused and
     * setItem is the only way in.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
