package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.fd.mod.usersettings.R;

/** Binding of layout activity_wish_list (the usersettings mapper builds it): the views WishListActivity reads, found by id. */
public class ActivityWishListBinding extends LayoutOnlyBinding {

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final TextView btnEdit;

    public ActivityWishListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.btnBack = (ImageView) root.findViewById(R.id.btn_back);
        this.btnEdit = (TextView) root.findViewById(R.id.btn_edit);
    }
}
