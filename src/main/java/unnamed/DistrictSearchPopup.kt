/*
 * Shows a drop-down list of districts below an anchor view, fills it page by page from search
 * results and reports the chosen district through onSelect. Callers push results into showResults,
 * which replaces the list on page 1 and appends on later pages, then opens or closes the popup
 * depending on focus. Scrolling near the end of a long enough list asks loadMore for the next
 * page. When the field loses focus or updateSearch runs without an id, the current list is
 * searched for an exact, case-insensitive match, which is selected automatically.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.address.R
import com.brimeto.android.ui.trade.model.address.District

@SuppressLint("ClickableViewAccessibility")
class DistrictSearchPopup(
    context: Context,
    layoutInflater: LayoutInflater,
    anchorWidth: Int,
    anchorHeight: Int,
    onSelect: (District) -> Unit,
    loadMore: (() -> Unit)? = null
) : PopupWindow(context) {
    val onDistrictSelected: (District) -> Unit = onSelect

    private val binding = AddressPopupBinding.inflate(layoutInflater)

    private val districts = ArrayList<District>()

    /**
     * Clears and refills one shared builder on every call, so each result stays valid only until
     * the next call. A null district yields an empty builder. When a state is present, its name is
     * appended after a comma and only that part is coloured light gray.
     */
    private fun formatDistrict(district: District?): SpannableStringBuilder {
        spannableStringBuilder.clear()
        district ?: return spannableStringBuilder
        spannableStringBuilder.append(getDistrictName(district) ?: "")
        district.state?.apply {
            spannableStringBuilder.append(", ")
            val len = spannableStringBuilder.length
            spannableStringBuilder.append(getDistrictName(this) ?: "")
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(
                    ColorResolver.getColor(R.color.f_gray_light)
                ), len, spannableStringBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return spannableStringBuilder
    }

    private val spannableStringBuilder = SpannableStringBuilder()

    val layoutManager = LinearLayoutManager(context)
    private val adapter = DistrictAdapter()

    init {
        // The popup takes the anchor's width and grows with its content.
        width = anchorWidth
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        //背景
        setBackgroundDrawable(ColorDrawable(0))
        isOutsideTouchable = true

        // Lets the popup stay up together with the soft keyboard while the user types in the
        // anchor field.
        inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
        //设置布局
        contentView = binding.root

        // Returning true consumes the event, so outside touches on the anchor field do not run the
        // popup's own outside-touch dismissal.
        setTouchInterceptor { _, event -> isOutsideTouch(anchorHeight, event) }
        setOnDismissListener { onPopupDismissed() }

        binding.apply {
            recyclerView.layoutManager = layoutManager
            recyclerView.setHasFixedSize(false)
            recyclerView.itemAnimator = null
            recyclerView.adapter = adapter
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val lastPosition = layoutManager.findLastVisibleItemPosition()
                    // Paging needs at least 10 loaded items and real vertical movement. With 20
                    // items, a last visible position of 15 or more triggers loadMore. It can fire
                    // again on every scroll callback while this holds.
                    if (dy != 0 && districts.size >= 10 && lastPosition >= districts.size - 5) {
                        loadMore?.invoke()
                    }
                }
            })
        }
    }

    private fun getDistrictName(district: District?): String? {
        // Null gives an empty name; otherwise the local name is preferred and the plain value is
        // the fallback.
        district ?: return ""
        return if (TextUtils.isEmpty(district.localValue)) district.value else district.localValue
    }

    /**
     * Without an id, tries to auto-select a district from the current list by keyword, then always
     * closes the popup.
     */
    fun updateSearch(keyword: String, id: String?) {
        if (TextUtils.isEmpty(id)) {
            selectMatchingDistrict(keyword)
        }
        if (isShowing) {
            dismiss()
        }
    }

    fun showResults(
        anchor: View,
        data: List<District>,
        page: Int,
        hasFocus: Boolean,
        keyword: String
    ) {
        // Page 1 starts a fresh list; later pages extend it.
        if (page == 1)
            districts.clear()
        districts.addAll(data)
        adapter.notifyDataSetChanged()
        // The empty-state text and the scroll reset apply only to a new first page, so appended
        // pages keep the scroll position.
        if (page == 1) {
            if (data.isEmpty()) {
                binding.textView.visibility = View.VISIBLE
            } else {
                binding.textView.visibility = View.GONE
            }
            layoutManager.scrollToPositionWithOffset(0, 0)
        }

        // Without focus, no list is shown; an exact match may still be selected.
        if (!hasFocus) {
            selectMatchingDistrict(keyword)
            if (isShowing) {
                dismiss()
            }
        } else {
            if (!isShowing) {
                showAsDropDown(anchor, 0, 0)
            }
        }
    }

    private fun selectMatchingDistrict(content: String?) {
        // Empty keywords or an empty list select nothing. Otherwise the first district whose value
        // or local value equals the keyword, ignoring case, is reported.
        if (!TextUtils.isEmpty(content) && districts.isNotEmpty()) {
            val matchingDistrict =
                districts.firstOrNull {
                    it.value.equals(
                        content,
                        ignoreCase = true
                    ) || it.localValue.equals(
                        content,
                        ignoreCase = true
                    )
                }
            matchingDistrict?.let { onDistrictSelected(it) }
        }
    }

    private inner class DistrictAdapter :
        RecyclerView.Adapter<BindingViewHolder3<ItemAddressSearchPopupWindowBinding>>() {
        override fun getItemCount(): Int {
            return districts.size
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder3<ItemAddressSearchPopupWindowBinding>,
            position: Int
        ) {
            val district = districts[position]
            holder.binding.districtName.text = formatDistrict(district)
            // Dismisses before reporting, so the callback runs with the popup already closed.
            holder.binding.root.setOnClickListener {
                this@DistrictSearchPopup.dismiss()
                onDistrictSelected(district)
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BindingViewHolder3<ItemAddressSearchPopupWindowBinding> {
            return BindingViewHolder3.create(
                R.layout.item_address_search_popup_window,
                parent
            )
        }
    }

    private fun isOutsideTouch(anchorHeight: Int, event: MotionEvent): Boolean {
        val y = event.y.toInt()
        // True only for touches in the band just above the popup. With anchorHeight 120, y = -50
        // is inside the band, but y = -130 and y = 10 are not.
        return event.action == MotionEvent.ACTION_OUTSIDE && y < 0 && y > -anchorHeight
    }

    private fun onPopupDismissed() {

    }
}
