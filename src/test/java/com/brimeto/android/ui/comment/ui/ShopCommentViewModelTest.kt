/*
 * Drives the shop reviews view model with no network, by setting its two result LiveData values by
 * hand and reading the item list and load state it derives from them. The first result carries the
 * rating header and the first page, and a later one appends a page. Each page's offset, set
 * against its total, decides whether more can load: short of the total leaves the state at
 * SUCCESS, and reaching it gives NO_MORE.
 */
package com.brimeto.android.ui.comment.ui

import android.app.Application
import com.brimeto.android.adapter.common.model.LoadState
import com.brimeto.android.model.item.CommentListResp
import com.brimeto.android.model.item.ShopCommentDetail
import com.brimeto.android.model.item.ShopTagAndGoodRate
import com.drabebex.android.base.netclient.repository.Status
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.Resource
import unnamed.ShopCommentInfo

/** The shop reviews list: the rating header and the first page, then pages appended until the total is reached. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShopCommentViewModelTest {

    /**
     * The offset counts the reviews loaded once this page is in, so page(2, 3, "a", "b") still
     * leaves one of three to fetch.
     */
    private fun page(offset: Int, total: Int, vararg ids: String) = CommentListResp(
        details = ids.map { id -> ShopCommentDetail().apply { itemCommentId = id } },
        offset = offset,
        totalCount = total
    )

    private fun <T> success(data: T) = Resource(Status.SUCCESS, "", null, data, null, 0, null)

    /**
     * Only review rows (MODE_1) are kept and the header row is dropped, so the appended order can
     * be compared as plain ids.
     */
    private fun reviewIds(vm: ShopCommentViewModel) =
        vm.items.value.orEmpty().filter { it.typeCode == ShopCommentViewModel.MODE_1 }.map { (it.dataValue as ShopCommentDetail).itemCommentId }

    @Test
    fun firstPageThenMorePagesUntilTheTotal() {
        val vm = ShopCommentViewModel("shop", "item")
        // Unobserved LiveData stays inactive, so both are observed before any result is set.
        vm.items.observeForever { }
        vm.loadState.observeForever { }

        // One header row comes first, then a row per review, and offset 2 short of total 3 keeps
        // loading open.
        vm.initResult.value = success(ShopCommentInfo(ShopTagAndGoodRate(shopGoodRate = "98%"), page(2, 3, "a", "b")))
        assertEquals(listOf(ShopCommentViewModel.MODE_0, ShopCommentViewModel.MODE_1, ShopCommentViewModel.MODE_1), vm.items.value?.map { it.typeCode })
        assertEquals(LoadState.SUCCESS, vm.loadState.value)

        // Offset 3 reaches the total of 3, so the new review is appended after a and b and the
        // list ends.
        vm.moreResult.value = success(page(3, 3, "c"))
        assertEquals(listOf("a", "b", "c"), reviewIds(vm))
        assertEquals(LoadState.NO_MORE, vm.loadState.value)
    }
}
