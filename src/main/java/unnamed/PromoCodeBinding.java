package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fd.mod.trade.R;

/**
 * The views of the checkout's promo code row (checkout_item_promo_code), found by id: the code input
 * with its clear and apply buttons, the message under it, and the chips of the codes in use.
 */
public abstract class PromoCodeBinding extends ViewDataBinding {
    @NonNull
    public final View promoCodeLayout;

    @NonNull
    public final EditText codeInput;

    @NonNull
    public final ImageView clearButton;

    @NonNull
    public final RecyclerView codeList;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView codeListTitle;

    @NonNull
    public final TextView applyButton;

    protected PromoCodeBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        this.promoCodeLayout = root.findViewById(R.id.cl_promo_code);
        this.codeInput = root.findViewById(R.id.et_promo_code);
        this.clearButton = root.findViewById(R.id.iv_clear);
        this.codeList = root.findViewById(R.id.rv_promo_codes);
        this.messageText = root.findViewById(R.id.tv_promo_code_message);
        this.codeListTitle = root.findViewById(R.id.tv_promo_code_list_title);
        this.applyButton = root.findViewById(R.id.tv_apply);
    }
}
