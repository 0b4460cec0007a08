/*
 * Holds a RecyclerView item view together with its data binding, so adapters reach item views
 * through one typed field. The layout-id constructor inflates a view and passes it to the view
 * constructor, which looks the binding up; the binding constructor takes an existing binding and
 * uses its root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 所有Item都可以通过此ViewHolder进行绑定
 *
 */
public class DataBindingViewHolder<DB extends ViewDataBinding> extends RecyclerView.ViewHolder {
    public final DB binding;

    public DataBindingViewHolder(@LayoutRes int layoutId, @NonNull ViewGroup parent) {
        // Passing parent with attachToRoot false gives the item the parent's layout params while
        // leaving it to RecyclerView to attach the view.
        this(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    public DataBindingViewHolder(DB binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public DataBindingViewHolder(@NonNull View itemView) {
        super(itemView);
        // DataBindingUtil.bind returns null when the view's layout has no data binding.
        binding = DataBindingUtil.bind(itemView);
        if (binding == null) {
            Preconditions3.fail("DataBinding is Null. Please check Layout resource or ItemView");
            // throw null raises a NullPointerException, so construction cannot finish with a null
            // binding even if the fail call returns.
            throw null;
        }
    }

    public @NonNull
    DB getBinding() {
        return binding;
    }
}
