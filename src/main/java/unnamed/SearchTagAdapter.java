/*
 * Shows a list of search tags in two row styles. A tag whose flag equals 1 gets the hot-tag
 * layout, and any other flag the history layout. Both holders put the tag name in the tv text
 * view, report the tag's ctm through a tracker built from the fragment, and pass a click on the
 * whole row to the optional listener. clearTracker asks that tracker to sweep its records.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brimeto.android.model.search.SearchHotTag;

import java.util.ArrayList;

public class SearchTagAdapter extends BaseDataAdapter<ArrayList<SearchHotTag>> {
 
    public static final int TYPE_HISTORY = 0;
    public static final int TYPE_HOT_TAG = 1;
 
    public OnItemClickListener listener;
 
    /**
     * The tracker is created once per adapter and shared by both holder types.
     */
    public final CtmTracker2 tracker;
 
    public SearchTagAdapter(Context context, Fragment fragment, ArrayList<SearchHotTag> data) {
        super(context, data);
        tracker = new CtmTracker2(fragment);
    }
 
    @Override
    public int getItemCount() {
        return data.size();
    }
 
    @Override
    public int getItemViewType(int position) {
        SearchHotTag tag = data.get(position);
        // Only a flag of exactly 1 selects TYPE_HOT_TAG; a flag of 0 or 2, for example, yields
        // TYPE_HISTORY.
        if (tag.flag == 1) {
            return TYPE_HOT_TAG;
        } else {
            return TYPE_HISTORY;
        }
    }
 
    @Override
    public BaseViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HISTORY:
                return new HistoryViewHolder(inflater.inflate(com.fd.mod.search.R.layout.item_search_history, parent, false));
            case TYPE_HOT_TAG:
                return new HotTagViewHolder(inflater.inflate(com.fd.mod.search.R.layout.item_search_hot_tag, parent, false));
            default:
                // getItemViewType returns only 0 or 1, so its types never reach this branch.
                return super.onCreateViewHolder(parent, viewType);
        }
    }
 
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
 
    public class HotTagViewHolder extends BaseViewHolder2 {
 
        public TextView label;
 
        public HotTagViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(com.fd.mod.search.R.id.tv);
        }
 
        @Override
        public void bind(final int position) {
            final SearchHotTag tag = data.get(position);
            label.setText(tag.name);
            // reportCtms runs on every bind of this row, including when the same position is bound
            // again.
            tracker.reportCtms(tag.ctm);
            // The listener is read at click time, not at bind time. A listener set after binding
            // still gets clicks, and while it is null clicks are ignored.
            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(tag);
                }
            });
        }
    }
 
    public class HistoryViewHolder extends BaseViewHolder2 {
 
        public TextView label;
 
        public HistoryViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(com.fd.mod.search.R.id.tv);
        }
 
        @Override
        public void bind(final int position) {
            final SearchHotTag tag = data.get(position);
            label.setText(tag.name);
            // Like the hot-tag holder, this reports the ctm on every bind before wiring the click.
            tracker.reportCtms(tag.ctm);

            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(tag);
                }
            });
        }
    }
 
    public interface OnItemClickListener {
        void onItemClick(SearchHotTag result);
    }
 
    public void clearTracker() {
        // Delegates to the shared tracker used by both holder types.
        tracker.sweepCtm();
    }
}
