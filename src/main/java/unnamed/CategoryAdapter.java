/*
 * Adapter over a list of CategoryInfo rows in which each row's own viewType picks its layout and
 * holder class. onCreateViewHolder maps types 0, 1 and 3 to end, section and first-section
 * holders. Each holder's bind reads the row at its position, reports it to the optional listener
 * through onItemBound, and then fills its views. Section rows forward taps only when can_view_all
 * is set, end rows always forward taps, and first-section rows set no click handler.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fd.mod.search.SearchResources;
import com.brimeto.android.model.CategoryInfo;

import java.util.ArrayList;

public class CategoryAdapter extends BaseDataAdapter<ArrayList<CategoryInfo>> {
    public static final int TYPE_END = 0;
    public static final int TYPE_SECTION = 1;
    public static final int TYPE_FIRST_SECTION = 3;

    /**
     * Optional, and every use checks it for null, so binding and tapping with no listener set just
     * skip the callbacks. The tap lambdas read this field when the tap happens, so they use the
     * listener set at that moment, not at bind time.
     */
    public CategoryClickListener clickListener;
    public interface CategoryClickListener {
        // Called whenever an item is bound to a view holder.
        void onItemBound(CategoryInfo info);
        void onItemClick(CategoryInfo info);
    }

    public CategoryAdapter(Context context, ArrayList<CategoryInfo> data) {
        super(context, data);
    }

    public void setClickListener(CategoryClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The data chooses the layout, so a row whose viewType is not 0, 1 or 3 goes to the base
        // class's onCreateViewHolder.
        return data.get(position).viewType;
    }

    @Override
    public BaseViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_SECTION:
                return new SectionViewHolder(parent);
            case TYPE_END:
                // Inflated with attachToRoot false, so the parent only supplies layout parameters.
                return new EndViewHolder(inflater.inflate(SearchResources.layout.item_category_end, parent, false));
            case TYPE_FIRST_SECTION:
                return new FirstSectionViewHolder(inflater.inflate(SearchResources.layout.item_category_first_section, parent, false));
            default:
                return super.onCreateViewHolder(parent, viewType);
        }
    }

    public class SectionViewHolder extends BaseViewHolder2 {
        public SectionBinding binding;
        public TextView nameText, allText;
        /**
         * Inflates the generated binding and chains through the View constructor, which looks up
         * the two text views; the binding is stored only after that chain returns. bind writes
         * through binding, so holders must be built through this constructor or the binding
         * constructor.
         */
        public SectionViewHolder(ViewGroup parent) {
            this(SectionBinding.inflate(inflater, parent, false));
        }
        public SectionViewHolder(SectionBinding binding) {
            this(binding.getRoot());
            this.binding = binding;
        }
        public SectionViewHolder(View view) {
            super(view);
            nameText = view.findViewById(SearchResources.id.tv_name);
            allText = view.findViewById(SearchResources.id.tv_all);
        }
        @Override
        public void bind(int position) {
            CategoryInfo info = data.get(position);
            if (clickListener != null) {
                clickListener.onItemBound(info);
            }
            binding.setBanner(info.banner);
            binding.setPosition(position);
            nameText.setText(info.title);
            // TextUtils.isEmpty is true for both null and "", so either collapses the name view to
            // GONE.
            if (TextUtils.isEmpty(info.title)) {
                nameText.setVisibility(View.GONE);
            } else {
                nameText.setVisibility(View.VISIBLE);
            }
            // Visibility and click handler are set in both branches because holders are reused. A
            // row without can_view_all gets an empty handler, which replaces the one an earlier
            // row left behind.
            if (info.can_view_all) {
                allText.setVisibility(View.VISIBLE);
                itemView.setOnClickListener(v -> {
                    if (clickListener != null) {
                        clickListener.onItemClick(info);
                    }
                });
            } else {
                allText.setVisibility(View.GONE);
                itemView.setOnClickListener(v -> {
                });
            }
        }
    }

    public class EndViewHolder extends BaseViewHolder2 {
        public ImageView imageView;
        public TextView nameText;
        public EndViewHolder(View view) {
            super(view);
            imageView = view.findViewById(SearchResources.id.iv_img);
            nameText = view.findViewById(SearchResources.id.tv_name);
        }
        @Override
        public void bind(int position) {
            CategoryInfo info = data.get(position);
            if (clickListener != null) {
                clickListener.onItemBound(info);
            }
            nameText.setText(info.title);
            // The image is loaded from info.img into this holder's ImageView on every bind.
            ImageLoader2.loadImageSimple(context, info.img, imageView);
            itemView.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onItemClick(info);
                }
            });
        }
    }

    public class FirstSectionViewHolder extends BaseViewHolder2 {
        public TextView nameText;
        public FirstSectionViewHolder(View view) {
            super(view);
            nameText = view.findViewById(SearchResources.id.tv_name);
        }
        @Override
        public void bind(int position) {
            CategoryInfo info = data.get(position);
            if (clickListener != null) {
                clickListener.onItemBound(info);
            }
            // Only the title is written here, and no click handler is installed.
            nameText.setText(info.title);
        }
    }
}
