/*
 * Keeps four views of layout dialog_detail_prime_price, found by id at construction, and one
 * DetailActInfo variable. setDetailActInfo stores the value and at once copies the string from
 * getAdvPriceStr into priceText, so the text changes during the call rather than on a later
 * rebind. Both inflate and bind construct the class directly with a null component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.brimeto.android.model.item.DetailActInfo;

import com.fd.mod.itemdetail.R;

/** Binding of layout dialog_detail_prime_price: the views its users read, found by id, and its variables. */
public class DialogDetailPrimePriceBinding extends LayoutOnlyBinding {

    @NonNull
    public final View emptyArea;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView tipsLink;

    /**
     * Holds the last value passed to setDetailActInfo; it is null until that is called.
     */
    @Nullable
    private DetailActInfo mDetailActInfo;

    public DialogDetailPrimePriceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.emptyArea = root.findViewById(R.id.empty_area);
        this.closeButton = root.findViewById(R.id.iv_close);
        this.priceText = root.findViewById(R.id.tv_price);
        this.tipsLink = root.findViewById(R.id.tv_tips_link);
    }

    public void setDetailActInfo(@Nullable DetailActInfo v) {
        mDetailActInfo = v;
        // A null value clears priceText by setting its text to null.
        priceText.setText(v == null ? null : v.getAdvPriceStr());
    }

    @Nullable
    public DetailActInfo getDetailActInfo() {
        return mDetailActInfo;
    }

    @NonNull
    public static DialogDetailPrimePriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false, so a non-null parent still supplies layout params before the
        // optional addView.
        View root = inflater.inflate(R.layout.dialog_detail_prime_price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Calls the constructor directly, so no lookup by layout id takes place and the result is
        // always this class.
        return new DialogDetailPrimePriceBinding(null, root);
    }

    @NonNull
    public static DialogDetailPrimePriceBinding bind(@NonNull View root) {
        return new DialogDetailPrimePriceBinding(null, root);
    }
}
