/*
 * Binds the size chart content by finding its views by id at construction, then fills some of them
 * from a SizeChart and from the cm or inch choice. setChart always updates the measure title,
 * hiding it when empty. It touches the cloth-measure text and picture only when it is given a
 * chart. setIsCm flips the selected state of the two unit labels. This class never fills
 * rvSizeChart, llHeader or tvSuggest.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.android.model.SizeChart;
import com.fd.mod.itemdetail.R;

/**
 * Binding of detail_price_cell_size_chart, the size chart page's content (SizeChartActivity's
 * binding.content): its views found by id; the chart shows its measure texts and picture, and the
 * unit (isCm) marks the cm or the inch switch as selected.
 */
public class DetailPriceCellSizeChartBinding extends LayoutOnlyBinding {
    @NonNull public final ConstraintLayout clSizeChart;
    @NonNull public final View unitSwitchLayout;
    @NonNull public final TextView tvCm;
    @NonNull public final TextView tvInch;
    @NonNull public final LinearLayout llHeader;
    @NonNull public final RecyclerView rvSizeChart;
    @NonNull public final TextView tvSuggest;
    @NonNull public final TextView measureTitleView;
    @NonNull public final ConstraintLayout clClothMeasure;
    @NonNull public final TextView tvClothMeasureTitle;
    @NonNull public final ImageView ivClothMeasure;
    @NonNull public final TextView tvClothMeasureDesc;

    @Nullable
    private SizeChart chart;
    private boolean isCm;

    public DetailPriceCellSizeChartBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // The root is cast to ConstraintLayout, so a layout with a different root type throws
        // ClassCastException here.
        clSizeChart = (ConstraintLayout) root;
        unitSwitchLayout = root.findViewById(R.id.unit_switch_layout);
        tvCm = root.findViewById(R.id.tv_cm);
        tvInch = root.findViewById(R.id.tv_inch);
        llHeader = root.findViewById(R.id.ll_header);
        rvSizeChart = root.findViewById(R.id.rv_size_chart);
        tvSuggest = root.findViewById(R.id.tv_suggest);
        measureTitleView = root.findViewById(R.id.tv_measure_title);
        clClothMeasure = root.findViewById(R.id.cl_cloth_measure);
        tvClothMeasureTitle = root.findViewById(R.id.tv_cloth_measure_title);
        ivClothMeasure = root.findViewById(R.id.iv_cloth_measure);
        tvClothMeasureDesc = root.findViewById(R.id.tv_cloth_measure_desc);
    }

    @Nullable
    public SizeChart getChart() {
        return chart;
    }

    public void setChart(@Nullable SizeChart chart) {
        this.chart = chart;
        // A null chart counts as an empty title. For example, setChart(null) hides
        // measureTitleView and returns, leaving the cloth-measure views as they were.
        String measureTitle = chart == null ? "" : chart.measureTitle;
        measureTitleView.setText(measureTitle);
        // TextUtils.isEmpty is true for both null and "", so a chart with either title hides the
        // view.
        measureTitleView.setVisibility(TextUtils.isEmpty(measureTitle) ? View.GONE : View.VISIBLE);
        if (chart == null) {
            return;
        }
        tvClothMeasureTitle.setText(chart.clothMeasureTitle);
        // Joins the description one entry per line. For example, ["Lay flat", "Measure across"]
        // becomes two lines.
        tvClothMeasureDesc.setText(TextUtils.join("\n", chart.clothMeasureDesc));
        // With no picture url, no load starts, so the image view keeps whatever it showed before,
        // such as a picture from an earlier chart.
        if (!TextUtils.isEmpty(chart.clothMeasurePic)) {
            ImageLoader2.loadImageSimple(ivClothMeasure.getContext(), chart.clothMeasurePic, ivClothMeasure);
        }
    }

    public boolean getIsCm() {
        return isCm;
    }

    /**
     * Exactly one of the two labels is selected at a time. getIsCm returns this stored value and
     * does not read it back from the views.
     */
    public void setIsCm(boolean isCm) {
        this.isCm = isCm;
        tvCm.setSelected(isCm);
        tvInch.setSelected(!isCm);
    }
}
