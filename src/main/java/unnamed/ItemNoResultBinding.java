/*
 * Wraps the item_no_result view: the constructor finds the guess block and banner views by id, and
 * one NoResultData is kept in mData. Setting the data, directly or through setVariable with
 * BR.data, only stores it and updates no view, so callers fill the fields themselves. Both
 * factories create a new binding with a null component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.brimeto.android.model.NoResultData;

import com.fd.mod.search.R;

/** Binding of layout item_no_result: the views its users read, found by id, and its variables. */
public class ItemNoResultBinding extends LayoutOnlyBinding {

    @NonNull
    public final LinearLayout guessContainer;

    @NonNull
    public final LinearLayout guessRoot;

    @NonNull
    public final ImageView guessImage;

    @NonNull
    public final TextView guessTitle;

    @NonNull
    public final FrameLayout bannerContainer;

    @NonNull
    public final ImageView bannerImage;

    @NonNull
    public final TextView bannerText;

    @Nullable
    private NoResultData mData;

    public ItemNoResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.guessContainer = root.findViewById(R.id.guess_container);
        this.guessRoot = root.findViewById(R.id.guess_root);
        this.guessImage = root.findViewById(R.id.guess_image);
        this.guessTitle = root.findViewById(R.id.guess_title);
        this.bannerContainer = root.findViewById(R.id.banner_container);
        this.bannerImage = root.findViewById(R.id.banner_image);
        this.bannerText = root.findViewById(R.id.banner_text);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false without touching mData. For BR.data, the cast lets null
        // through, which clears mData, while an object of another type throws ClassCastException.
        if (variableId != BR.data) return false;
        setData((NoResultData) variable);
        return true;
    }

    public void setData(@Nullable NoResultData v) {
        mData = v;
    }

    @Nullable
    public NoResultData getData() {
        return mData;
    }

    @NonNull
    public static ItemNoResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so parent can still supply layout params. parent must be non-null
        // whenever attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.item_no_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemNoResultBinding(null, root);
    }

    @NonNull
    public static ItemNoResultBinding bind(@NonNull View root) {
        return new ItemNoResultBinding(null, root);
    }
}
