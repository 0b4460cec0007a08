package unnamed

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The order detail header's summary (order_detail_header, OrderDetailHeaderBinding.summaryView): a
 * vertical list of the order's summary lines.
 */
class OrderSummaryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }
}
