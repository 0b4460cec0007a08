package unnamed

import android.app.Application
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brimeto.android.R
import com.brimeto.android.ui.trade.model.CouponInfo
import com.brimeto.android.ui.trade.model.CurAmountDto
import com.brimeto.android.ui.trade.model.ReceiveCouponResp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The coupon header's grid: a cell a coupon that has an amount, padded with blank cells to three columns. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CouponReceiveAdapterTest {

    @Test
    fun couponsFillTheGridAndBlankCellsPadItToThreeColumns() {
        val context = RuntimeEnvironment.getApplication()
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        val adapter = CouponReceiveAdapter(context, list)
        adapter.couponData = ReceiveCouponResp(
            couponList = listOf(
                CouponInfo(curAmountDtoList = listOf(CurAmountDto(currency = "AED", discountAmount = "15"))),
                CouponInfo(curAmountDtoList = emptyList())
            )
        )
        adapter.headerHolder.bindData()

        val grid = adapter.headerHolder.couponGrid
        // The coupon without an amount adds no cell, so two blank cells pad the row to three.
        assertEquals(3, grid.childCount)
        assertEquals("15", grid.getChildAt(0).findViewById<TextView>(R.id.tv_amount)!!.text.toString())
        assertEquals("AED", grid.getChildAt(0).findViewById<TextView>(R.id.tv_cur)!!.text.toString())
        assertEquals(1, adapter.itemCount)
    }
}
