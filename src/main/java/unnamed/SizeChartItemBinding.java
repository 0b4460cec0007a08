package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.brimeto.android.model.item.ItemDetail;
import com.fd.mod.itemdetail.R;

/** Binding of item_detail_size_chart (the item detail's size chart preview: its header column, the table and the button that opens the full chart), the views found by id. */
public class SizeChartItemBinding extends LayoutOnlyBinding {

    @NonNull
    public final TextView sizeChartButton;

    @NonNull
    public final LinearLayout sizeChartHeader;

    @NonNull
    public final RecyclerView sizeChartList;

    /** The detail whose chart is shown. */
    @Nullable
    public ItemDetail detail;

    public SizeChartItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.sizeChartButton = (TextView) root.findViewById(R.id.tv_size_chart_more);
        this.sizeChartHeader = (LinearLayout) root.findViewById(R.id.ll_size_chart_header);
        this.sizeChartList = (RecyclerView) root.findViewById(R.id.rv_size_chart);
    }

    @NonNull
    public static SizeChartItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SizeChartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_detail_size_chart, parent, attachToParent);
    }
}
