package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The generated base of the item-detail title row's binding: the content layout and the title text. */
public abstract class TipBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final TextView tvTitle;

    protected TipBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout llContent,
                         TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.llContent = llContent;
        this.tvTitle = tvTitle;
    }
}
