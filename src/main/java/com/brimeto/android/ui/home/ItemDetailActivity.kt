package com.brimeto.android.ui.home

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.widget.FrameLayout
import androidx.activity.viewModels
import com.brimeto.android.ui.common.BaseActivity
import com.brimeto.android.viewmodel.ItemDetailActivityViewModel
import com.fd.mod.itemdetail.ItemDetailResources

/**
 * The item page that the "detail" and "detail/{id}" routes open: it hands the item id to the
 * activity's ItemDetailActivityViewModel, which ItemDetailFragment2 loads and shows (or, for an item
 * sold elsewhere, OutsideGoodsFragment).
 */
class ItemDetailActivity : BaseActivity() {

    private val viewModel: ItemDetailActivityViewModel by viewModels()

    override fun getApar(): String = viewModel.itemId

    override fun getPageName(): String = "itemDetail"

    override fun getPageStaticUrl(): String = "://detail/"

    // An "id" extra wins; otherwise the link's "id" query parameter, else its last path segment.
    private fun getItemId(): String? {
        val id = intent.getStringExtra("id")
        if (!TextUtils.isEmpty(id)) {
            return id
        }
        val uri: Uri = intent.data ?: return null
        return uri.getQueryParameter("id").takeUnless { it.isNullOrEmpty() } ?: uri.lastPathSegment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val itemId = getItemId()
        // There is nothing to show without an id.
        if (itemId.isNullOrEmpty()) {
            finish()
            return
        }
        viewModel.itemId = itemId
        // The page and the picture viewer that its header opens over it share one container.
        setContentView(FrameLayout(this).apply { id = ItemDetailResources.id.fl_container })
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(ItemDetailResources.id.fl_container, ItemDetailFragment2.newInstance(), "ItemDetailFragment2")
                .commit()
        }
        // An item sold elsewhere (its detail carries originTag) shows as the outside goods page.
        viewModel.isOriginTag.observe(this) { origin ->
            if (origin == true && supportFragmentManager.findFragmentByTag(OutsideGoodsFragment.TAG) == null) {
                supportFragmentManager.beginTransaction()
                    .replace(ItemDetailResources.id.fl_container, OutsideGoodsFragment.newInstance(), OutsideGoodsFragment.TAG)
                    .commit()
            }
        }
    }
}
