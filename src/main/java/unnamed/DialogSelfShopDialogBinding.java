/*
 * Looks up the self-shop dialog's close icon, card and shop icon by id in the constructor.
 * setSelfIconUrl passes the url, the root's context and ivSelfIcon to ImageLoader2.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fd.mod.itemdetail.R;

/**
 * Binding of dialog_self_shop_dialog: the close button, the card (which keeps taps from the backdrop) and the
 * self-run shop's icon, loaded from the selfIconUrl variable.
 */
public class DialogSelfShopDialogBinding extends LayoutOnlyBinding {

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final View content;

    @NonNull
    public final ImageView ivSelfIcon;

    public DialogSelfShopDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.ivClose = root.findViewById(R.id.iv_close);
        this.content = root.findViewById(R.id.cl_content);
        this.ivSelfIcon = root.findViewById(R.id.iv_self_icon);
    }

    public void setSelfIconUrl(@Nullable String url) {
        ImageLoader2.loadImage(getRoot().getContext(), url, ivSelfIcon);
    }

    @NonNull
    public static DialogSelfShopDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes are not applied until a
        // container gives it params, and the binding gets a null component.
        return new DialogSelfShopDialogBinding(null, inflater.inflate(R.layout.dialog_self_shop_dialog, null, false));
    }
}
