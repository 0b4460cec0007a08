package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The order detail header's summary view (order_detail_header's summary_view): a vertical list of
 * the order's summary lines.
 */
public class OrderSummaryView extends LinearLayout {

    public OrderSummaryView(Context context) {
        this(context, null);
    }

    public OrderSummaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
