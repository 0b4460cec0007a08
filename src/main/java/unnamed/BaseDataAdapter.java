/*
 * Base RecyclerView adapter that keeps one data object of any type and leaves row counting, layout
 * choice and holder creation to subclasses. onCreateViewHolder inflates the layout id from
 * getItemLayoutId without attaching it to the parent, then passes the view to createViewHolder.
 * onBindViewHolder and onViewRecycled forward to the holder's bind and onRecycle, so each holder
 * owns its per-row logic. A holder gets only the position and reads the adapter's data itself.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.android.ui.common.BaseActivity;

import java.util.List;

/**
 * Base adapter holding its data; {@link #removeItem(int)} only removes items when the data is a
 * {@link List}.
 */
public abstract class BaseDataAdapter<T> extends RecyclerView.Adapter<BaseDataAdapter.BaseViewHolder2> implements ItemAdapterHost {

    public final T data;
    public Context context;
    public LayoutInflater inflater;
    public BaseActivity activity;

    public BaseDataAdapter(final BaseActivity activity, final T data) {
        this.activity = activity;
        this.context = activity;
        this.inflater = LayoutInflater.from(activity);
        this.data = data;
    }

    /**
     * activity stays null unless the context is a BaseActivity, so code that reads it must handle
     * both constructors.
     */
    public BaseDataAdapter(final Context context, final T data) {
        this.context = context;
        if (context instanceof BaseActivity) {
            this.activity = (BaseActivity) context;
        }
        this.inflater = LayoutInflater.from(context);
        this.data = data;
    }


    /**
     * @return 获取LayoutId
     */
    public int getItemLayoutId() {
        // Default when a subclass does not override it; onCreateViewHolder passes this id straight
        // to the inflater.
        return 0;
    }

    public BaseViewHolder2 createViewHolder(final View itemView) {
        return null;
    }

    @Override
    public BaseViewHolder2 onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return createViewHolder(inflater.inflate(getItemLayoutId(), parent, false));
    }

    @Override
    public void onViewRecycled(@NonNull final BaseViewHolder2 holder) {
        holder.onRecycle();
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder2 viewHolder, final int position) {
        viewHolder.bind(position);
    }

    @Override
    public void removeItem(final int pos) {
        if (data instanceof List<?>) {
            List<?> list = (List<?>) data;
            // A position at or past the end leaves both the list and the adapter unchanged.
            if (list.size() > pos) {
                list.remove(pos);
                notifyItemRemoved(pos);
                // Rows after the removed one shift down by one, so they are rebound and bind(pos)
                // sees their new positions. With 5 rows and pos 1, if getItemCount reads this list
                // it returns 4, and rows 1 to 3 are rebound.
                notifyItemRangeChanged(pos, getItemCount() - pos, false);
            }
        }
    }

    public T getData() {
        return data;
    }

    @Override
    public abstract int getItemCount();

    public static abstract class BaseViewHolder2 extends RecyclerView.ViewHolder {

        public Object boundItem;

        public BaseViewHolder2(View itemView) {
            super(itemView);
        }

        public abstract void bind(int pos);

        /**
         * Compares by reference, not by equals. It returns true when the same object is already
         * bound, so callers can skip rebinding; otherwise it stores the item and returns false.
         */
        public boolean setItemIfChanged(Object item) {
            if (this.boundItem == item) {
                return true;
            }
            this.boundItem = item;
            return false;
        }

        public void onRecycle() {
        }
    }

    public static abstract class BindingViewHolder<BINDING extends androidx.databinding.ViewDataBinding> extends BaseViewHolder2 {

        public BINDING binding;

        public BindingViewHolder(final View itemView) {
            super(itemView);
            // Binds the row view once here, so subclasses reuse the same binding on every bind
            // call.
            this.binding = DataBindingUtil.bind(itemView);
        }
    }

}
