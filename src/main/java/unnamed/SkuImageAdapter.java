/*
 * Binds SKU images to a RecyclerView whose item count is Integer.MAX_VALUE whenever the list has
 * any entry, so every adapter position maps back to an entry by modulo. Each holder finds its
 * image and description views once, when it is created. Each bind then sets the text, loads the
 * url through ImageLoader2 and attaches the one shared click listener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.android.R;
import com.brimeto.android.model.SkuImageInfo;

import java.util.List;

/**
 * SkuImageActivity's pager: the SKU images in an endless row (page n shows image n % size, so the
 * screen can start in the middle and scroll either way); a tap on a page goes to clickListener.
 */
public class SkuImageAdapter extends RecyclerView.Adapter<SkuImageAdapter.ImageHolder> {
    private final Context context;
    private final List<SkuImageInfo> list;
    private final View.OnClickListener clickListener;

    public SkuImageAdapter(Context context, List<SkuImageInfo> list, View.OnClickListener clickListener) {
        this.context = context;
        this.list = list;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // An empty list gives a count of 0, so onBindViewHolder is never called and its modulo
        // never divides by zero.
        return list.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageHolder(LayoutInflater.from(context).inflate(R.layout.item_sku_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
        // For example, with 3 images position 7 gives 7 % 3 = 1, the second image, and position 8
        // gives the third.
        SkuImageInfo info = list.get(position % list.size());
        holder.descView.setText(info.desc);
        ImageLoader2.loadImageSimple(context, info.url, holder.imageView);
        holder.itemView.setOnClickListener(clickListener);
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;
        final TextView descView;

        ImageHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv);
            descView = itemView.findViewById(R.id.tv_desc);
        }
    }
}
