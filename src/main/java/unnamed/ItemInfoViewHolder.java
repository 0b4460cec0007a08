/*
 * Shows one goods entry in a list row: the constructor inflates item_goods_card and looks up the
 * image, tag and price views once, and each bind(pos) asks itemGetter for the entry at that
 * position and fills those views from it. Clicks leave through two callbacks: a tap on the whole
 * card reports the entry to clickListener, and a tap on the image passes it to urlClick with a
 * null second argument.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimeto.android.R;
import com.brimeto.android.model.ItemInfo;
import com.brimeto.android.util.ImageLoader;
import com.brimeto.android.view.ItemTagLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * One goods card of CommonItemAdapter (layout item_goods_card): image, tags and title, price. The
 * row's goods comes from itemGetter; a tap on the card selects it (clickListener), a tap on its
 * image hands it to urlClick to open its links.
 */
public class ItemInfoViewHolder extends BaseDataAdapter.BaseViewHolder2 {
    private final ImageView displayImage;
    private final ItemTagLayout tagLayout;
    private final TextView priceText;
    private final Function1<? super Integer, ? extends ItemInfo> itemGetter;
    private final CommonItemAdapter.ItemClickListener clickListener;
    private final Function2<? super ItemInfo, Object, Unit> urlClick;

    public ItemInfoViewHolder(ViewGroup parent, Function1<? super Integer, ? extends ItemInfo> itemGetter,
                              CommonItemAdapter.ItemClickListener clickListener,
                              Function2<? super ItemInfo, Object, Unit> urlClick) {
        // Passing the parent with attachToParent false lets the inflater use the parent's layout
        // params without adding the card to it.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_card, parent, false));
        this.itemGetter = itemGetter;
        this.clickListener = clickListener;
        this.urlClick = urlClick;
        displayImage = itemView.findViewById(R.id.iv_display);
        tagLayout = itemView.findViewById(R.id.tag_layout);
        priceText = itemView.findViewById(R.id.tv_price);
    }

    @Override
    public void bind(int pos) {
        ItemInfo item = itemGetter.invoke(pos);
        ImageLoader.loadDisplayImage(itemView.getContext(), item.display_image, displayImage);
        tagLayout.setData(item.display_tags, item.title);
        // The price is the currency and the discount price joined by one space; for example, cur
        // "USD" and price "9.99" show "USD 9.99".
        priceText.setText(item.cur + " " + item.display_discount_price);
        // Listeners are set again on every bind, so a reused row reports the entry it now shows
        // and not the one captured at an earlier bind.
        itemView.setOnClickListener(v -> clickListener.onItemClick(item));
        displayImage.setOnClickListener(v -> urlClick.invoke(item, null));
    }
}
