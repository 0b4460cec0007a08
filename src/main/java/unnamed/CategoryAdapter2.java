/*
 * Shows a list of categories with one selected entry set in bold. The selection is held by
 * identity in the shared field selected. Either selectPosition or a click on a row changes it and
 * calls notifyDataSetChanged, so every row rebinds and restyles. Only a click also tells the
 * listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.fd.mod.search.R;
import com.brimeto.android.model.CategoryInfo;

import java.util.ArrayList;

public class CategoryAdapter2 extends BaseDataAdapter<ArrayList<CategoryInfo>> {
    /**
     * Compared with == against items, so an equal but distinct object does not count as selected.
     */
    public CategoryInfo selected;
    public OnCategorySelectedListener listener;

    public CategoryAdapter2(Context context,
                            ArrayList<CategoryInfo> data) {
        super(context, data);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_category_start;
    }

    @Override
    public BaseDataAdapter.BaseViewHolder2 createViewHolder(View contentView) {
        return new CategoryViewHolder(contentView);
    }

    public void setOnCategorySelectedListener(OnCategorySelectedListener listener) {
        this.listener = listener;
    }

    /**
     * An empty list is ignored, but any other out-of-range position throws from data.get.
     * Selecting the item already selected does nothing, so there is no redraw.
     */
    public void selectPosition(int position) {
        if (!data.isEmpty()) {
            CategoryInfo item = data.get(position);
            if (item != selected) {
                selected = item;
                notifyDataSetChanged();
            }
        }
    }

    public class CategoryViewHolder extends BaseDataAdapter.BaseViewHolder2 {
        public TextView nameView;

        public CategoryViewHolder(View contentView) {
            super(contentView);
            nameView = contentView.findViewById(R.id.tv_name);
        }

        @Override
        public void bind(final int position) {
            final CategoryInfo category = data.get(position);
            nameView.setText(category.title);

            // Both branches set the selected state and typeface because holders are reused, and a
            // row that was bold must be reset.
            if (category == selected) {
                nameView.setSelected(true);
                nameView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                nameView.setSelected(false);
                nameView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike selectPosition, a click on the already selected row still refreshes
                    // and notifies.
                    selected = category;
                    notifyDataSetChanged();
                    if (listener != null) listener.onCategorySelected(category);
                }
            });
        }

    }

    public interface OnCategorySelectedListener {
        void onCategorySelected(CategoryInfo info);
    }
}
