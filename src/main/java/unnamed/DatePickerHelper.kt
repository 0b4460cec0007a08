/*
 * Builds a full-width date picker dialog anchored to the bottom of the screen, which reports
 * choices to listener. createDialog must run before show, because show reads the lateinit
 * pickerView and would otherwise throw UninitializedPropertyAccessException. The picker opens on 1
 * January 1995 and allows dates from 1 January 1900 up to the moment createDialog runs.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.brimeto.android.view.ForDealPickerView
import com.brimeto.android.view.FordealPickerBuilder
import java.util.Calendar

class DatePickerHelper(val listener: DatePickerListener) {
    lateinit var pickerView: ForDealPickerView

    fun createDialog(context: Context) {
        // 日期选择器
        val selectedDate = Calendar.getInstance()
        // Calendar.set(year, month, day) takes a zero-based month, so this gives 1 January 1995;
        // hour and minute keep the current time.
        selectedDate[1995, 0] = 1
        val startDate = Calendar.getInstance()
        startDate[1900, 0] = 1
        val endDate = Calendar.getInstance()

        pickerView = FordealPickerBuilder(
            context,
            listener
        )
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel("", "", "", "", "", "")
            .setDividerColor(Color.DKGRAY) //分隔线颜色
            .setDate(selectedDate)
            .setTitleBgColor(-0x1)
            .setRangDate(startDate, endDate)
            .isDialog(true)
            .build()
        val dialog = pickerView.dialog
        // The layout and window changes apply only when the picker built a dialog; otherwise its
        // defaults stay.
        if (dialog != null) {
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
            )
            params.leftMargin = 0
            params.rightMargin = 0
            pickerView.dialogContainerLayout.setLayoutParams(params)
            val dialogWindow = dialog.window
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim) //修改动画样式
                val attrs = dialogWindow.attributes
                attrs.width = ViewGroup.LayoutParams.MATCH_PARENT
                attrs.height = ViewGroup.LayoutParams.WRAP_CONTENT
                attrs.gravity = Gravity.BOTTOM
                dialogWindow.attributes = attrs
            }
        }
    }

    fun show() {
        pickerView.show()
    }
}
