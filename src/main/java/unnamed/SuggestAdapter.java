/*
 * Shows a list of SuggestInfo entries as text rows and reports taps to an optional
 * ItemClickListener. Every position has the single TYPE_SUGGEST type, so onCreateViewHolder
 * inflates item_search_suggest. SuggestViewHolder then sets each row's sug text and click handler.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fd.mod.search.SearchResources;
import com.brimeto.android.model.SuggestInfo;

import java.util.ArrayList;

public class SuggestAdapter extends BaseDataAdapter<ArrayList<SuggestInfo>> {

  public static final int TYPE_SUGGEST = 0;

  public ItemClickListener listener;

  public SuggestAdapter(Context context, ArrayList<SuggestInfo> dataList) {
    super(context, dataList);
  }

  @Override
  public int getItemCount() {
    return data.size();
  }

  @Override
  public int getItemViewType(int position) {
    return TYPE_SUGGEST;
  }

  @Override
  public BaseViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
    if (viewType == TYPE_SUGGEST) {
      View view = inflater.inflate(SearchResources.layout.item_search_suggest, parent, false);
      return new SuggestViewHolder(view);
    }
    // Only a view type other than TYPE_SUGGEST reaches the parent's holder, and getItemViewType
    // never returns one.
    return super.onCreateViewHolder(parent, viewType);
  }

  public class SuggestViewHolder extends BaseViewHolder2 {

    public TextView suggestText;

    public SuggestViewHolder(View itemView) {
      super(itemView);
      suggestText = itemView.findViewById(SearchResources.id.tv);
    }

    @Override
    public void bind(int position) {
      final SuggestInfo suggestInfo = (SuggestInfo) data.get(position);
      suggestText.setText(suggestInfo.sug);
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The listener field is read at click time, so setListener still applies after binding,
          // and a null listener makes taps do nothing. The entry itself was captured when the row
          // was bound.
          if (listener != null) listener.onSuggestionClick(suggestInfo);
        }
      });
    }
  }

  public void setListener(ItemClickListener listener) {
    this.listener = listener;
  }

  public interface ItemClickListener {
    void onSuggestionClick(SuggestInfo suggestInfo);
  }
}
