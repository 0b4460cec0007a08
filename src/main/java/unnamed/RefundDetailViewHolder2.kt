/*
 * Renders one refund-detail card. bind stores the reverse number and hands the item to the data
 * binding. It then shows either a status area, with a progress track or a finished-result text, or
 * a quick-refund header that fills the highlighted panel from firstQuickDTO or quickRefundDTO. The
 * progress track is built in code as a horizontal row of spacers, dots, lines and an optional end
 * icon, with a row of equal-width captions beneath it. Click handlers are set once in the
 * constructor and read binding.item and reverseNo at click time, so they act on whatever was bound
 * last.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.fd.mod.refund.R
import com.fd.mod.refund.confirm.AddressConfirmActivity
import com.fd.mod.refund.detail.RefundDetailActivity
import com.fd.mod.refund.model.FirstQuickDTO
import com.fd.mod.refund.model.QuickRefundDTO
import com.fd.mod.refund.model.RefundDetail
import com.fd.mod.refund.model.ReverseStatus
import com.brimeto.android.FordealBaseActivity

import java.util.Locale

import org.json.JSONObject

class RefundDetailViewHolder2(
    val activity: FordealBaseActivity,
    val binding: RefundDetailItem2Binding,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Set on every bind. onHistoryClick navigates only while this is non-null.
     */
    var reverseNo: String? = null

    init {
        // Listeners are attached once per holder, not once per bind, so they must read current
        // state from binding.item and reverseNo rather than capture it.
        binding.tvHistory.setOnClickListener { v ->
            onHistoryClick(v)
        }

        binding.btnPickup.setOnClickListener {
            onPickupClick(it)
        }

        binding.ivReturnConditionLink.setOnClickListener {
            onReturnConditionClick(it)
        }

    }

    private fun onHistoryClick(v: View) {
        // The trace payload is a JSON string holding the current reverse status name. With no
        // item, JSONObject.put removes the key for a null value, so the event is still logged with
        // an empty object.
        JSONObject().apply {
            put("status", binding.item?.reverseStatus?.name)
        }.toString().let {
            activity.addTraceEvent("event_refund_detail_history_clicked", it)
        }
        reverseNo?.let { reverseNo ->
            RouteRegistry.resolvePath("refund_negoti_history")
                .withExtras(
                    Bundle().apply {
                        putString("reverseNo", reverseNo)
                    }
                )
                .navigate(activity)
        }
    }

    private fun onPickupClick(v: View) {
        activity.addTraceEvent("event_refund_detail_pickup_clicked")
        // The trace event is logged before this check, so a click with no return info is still
        // tracked but opens nothing.
        val returnInfo = binding.item?.returnTopInfo ?: return
        val intent = Intent(activity, AddressConfirmActivity::class.java)
        intent.putExtra("data", returnInfo)
        // Started for result with request code 123, so the confirmation outcome is delivered to
        // the hosting activity, not to this holder.
        activity.startActivityForResult(intent, 123)

    }

    private fun onReturnConditionClick(v: View) {
        val historyInfo = binding.item?.historySimpleDTO ?: return
        // Works only when the host is RefundDetailActivity, which provides openWebView; any other
        // host ignores the click. The trace event is logged only after the page has been opened.
        val activity = this.activity as? RefundDetailActivity?: return
        val returnNoteButton = historyInfo.returnNoteButton?: return
        activity.openWebView(historyInfo.popupTitle, returnNoteButton.uri)
        this.activity.addTraceEvent("event_refund_detail_return_condition_clicked")
    }

    @SuppressLint("SetTextI18n")
    fun bindFirstQuick(firstQuickDTO: FirstQuickDTO?, binding: RefundDetailItem2Binding) {
        // Null data resets the header to white and hides the panel. Non-null data turns the header
        // yellow and shows the panel.
        if (firstQuickDTO == null) {
            binding.headerContainer.setBackgroundColor(R.color.bg_white.getColor2())
            binding.clQuickRefund.isVisible = false
            return
        } else {
            binding.headerContainer.setBackgroundColor(
                R.color.common_yellow.getColor2()
            )
            binding.clQuickRefund.isVisible = true
            Glide
                .with(binding.clQuickRefund)
                .load(firstQuickDTO.icon)
                .into(binding.icIcon)

            val inflater = LayoutInflater.from(binding.root.context)

            // Old rows are cleared first because a recycled holder reuses the same container. If
            // lines is null, the method returns here, leaving the icon loaded and the container
            // empty.
            binding.llDesc.removeAllViews()

            val lines = firstQuickDTO.lines ?: return
            for ((index, line) in lines.withIndex()) {
                val itemBinding = RefundEmphasizeListItemBinding.inflate(inflater, null, false)
                itemBinding.setText(line)

                // Rows after the first get a 6dp top margin, so spacing appears only between
                // lines. For example, three lines get top margins of 0, 6 and 6 dp.
                if (index > 0) {
                    val params = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, // 宽度
                        ViewGroup.LayoutParams.WRAP_CONTENT // 高度
                    ).apply {
                        topMargin = 6.dpToPx()
                    }
                    binding.llDesc.addView(itemBinding.root, params)
                } else {
                    binding.llDesc.addView(itemBinding.root)
                }
            }

        }
    }

    @SuppressLint("SetTextI18n")
    fun bindQuickRefund(
        quickRefundDTO: QuickRefundDTO?,
        binding: RefundDetailItem2Binding
    ) {
        // Mirrors bindFirstQuick, but takes the icon from iconImageUrl and the rows from details.
        if (quickRefundDTO == null) {
           binding.headerContainer.setBackgroundColor(R.color.bg_white.getColor2())
            binding.clQuickRefund.isVisible = false
            return
        } else {
            binding.headerContainer.setBackgroundColor(
                R.color.common_yellow.getColor2()
            )
            binding.clQuickRefund.isVisible = true
            Glide
                .with(binding.clQuickRefund)
                .load(quickRefundDTO.iconImageUrl)
                .into(binding.icIcon)

            val inflater = LayoutInflater.from(binding.root.context)

            binding.llDesc.removeAllViews()

            // details is iterated directly with no null check, so an empty list leaves the panel
            // showing the icon and no text rows.
            for ((index, detail) in quickRefundDTO.details.withIndex()) {
                val itemBinding =
                    RefundEmphasizeListItemBinding.inflate(inflater, null, false)
                itemBinding.setText(detail)

                if (index > 0) {
                    val params = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, // 宽度
                        ViewGroup.LayoutParams.WRAP_CONTENT // 高度
                    ).apply {
                        topMargin = 6.dpToPx()
                    }
                    binding.llDesc.addView(itemBinding.root, params)
                } else {
                    binding.llDesc.addView(itemBinding.root)
                }
            }
        }
    }

    /**
     * Used for finished or closed flows. The last status gets a connecting line but no dot, and a
     * success or close icon stands in for it. With three statuses the row is spacer, dot0, line1,
     * dot1, line2, icon, spacer. statusFlow must be non-empty, because statusFlow[0] is read
     * directly.
     */
    fun renderProgressDots(
        statusFlow: List<ReverseStatus>,
        llProgressDot: LinearLayout,
        success: Boolean
    ) {
        // Clearing first stops re-binds from stacking views. Dots are a fixed 9dp, while 1dp-high
        // lines get their width only from their weight.
        llProgressDot.removeAllViews()
        val size = 9f.dpToPx()
        val lineHeight = 1f.dpToPx()

        addSpacer(llProgressDot)

        // 添加点
        val params = LinearLayout.LayoutParams(
            size,
            size
        )
        llProgressDot.addView(
            createDotView(
                statusFlow[0].color
            ),
            params
        )

        // Index 0 is skipped because its dot was added above. Each later status adds the line
        // leading into it, coloured by that status.
        for (index in statusFlow.indices) {
            val item = statusFlow[index]
            if (index != 0) {
                val params = LinearLayout.LayoutParams(
                    0,
                    lineHeight
                ).apply {
                    weight = 2f
                }
                llProgressDot.addView(
                    createLineView(item.color),
                    params
                )
                if (index != statusFlow.lastIndex) {
                    val params = LinearLayout.LayoutParams(
                        size,
                        size
                    )
                    llProgressDot.addView(
                        createDotView(
                            item.color
                        ),
                        params
                    )
                }
            }
        }

        // The end icon wraps to its drawable size, so only the lines and spacers share the
        // leftover width.
        val iv = ImageView(activity)
        if (success) {
            iv.setImageResource(R.drawable.icon_order_refunded_big)
        } else {
            iv.setImageResource(R.drawable.icon_order_refund_close_big)
        }
        llProgressDot.addView(
            iv,
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )

        addSpacer(llProgressDot)
    }

    /**
     * Used for in-progress flows, where every status gets a dot. Three statuses give spacer, dot0,
     * line1, dot1, line2, dot2, spacer, and an empty list leaves just the two spacers.
     */
    fun renderNormalProgressDots(
        statusFlow: List<ReverseStatus>,
        llProgressDot: LinearLayout
    ) {
        llProgressDot.removeAllViews()
        val size = 9f.dpToPx()
        val lineHeight = 1f.dpToPx()

        addSpacer(llProgressDot)

        statusFlow.forEachIndexed { index, item ->
            if (index == 0) {
                // 添加点
                val params = LinearLayout.LayoutParams(
                    size,
                    size
                )
                llProgressDot.addView(
                    createDotView(
                        item.color
                    ),
                    params
                )
            } else {
                // 添加线
                val params = LinearLayout.LayoutParams(
                    0,
                    lineHeight
                ).apply {
                    weight = 2f
                }
                llProgressDot.addView(
                    createLineView(item.color),
                    params
                )

                val params1 = LinearLayout.LayoutParams(
                    size,
                    size
                )
                // 添加点
                llProgressDot.addView(
                    createDotView(
                        item.color
                    ),
                    params1
                )
            }
        }

        addSpacer(llProgressDot)

    }

    /**
     * Adds one centred 12sp caption per status, each with weight 1, so the captions split the row
     * into equal columns. Color.parseColor throws IllegalArgumentException if a status colour
     * string cannot be parsed.
     */
    fun renderProgressDescriptions(
        statusFlow: List<ReverseStatus>,
        llProgressDesc: LinearLayout
    ) {
        llProgressDesc.removeAllViews()

        // 添加文字说明
        statusFlow.forEach { item ->
           val tv = TextView(activity).apply {
                textSize = 12f
                text = item.desc
                gravity = Gravity.CENTER
                setTextColor(Color.parseColor(item.color))
            }
            llProgressDesc.addView(
                tv,
                LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    weight = 1f
                }
            )


        }
    }

    fun renderProgressFlow(
        statusFlow: List<ReverseStatus>,
        llProgressDot: LinearLayout
    ) {
        // Only the first status picks the style. A finished head gets the refunded icon, a closed
        // head gets the close icon, and anything else gets the plain dot track.
        if (isFinishedStatus(statusFlow)) {
            renderProgressDots(statusFlow, llProgressDot, success = true)
        } else if (isClosedStatus(statusFlow)) {
            renderProgressDots(statusFlow, llProgressDot, success = false)
        } else {
            renderNormalProgressDots(statusFlow, llProgressDot)
        }
    }

    /**
     * Spacers have weight 1 while lines have weight 2. With two lines and two spacers, the
     * leftover width splits 1:2:2:1, which keeps the track centred with end gaps half a segment
     * wide.
     */
    fun addSpacer(ll: LinearLayout) {
        val spacer = LinearLayout.LayoutParams(
            0,
            1
        ).apply {
            weight = 1f
        }
        ll.addView(
            View(activity),
            spacer
        )
    }

    fun createDotView(color: String): View {
        // The oval's intrinsic size matches the 9dp layout params that the callers use.
        val size = 9f.dpToPx()
        return View(activity).apply {
            val dotDrawable = GradientDrawable().apply {
                setColor(Color.parseColor(color))
                shape = GradientDrawable.OVAL
                setSize(size, size)
            }
            background = dotDrawable
        }
    }

    fun createLineView(color: String): View {
        return View(activity).apply {
            setBackgroundColor(Color.parseColor(color))
        }
    }

    /**
     * Throws NoSuchElementException on an empty list, because it uses first(). An invalid head
     * status is never treated as closed. Names are lowercased with the English locale, so CLOSE
     * and close both match.
     */
    fun isClosedStatus(statusFlow: List<ReverseStatus>): Boolean {
        if (statusFlow.first().valid) {
            when (statusFlow.first().name.lowercase(Locale.ENGLISH)) {
                "refuse", "part_close", "close" -> return true
            }
        }
        return false
    }

    /**
     * Follows the same rules as isClosedStatus, but matches finish and part_finish.
     */
    fun isFinishedStatus(statusFlow: List<ReverseStatus>): Boolean {
        if (statusFlow.first().valid) {
            when (statusFlow.first().name.lowercase(Locale.ENGLISH)) {
                "finish", "part_finish" -> return true
            }
        }
        return false
    }

    fun bind(item: RefundDetail) {
        this.reverseNo = item.reverseNo

        // Set before any branch, so the click handlers and layout expressions see the new item
        // even on the early return below.
        binding.item = item

        item.historySimpleDTO?.let {
            binding.tvHistoryNodeDesc.setClickableText(
                activity,
                it.desc,
                it.link
            )
        }

        // With no quick-refund data, the card shows status only: either the finished-result text
        // or the progress track. It then returns before the quick-refund branch.
        if (null == item.quickRefundDTO && null == item.firstQuickDTO) {
            binding.tvHistory.gone()
            binding.clQuickRefund.gone()
            binding.headerContainer.setBackgroundColor(R.color.bg_white.getColor2())

            // This compares exact upper-case names, unlike the lowercased matching in
            // isClosedStatus. REFUSE and PART_CLOSE are not in this list, so they fall through to
            // the progress track, where renderProgressFlow draws them with the close icon.
            if (item.reverseStatus.name == "FINISH" || item.reverseStatus.name == "PART_FINISH" || item.reverseStatus.name == "CLOSE") {
                binding.llProgressDot.gone()
                binding.llProgressDesc.gone()
                binding.tvFinishedResult.visible()
                // The size is given in pixels from an 18dp conversion, so it does not follow the
                // user's font scale.
                binding.tvFinishedResult.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    18f.dpToPx().toFloat()
                )
                binding.tvFinishedResult.text = item.reverseStatus.desc

                // The 2dp start margin is set by cloning clStatus's constraints into a
                // ConstraintSet, editing the copy and applying it back to the layout.
                ConstraintSet().let { cSet ->
                    cSet.clone(binding.clStatus)
                    cSet.setMargin(
                        binding.tvFinishedResult.id,
                        ConstraintSet.START,
                        2f.dpToPx()
                    )
                    cSet.applyTo(binding.clStatus)
                }
                binding.tvFinishedResult.setTextColor(
                    item.reverseStatus.color.parseColorOrFallback(
                        "#FFFFFF"
                    )
                )

                // Lines are joined with no separator. If lines is null or empty, the text is
                // cleared.
                if (item.reverseStatus.lines.isNullOrEmpty().not()) {
                    val sp = StringBuilder()
                    item.reverseStatus.lines?.forEach {
                        sp.append(it)
                    }
                    binding.tvFinishedDesc.text = sp.toString()
                } else {
                    binding.tvFinishedDesc.text = ""
                }
            } else {
                binding.llProgressDot.visible()
                binding.llProgressDesc.visible()
                binding.tvFinishedResult.gone()
                renderProgressFlow(item.reverseStatusFlow, binding.llProgressDot)
                renderProgressDescriptions(item.reverseStatusFlow, binding.llProgressDesc)

                // The history link and the return-condition page appear only when the host is
                // RefundDetailActivity. return@let skips the web view when there is no
                // returnNoteButton, but tvHistory stays visible.
                if (activity is RefundDetailActivity) {
                    item.historySimpleDTO?.let {
                        binding.tvHistory.visible()
                        val url = it.returnNoteButton?: return@let

                        activity.openWebViewOnce(it.popupTitle, url.uri)
                        // The shown trace fires only when the button carries a description.
                        if (url.desc!=null){
                            activity.addTraceEvent("event_refund_detail_return_condition_showed")
                        }
                    }
                }
            }
            return
        }

        // Quick-refund path: the track, captions and history link are hidden, and the status text
        // is shown in place of the progress rows.
        binding.llProgressDot.gone()
        binding.llProgressDesc.gone()
        binding.tvHistory.gone()
        binding.tvFinishedResult.visible()
        binding.tvFinishedResult.text = item.reverseStatus.desc
        binding.tvFinishedResult.setTextColor(
            item.reverseStatus.color.parseColorOrNull(
                "#FFFFFF"
            ) ?: 0xFFFFFF
        )
        // firstQuickDTO takes precedence when both are present. Both branches set the same 6dp
        // right padding and keep the other paddings unchanged.
        if (item.firstQuickDTO != null) {
            bindFirstQuick(item.firstQuickDTO, binding)
            binding.clQuickRefund.setPadding(
                binding.clQuickRefund.paddingLeft,
                binding.clQuickRefund.paddingTop,
                6.dpToPx(),
                binding.clQuickRefund.paddingBottom,
            )
        } else {
            bindQuickRefund(item.quickRefundDTO, binding)
            binding.clQuickRefund.setPadding(
                binding.clQuickRefund.paddingLeft,
                binding.clQuickRefund.paddingTop,
                6.dpToPx(),
                binding.clQuickRefund.paddingBottom,
            )
        }
    }

}
