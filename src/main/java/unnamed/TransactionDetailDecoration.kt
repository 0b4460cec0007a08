/*
 * Gives a RecyclerView transaction detail list its card look. Each row gets horizontal insets and
 * group gaps. Under the rows go white backgrounds with rounded top or bottom corners, and over
 * them go dividers plus a vertical track of dots, lines and done/fail icons for withdrawal status
 * rows. Every pass reads the view type and the groupFirstOne/groupLastOne flags of the adapter
 * item at each child's position, so the adapter list must match the laid-out children. One
 * drawable per shape is re-bounded for each child just before drawing.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.balance.model.TransactionDetailData
import com.fd.mod.balance.transaction.TransactionDetailAdapter
import com.fd.mod.wallet.WalletResources

/**
 * rtl moves the status track from each row's left edge to its right edge.
 */
internal class TransactionDetailDecoration(
    val adapter: TransactionDetailAdapter,
    private val rtl: Boolean
) : RecyclerView.ItemDecoration() {
    /**
     * Colors, drawables and dp sizes are resolved from AppContext when the decoration is built, so
     * that context must be ready before construction.
     */
    private val dividerPaint: Paint = Paint().apply {
        color = WalletResources.color.divider.resColor()
    }
    private val topCornerBackground = WalletResources.drawable.shape_white_top_corner8.resDrawable()
    private val whiteBackground = WalletResources.color.bg_white.resDrawable()
    private val bottomCornerBackground = WalletResources.drawable.shape_white_bottom_corner8.resDrawable()

    private val dotGreen = WalletResources.drawable.shape_withdraw_dot_green.resDrawable()
    private val dotRed = WalletResources.drawable.shape_withdraw_dot_red.resDrawable()
    private val dotGray = WalletResources.drawable.shape_withdraw_dot_gray.resDrawable()
    private val dotLeft = 15f.dpF
    private val dotTop = 6f.dpF
    private val dotSize = 9f.dpF

    private val lineGreen = WalletResources.drawable.shape_withdraw_status_line_green.resDrawable()
    private val lineRed = WalletResources.drawable.shape_withdraw_status_line_red.resDrawable()
    private val lineGray = WalletResources.drawable.shape_withdraw_status_line_gray.resDrawable()
    /**
     * The 1dp line at 19dp runs through the middle of a 9dp dot placed at 15dp, since 15 + 4.5 is
     * about 19.5.
     */
    private val lineLeft = 19f.dpF
    private val lineTop = 6f.dpF
    /**
     * The line runs 10dp past the row's bottom into the next row so it reaches the next node.
     */
    private val lineExtend = 10f.dpF
    private val lineWidth = 1f.dpF

    private val doneIcon = WalletResources.drawable.ic_transaction_progress_done.resDrawable()
    private val failIcon = WalletResources.drawable.ic_transaction_progress_fail.resDrawable()
    private val iconLeft = 12f.dpF
    private val iconTop = 2f.dpF
    private val iconSize = 15f.dpF

    /**
     * Used on both sides of every row by getItemOffsets and again to inset dividers in onDrawOver.
     */
    private val horizontalInset = 12f.dpF

    private val groupSpacing = 12f.dpF
    private val dividerHeight = 0.5f.dpF


    /**
     * Every row gets horizontalInset on both sides. A bottom gap of groupSpacing follows only type
     * 9 rows and the last type 4 row of a group; at density 2 that is 24px on each side and 24px
     * below.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = (view.layoutParams as RecyclerView.LayoutParams).viewAdapterPosition
        when (adapter.getItemViewType(position)) {
            9 -> {
                outRect.set(horizontalInset, 0, horizontalInset, groupSpacing)
            }
            4 -> {
                if (adapter.getItemList()[position].groupLastOne) {
                    outRect.set(horizontalInset, 0, horizontalInset, groupSpacing)
                } else {
                    outRect.set(horizontalInset, 0, horizontalInset, 0)
                }
            }
            else -> {
                outRect.set(horizontalInset, 0, horizontalInset, 0)
            }
        }
    }

    /**
     * Backgrounds fill the child's own bounds, which exclude the offsets, so insets and group gaps
     * stay unpainted. Types not listed get no background.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        var position: Int
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            position = (child.layoutParams as RecyclerView.LayoutParams).viewAdapterPosition
            when (adapter.getItemViewType(position)) {
                2, 8 -> {
                    topCornerBackground.setBounds(child.left, child.top, child.right, child.bottom)
                    topCornerBackground.draw(c)
                }
                6, 7 -> {
                    val item = adapter.getItemList()[position]
                    val first = item.groupFirstOne
                    val last = item.groupLastOne

                    // first is tested before last, so a group of a single row gets top corners
                    // only.
                    when {
                        first -> {
                            topCornerBackground.setBounds(child.left, child.top, child.right, child.bottom)
                            topCornerBackground.draw(c)
                        }
                        last -> {
                            bottomCornerBackground.setBounds(child.left, child.top, child.right, child.bottom)
                            bottomCornerBackground.draw(c)
                        }
                        else -> {
                            whiteBackground.setBounds(child.left, child.top, child.right, child.bottom)
                            whiteBackground.draw(c)
                        }
                    }
                }
                4 -> {
                    if (adapter.getItemList()[position].groupLastOne) {
                        bottomCornerBackground.setBounds(child.left, child.top, child.right, child.bottom)
                        bottomCornerBackground.draw(c)
                    } else {
                        whiteBackground.setBounds(child.left, child.top, child.right, child.bottom)
                        whiteBackground.draw(c)
                    }
                }
                9 -> {
                    bottomCornerBackground.setBounds(child.left, child.top, child.right, child.bottom)
                    bottomCornerBackground.draw(c)
                }
            }
        }
    }

    /**
     * Runs after the children are drawn, so dividers and markers appear over the row content.
     */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        var position: Int
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            position = (child.layoutParams as RecyclerView.LayoutParams).viewAdapterPosition
            when (adapter.getItemViewType(position)) {
                6, 7 -> {
                    val item = adapter.getItemList()[position]
                    // Every type 6 or 7 row except the last of its group gets a dividerHeight rule
                    // just below it, inset by horizontalInset on both sides.
                    if (!item.groupLastOne) {
                        c.drawRect(
                            (child.left + horizontalInset).toFloat(),
                            child.bottom.toFloat(),
                            (child.right - horizontalInset).toFloat(),
                            (child.bottom + dividerHeight).toFloat(),
                            dividerPaint
                        )
                    }
                }
                4 -> {
                    val item = adapter.getItemList()[position]
                    val info = item.viewData.let {
                        if (it is TransactionDetailData.WithdrawStatusInfo) {
                            it
                        } else {
                            return
                        }
                    }
                    // getOrNull gives null past the end of the list, so the last row, and any row
                    // followed by a non-status item, draws no connecting line.
                    val nextItem = adapter.getItemList().getOrNull(position + 1)
                    val nextInfo = nextItem?.viewData as? TransactionDetailData.WithdrawStatusInfo
                    // 连接线颜色取决于下一个节点的状态
                    if (nextInfo != null) {
                        // At density 2 with child.right 1000, RTL gives 1000 - 38 - 2, so the line
                        // spans x 960 to 962.
                        val lineLeft = if (rtl) {
                            child.right - this.lineLeft - lineWidth
                        } else {
                            child.left + this.lineLeft
                        }
                        val lineTop = child.top + this.lineTop
                        val lineBottom = child.bottom + lineExtend
                        // The line is green for a valid, successful next node, red for a valid
                        // unsuccessful one and gray when the next node is not valid.
                        if (nextInfo.valid) {
                            if (nextInfo.success) {
                                lineGreen.setBounds(lineLeft, lineTop, lineLeft + lineWidth, lineBottom)
                                lineGreen.draw(c)
                            } else {
                                lineRed.setBounds(lineLeft, lineTop, lineLeft + lineWidth, lineBottom)
                                lineRed.draw(c)
                            }
                        } else {
                            lineGray.setBounds(lineLeft, lineTop, lineLeft + lineWidth, lineBottom)
                            lineGray.draw(c)
                        }
                    }

                    if (info.valid) { // 最后节点优先判断完成/失败图标，其余节点为绿点/红点，无效节点为灰点
                        // The icon needs all three: the item is lastValid, last in its group and
                        // finished. Any other valid node gets a dot, green on success and red
                        // otherwise.
                        if (item.lastValid && item.groupLastOne && info.finished) {
                            val iconLeft = if (rtl) {
                                child.right - this.iconLeft - iconSize
                            } else {
                                child.left + this.iconLeft
                            }
                            val iconTop = child.top + this.iconTop
                            if (info.success) {
                                doneIcon.setBounds(
                                    iconLeft,
                                    iconTop,
                                    iconLeft + iconSize,
                                    iconTop + iconSize
                                )
                                doneIcon.draw(c)
                            } else {
                                failIcon.setBounds(
                                    iconLeft,
                                    iconTop,
                                    iconLeft + iconSize,
                                    iconTop + iconSize
                                )
                                failIcon.draw(c)
                            }
                        } else {
                            val dotLeft = if (rtl) {
                                child.right - this.dotLeft - dotSize
                            } else {
                                child.left + this.dotLeft
                            }
                            val dotTop = child.top + this.dotTop
                            if (info.success) {
                                dotGreen.setBounds(
                                    dotLeft,
                                    dotTop,
                                    dotLeft + dotSize,
                                    dotTop + dotSize
                                )
                                dotGreen.draw(c)
                            } else {
                                dotRed.setBounds(
                                    dotLeft,
                                    dotTop,
                                    dotLeft + dotSize,
                                    dotTop + dotSize
                                )
                                dotRed.draw(c)
                            }
                        }
                    } else {
                        // Invalid nodes always get the gray dot, whatever their success flag.
                        val dotLeft = if (rtl) {
                            child.right - this.dotLeft - dotSize
                        } else {
                            child.left + this.dotLeft
                        }
                        val dotTop = child.top + this.dotTop
                        dotGray.setBounds(
                            dotLeft,
                            dotTop,
                            dotLeft + dotSize,
                            dotTop + dotSize
                        )
                        dotGray.draw(c)
                    }
                }
            }
        }
    }
}

/**
 * Converts dp to pixels with the display density and truncates; 0.5dp at density 3 gives 1.5,
 * stored as 1px.
 */
private val Float.dpF: Int
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this, AppContext.getContext().resources.displayMetrics
    ).toInt()

private fun Int.resColor(): Int = ContextCompat.getColor(AppContext.getContext(), this)

/**
 * getDrawable may return null; !! turns that into a NullPointerException while the decoration is
 * constructed.
 */
private fun Int.resDrawable(): Drawable = ContextCompat.getDrawable(AppContext.getContext(), this)!!
