package unnamed

import com.bigkoo.pickerview.listener.OnTimeSelectListener

/** The date picker's listener (DatePickerHelper, FordealPickerBuilder): the picker library's OnTimeSelectListener. */
typealias DatePickerListener = OnTimeSelectListener
