/*
 * Holds the root layout, close image and list of layout dialog_detail_act, looked up by id in the
 * item-detail resources after the superclass constructor runs. inflate goes through
 * DataBindingUtil, so the returned object is whatever binding that call creates for the layout id,
 * typed as this class.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fd.mod.itemdetail.R;

/** Binding of dialog_detail_act (the promotion dialog): its panel, close button and list, found by id. */
public class DialogDetailActBinding extends LayoutOnlyBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final RecyclerView recyclerView;

    public DialogDetailActBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.rootLayout = root.findViewById(R.id.root_layout);
        this.closeButton = root.findViewById(R.id.iv_close);
        this.recyclerView = root.findViewById(R.id.recycler_view);
    }

    @NonNull
    public static DialogDetailActBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must attach the returned root itself.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_detail_act, null, false);
    }
}
