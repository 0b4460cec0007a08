/*
 * Shows an item's size chart, built from a SizeChart passed in the Intent or fetched by item id.
 * onCreate picks the source. On the network path the loading view follows ResponseCallback events,
 * and any data received goes to bindSizeChart. bindSizeChart fills the binding and wires the
 * cm/inch toggles to showColumns. It also collects view ids into a list that becomes one packed
 * vertical chain inside clSizeChart. showColumns draws the first entry of a column list as header
 * cells in llHeader and hands the rest to the adapter. binding must be set in onCreate before
 * either loading or binding runs.
 */
package com.brimeto.android.ui.home

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.mod.itemdetail.R
import com.fd.mod.itemdetail.net.DetailNetApi
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.model.SizeChart
import com.brimeto.android.model.SizePicLocation
import okhttp3.Headers
import unnamed.ActivitySizeChartBinding
import unnamed.AnalyticsService2
import unnamed.BridgeRegistry
import androidx.databinding.DataBindingUtil
import unnamed.DensityUtils2
import unnamed.GridTableAdapter
import unnamed.ImageLoader2
import com.google.firebase.annotations.PublicApi
import unnamed.ResponseCallback
import unnamed.ViewUtils3
import unnamed.enqueue

class SizeChartActivity : FordealBaseActivity() {
    /**
     * Created on first use. onCreate attaches it to rvSizeChart, and showColumns replaces its data
     * on every unit switch.
     */
    private val adapter by lazy { GridTableAdapter(this, ArrayList()) }
    private lateinit var binding: ActivitySizeChartBinding

    companion object {
        /**
         * 尺寸表
         * @param chart 尺寸表
         * @param activity activity
         * @param itemId 商品Id
         */
        @JvmStatic
        @PublicApi
        fun launch(chart: SizeChart, activity: Activity, itemId: String?) {
            // The extra keys "size_chart" and "ITEM" must match the ones read in onCreate and
            // bindSizeChart. onCreate reads the chart back with getSerializableExtra and an is
            // SizeChart check.
            val intent = Intent(activity, SizeChartActivity::class.java).apply {
                putExtra("size_chart", chart)
                putExtra("ITEM", itemId)
            }
            activity.startActivity(intent)
        }

        /**
         * 尺寸表
         * @param itemId 商品Id
         * @param activity activity
         */
        @JvmStatic
        @PublicApi
        fun launchByItemId(itemId: String, activity: Activity) {
            // With no chart extra, onCreate falls through to fetching the chart by this id.
            val intent = Intent(activity, SizeChartActivity::class.java).apply {
                putExtra("ITEM", itemId)
            }
            activity.startActivity(intent)
        }
    }

    /**
     * Each call builds the service and enqueues a new request. The retry listener set in onCreate
     * calls this again with the same id.
     */
    private fun loadSizeChart(itemId: String) {
        ServiceProvider.createService(DetailNetApi::class.java).sizeChart(itemId)
            .enqueue(this, object : ResponseCallback<SizeChart>(true) {
                override fun onLoading(requestTag: String) {
                    binding.loadingView.showWaiting()
                }

                override fun onSuccess(requestTag: String, url: String, headers: Headers, data: SizeChart?) {
                    // A successful response with null data is treated like an error and shows the
                    // retry state.
                    data?.let {
                        binding.loadingView.hide()
                        bindSizeChart(it)
                    } ?: binding.loadingView.showRetry()
                }

                override fun onError(requestTag: String, headers: Headers, errorNo: Int, errorMsg: String) {
                    binding.loadingView.showRetry()
                }
            })
    }

    /**
     * The view is added before its constraints are set. Its position in ids decides where it sits
     * in the vertical chain built at the end of bindSizeChart, so images stack in the order they
     * are added.
     */
    private fun addPicView(ids: ArrayList<Int>, constraint: ConstraintSet, pic: String) {
        val imageView = ImageView(this)
        val id = View.generateViewId()
        imageView.id = id
        binding.content.clSizeChart.addView(imageView)
        //位置
        constraint.connect(id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        constraint.connect(id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        //属性
        constraint.constrainWidth(id, 0)
        constraint.constrainHeight(id, ConstraintSet.WRAP_CONTENT)
        //添加到屏障数组中
        ids.add(id)
        //加载图片
        ImageLoader2.loadImageSimple(this, pic, imageView)
    }

    /**
     * If specialSizeChart has entries, only images are appended after the unit switch and table.
     * Otherwise the table, suggestion text and measure block follow. The order of additions to
     * barrierArray is the top-to-bottom order of the final chain.
     */
    private fun bindSizeChart(sizeChart: SizeChart) {
        val itemId = intent.getStringExtra("ITEM")
        val content = binding.content
        content.chart = sizeChart
        // isCm starts true, so the first render at 149 always uses the cm columns.
        content.isCm = true
        content.tvCm.setOnClickListener {
            // Tapping the unit already shown does nothing, so it neither re-renders nor logs an
            // event.
            if (!content.isCm) {
                content.isCm = true
                showColumns(content.chart?.columns?: listOf())
                addTraceEvent("size_chart_inch_swich", GsonHolder.gson.toJson(hashMapOf("swich_result" to "cm", "id" to itemId)))
            }
        }
        content.tvInch.setOnClickListener {
            if (content.isCm) {
                content.isCm = false
                showColumns(content.chart?.columnsInch?:listOf())
                addTraceEvent("size_chart_inch_swich", GsonHolder.gson.toJson(hashMapOf("swich_result" to "inch", "id" to itemId)))
            }
        }

        val barrierArray = ArrayList<Int>()
        val constraint = ConstraintSet()
        // Cloning copies the layout's current constraints, so applyTo at the end changes only what
        // is set here.
        constraint.clone(binding.content.clSizeChart)
        barrierArray.add(binding.content.unitSwitchLayout.id)
        barrierArray.add(binding.content.rvSizeChart.id)
        // Despite the name, this is clSizeChart's own id, and 0 equals View.VISIBLE.
        val guidelineId = binding.content.clSizeChart.id
        constraint.setVisibility(guidelineId, 0)

        if (sizeChart.specialSizeChart.isNotEmpty()) {
            sizeChart.specialSizeChart.forEach {
                addPicView(barrierArray, constraint, it)
            }
        } else {
            // The table is hidden only when both the cm and the inch contents are empty.
            if (sizeChart.sizeChartContent.isEmpty() && sizeChart.sizeChartInchContent.isEmpty()) {
                constraint.setVisibility(binding.content.rvSizeChart.id, View.GONE)
            } else {
                constraint.setVisibility(binding.content.rvSizeChart.id, View.VISIBLE)
                val llm = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
                binding.content.rvSizeChart.layoutManager = llm
                val list = if (binding.content.isCm) sizeChart.columns else sizeChart.columnsInch
                showColumns(list)
            }

            val builder = StringBuilder()
            // Entries are separated by a blank line, and the last one ends with a single newline.
            // For example, ["A","B"] gives "A\n\nB\n". An empty list gives "", and tvSuggest is
            // then set to GONE at 163.
            sizeChart.suggestTitle.forEachIndexed { index, s ->
                builder.append(s)
                builder.append(if (index == sizeChart.suggestTitle.size - 1) "\n" else "\n\n")
            }

            val description = builder.toString()
            binding.content.tvSuggest.text = description
            barrierArray.add(binding.content.tvSuggest.id)
            barrierArray.add(binding.content.measureTitleView.id)
            constraint.setVisibility(binding.content.tvSuggest.id, if (description.isEmpty()) View.GONE else View.VISIBLE)

            barrierArray.add(binding.content.clClothMeasure.id)
            // An alternate constraint layout is loaded from XML and applied only to the inner
            // clClothMeasure, not to clSizeChart.
            if (sizeChart.sizePicLocation == SizePicLocation.RIGHT) {
                val newConstraintSet = ConstraintSet()
                newConstraintSet.load(binding.content.root.context, R.layout.constraint_set_size_chart_measure_right)

                // If any one of picture, description or title is null or empty, all three views
                // are hidden together.
                if (sizeChart.clothMeasurePic.isNullOrEmpty() || sizeChart.clothMeasureDesc.isNullOrEmpty() || sizeChart.clothMeasureTitle.isNullOrEmpty()) {
                    newConstraintSet.setVisibility(R.id.tv_cloth_measure_title, View.GONE)
                    newConstraintSet.setVisibility(R.id.iv_cloth_measure, View.GONE)
                    newConstraintSet.setVisibility(R.id.tv_cloth_measure_desc, View.GONE)
                }

                newConstraintSet.applyTo(binding.content.clClothMeasure)
            }
        }
        // 所有视图在父布局内纵向紧凑排列
        constraint.createVerticalChain(ConstraintSet.PARENT_ID, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, barrierArray.toIntArray(), null, ConstraintSet.CHAIN_PACKED)
        constraint.applyTo(binding.content.clSizeChart)
    }

    /**
     * A list with three entries gives one header entry and two rows for the adapter. With zero or
     * one entry there is nothing to show, so the header is cleared and the table is hidden.
     */
    private fun showColumns(data: List<List<String>>) {
        if (data.size > 1) {
            binding.content.rvSizeChart.visibility = View.VISIBLE
            adapter.visibleColumns = -1
            adapter.replaceData(data.subList(1, data.size))
            //表头
            val header = data[0]
            //高度
            val height = DensityUtils2.dpToPx(35.25f)
            // The header is cleared before rebuilding, so switching units does not stack a second
            // set of header cells.
            binding.content.llHeader.removeAllViews()
            for (i in header.indices) {
                val textView = TextView(this)
                textView.setTextColor(resources.getColor(R.color.f_black_6_2))
                textView.gravity = Gravity.CENTER
                textView.textSize = 12f
                textView.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                textView.setBackgroundColor(resources.getColor(R.color.bg_gray_f2))
                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
                if (i > 0) {
                    // The 1 here is a raw pixel value, not dp, and it leaves a thin gap above
                    // every cell except the first.
                    params.topMargin = 1
                }
                textView.text = header[i]
                binding.content.llHeader.addView(textView, params)
            }
        } else {
            binding.content.llHeader.removeAllViews()
            ViewUtils3.hide(binding.content.rvSizeChart)
        }
    }


    override fun getPageName(): String = "sizeChart"


    /**
     * The scheme comes from AnalyticsService2, so the URL takes the form "<scheme>://sizeChart".
     */
    override fun getPageStaticUrl(): String = BridgeRegistry.getInstance(AnalyticsService2::class.java).getScheme() + "://sizeChart"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_size_chart)
        binding.content.rvSizeChart.adapter = adapter
        // A chart extra takes priority over the item id. With neither a chart nor a non-blank id,
        // the screen finishes at once.
        val serializableChart = intent.getSerializableExtra("size_chart")
        val itemId = intent.getStringExtra("ITEM")
        if (serializableChart is SizeChart) {
            bindSizeChart(serializableChart)
        } else if(itemId != null && itemId.isNotBlank()) {
            loadSizeChart(itemId)
            binding.loadingView.setOnRetryListener {
                loadSizeChart(itemId)
            }
        } else {
            finish()
        }
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
    }
}
