/*
 * Builds one item with a single size attribute and two SKUs, hands it to the view model, then
 * switches the chosen size and checks the bottom bar state after each switch. The SKU state is set
 * first, then the loaded result, then the selection; the assertions are written against that
 * order.
 */
package com.brimeto.android.viewmodel

import android.app.Application
import com.brimeto.android.model.ItemDetailData
import com.brimeto.android.model.ItemDetailInfo
import com.brimeto.android.model.SkuAttr
import com.brimeto.android.model.SkuInfo
import com.brimeto.android.model.item.ItemDetail
import com.drabebex.android.base.netclient.repository.Status
import com.fd.models.KeyValue
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.Add2CartButtonState
import unnamed.AppContext
import unnamed.BaseResponse
import unnamed.Resource
import unnamed.ResultCodes3

/** The item page's buy button, as a loaded item sets it (fetchItemDetailTask's order): add to cart for a size in stock, sold out for one that isn't. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ItemDetailActivityViewModelTest {

    @Test
    fun theBuyButtonFollowsTheChosenSizesStock() {
        val item = ItemDetailInfo().apply {
            status = 1
            sku_attrs = listOf(SkuAttr(title = "Size", type = SkuAttr.TYPE_SIZE, nvalue = arrayListOf(KeyValue("M", "M"), KeyValue("L", "L"))))
            // The assertions treat the last SkuInfo value as stock: SKU 11 is size M with 3, and
            // SKU 12 is size L with 0.
            skus = linkedMapOf("11" to SkuInfo("11", listOf("M"), 3), "12" to SkuInfo("12", listOf("L"), 0))
        }
        // A success-coded response whose data holds the item, shaped like what the item detail
        // request returns.
        val detail = ItemDetail(BaseResponse(code = ResultCodes3.SUCCESS_CODE, data = ItemDetailData().apply { this.item = item }))
        AppContext.setApplication(RuntimeEnvironment.getApplication()) // as BaseApplication.onCreate does
        val vm = ItemDetailActivityViewModel(RuntimeEnvironment.getApplication())
        // An empty observer keeps bottomBarState active, so that each change below updates its
        // value if it is derived from other LiveData.
        vm.bottomBarState.observeForever { }

        vm.updateSkuState(detail)
        // A SUCCESS resource carrying the detail. No other argument matters to this test.
        vm.itemDetailResult.value = Resource(Status.SUCCESS, "", null, detail, null, 0, null)
        vm.selectedSkuCoord.value = arrayOf("M")
        // Compares the whole state, so the label and all three flags must match, not only the
        // text.
        assertEquals(Add2CartButtonState("Add to cart", true, true, false), vm.bottomBarState.value)

        vm.selectedSkuCoord.value = arrayOf("L")
        // Switching to L, whose stock is 0, changes the label and turns the first two flags false.
        assertEquals(Add2CartButtonState("Sold out", false, false, false), vm.bottomBarState.value)
    }
}
