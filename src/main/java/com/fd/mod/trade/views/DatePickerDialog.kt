/*
 * Shows a bottom-anchored two-wheel picker of a month ("01" to "12") and a year (the current year
 * plus the next 50), and reports the chosen pair as strings through onSelectListener. The init
 * block fills both lists, builds the picker with a custom layout whose Done and Close buttons
 * drive it, then pins the dialog window to the screen bottom and binds the lists. Instances come
 * from create(), and show() opens the picker only when it is not already showing.
 */
package com.fd.mod.trade.views

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import com.fd.mod.trade.TradeResIds
import java.util.Calendar
import java.util.Locale
import unnamed.ColorResolver
import com.bigkoo.pickerview.builder.OptionsPickerBuilder as PickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView as OptionsPicker
import com.fd.mod.trade.R as PickerResIds

class DatePickerDialog private constructor(val context: Context) {

    private lateinit var pickerView: OptionsPicker<String>

    var onSelectListener: ((month: String, year: String) -> Unit)? = null

    init {
        val yearList = ArrayList<String>()
        val monthList = ArrayList<String>()

        val calendar: Calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        // One loop fills both lists: all 51 passes add a year (if the current year is Y, the list
        // runs Y to Y+50), and only the first 12 add a zero-padded month.
        for (i in 0 until 51) {
            yearList.add((year + i).toString())
            if (i < 12) {
                monthList.add(String.format(Locale.ENGLISH,"%02d",i+1))
            }
        }
        // The wheels are bound as setNPicker(monthList, yearList, null), so options1 indexes
        // months and option2 indexes years, while the third index is ignored. The listener is read
        // when the callback fires, so it may be assigned after create().
        pickerView = PickerBuilder(context) { options1, option2, options3, v: View? ->
            onSelectListener?.invoke(monthList[options1],yearList[option2])
        }
            .setLayoutRes(TradeResIds.layout.dialog_date) { v: View ->
                v.apply {
                    val tvDone = findViewById<TextView>(TradeResIds.id.tv_done)!!
                    val tvClose = findViewById<TextView>(TradeResIds.id.tv_close)!!
                    tvDone.setOnClickListener {
                        // returnData hands the current wheel positions to the builder callback
                        // above, so it must run before dismiss for a selection to be reported;
                        // Close only dismisses, and nothing is reported.
                        pickerView.returnData()
                        pickerView.dismiss()
                    }

                    tvClose.setOnClickListener {
                        pickerView.dismiss()
                    }
                }
            }
            .setContentTextSize(20)
            .setDividerColor(Color.DKGRAY)
            .setSelectOptions(0, 1)
            .setBgColor(
                ColorResolver.resolveColor("#FAFAFA", TradeResIds.color.bg_gray)
            )
            .setItemVisibleCount(0)
            .setCyclic(true, true, true)
            .build<String>()

        pickerView.apply {
            // The layout and window changes apply only when the picker has a dialog: full width,
            // wrapped height, gravity at the bottom, and no dimming behind it.
            dialog?.run {
                val lp = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM
                ).apply {
                    leftMargin = 0
                    rightMargin = 0
                }
                dialogContainerLayout.layoutParams = lp
                window?.run {
                    setWindowAnimations(PickerResIds.style.picker_view_slide_anim)
                    attributes = attributes.apply {
                        width = WindowManager.LayoutParams.MATCH_PARENT
                        height = WindowManager.LayoutParams.WRAP_CONTENT
                        gravity = Gravity.BOTTOM
                        dimAmount = 0F
                    }
                }
            }
            setNPicker(monthList, yearList, null)
        }

    }

    companion object {
        fun create(context: Context) = DatePickerDialog(context)
    }

    fun show() {
        if (!pickerView.isShowing) {
            pickerView.show()
        }
    }
}
