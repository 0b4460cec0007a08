/*
 * Draws a one-pixel line along the bottom of each visible transaction row, on top of the rows, in
 * the divider colour. The wallet_divider_inset distance is kept clear at both ends of the line.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.wallet.R

/**
 * A hairline below every transaction row, inset from both sides.
 */
class TransactionItemDecoration : RecyclerView.ItemDecoration() {
    private val paint = Paint()

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        paint.color = ContextCompat.getColor(parent.context, R.color.divider)
        val inset = parent.resources.getDimension(R.dimen.wallet_divider_inset)
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // Rows of any other holder type get no line.
            if (parent.getChildViewHolder(child) !is TransactionAdapter.TransactionViewHolder) continue
            val bottom = child.bottom.toFloat()
            // The rectangle covers the row's own last pixel. For example, a child whose bottom is
            // 200 gets a line from y 199 to 200.
            c.drawRect(child.left + inset, bottom - 1f, child.right - inset, bottom, paint)
        }
    }
}
