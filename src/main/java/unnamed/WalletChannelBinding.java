/*
 * Wraps a refund channel row and looks up its five child views by id once, in the constructor, so
 * callers reuse the fields instead of searching again. inflate builds a new row from the layout
 * and bind wraps an existing one; neither passes a binding component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fd.mod.refund.R;

/** Binding of layout item_refund_channel_wallet: the views its users read, found by id. */
public class WalletChannelBinding extends LayoutOnlyBinding {

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final LinearLayout llDesc;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final ImageView ivCheck;

    public WalletChannelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.ivIcon = root.findViewById(R.id.iv_icon);
        this.tvTitle = root.findViewById(R.id.tv_title);
        this.llDesc = root.findViewById(R.id.ll_desc);
        this.tvTips = root.findViewById(R.id.tv_tips);
        this.ivCheck = root.findViewById(R.id.iv_check);
    }

    @NonNull
    public static WalletChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets it supply layout params;
        // attachToParent then needs a non-null parent, since the view is added to it directly.
        View root = inflater.inflate(R.layout.item_refund_channel_wallet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new WalletChannelBinding(null, root);
    }

    @NonNull
    public static WalletChannelBinding bind(@NonNull View root) {
        return new WalletChannelBinding(null, root);
    }
}
