package unnamed

import android.view.View
import android.widget.TextView
import com.fd.mod.trade.R

/**
 * The checkout page's error notice row (the global error or location limit notice, as zebra text).
 */
class ErrorNoticeViewHolder(view: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {
    private val noticeText: TextView = view.findViewById<TextView>(R.id.tv_error_notice)!!

    fun showErrorNotice(notice: String) {
        noticeText.text = notice
    }
}
