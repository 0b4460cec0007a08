/*
 * Opens a screen of shop reviews, either through start(), which puts the shop, item and tag ids
 * and a flag into intent extras, or through a routed link whose query parameters carry the same
 * keys. onCreate reads each string key from the extras first and then from the link, and closes at
 * once when no shop id is found. Only on first creation does it place a ShopCommentFragment in the
 * container, giving it empty strings for missing item or tag ids.
 */
package com.brimeto.android.ui.comment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fd.mod.itemdetail.R
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.ui.comment.ui.ShopCommentFragment
import unnamed.Route

@Route("comment/shopReviews")
class ShopCommentActivity : FordealBaseActivity() {

    companion object {
        fun start(
            context: Context,
            shopId: String,
            itemId: String,
            tagId: String? = null,
            originItemTag: Boolean = false
        ) {
            // A blank shop id starts nothing, since onCreate would finish immediately anyway.
            if (shopId.isBlank()) return
            val intent = Intent(context, ShopCommentActivity::class.java)
            intent.putExtra("shopId", shopId)
            intent.putExtra("itemId", itemId)
            intent.putExtra("tagId", tagId)
            intent.putExtra("originItemTag", originItemTag)
            context.startActivity(intent)
        }
    }

    // Non-blank intent extra first, otherwise the query parameter of the intent data
    private fun readParam(key: String): String? {
        return intent?.getStringExtra(key)?.takeIf { it.isNotBlank() } ?: intentData?.getQueryParameter(key)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.shop_comment_activity)
        val shopId = readParam("shopId")
        val tagId = readParam("tagId")
        val itemId = readParam("itemId")
        // The flag is read only from extras, so an activity opened from a link alone always gets
        // false.
        val originItemTag = intent?.getBooleanExtra("originItemTag", false) ?: false
        if (shopId.isNullOrBlank()) {
            finish()
            return
        }
        // After recreation the fragment manager restores the existing fragment, and replacing it
        // here would swap in a fresh one.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, ShopCommentFragment.newInstance(shopId, itemId ?: "", tagId ?: "", originItemTag))
                .commit()
        }
    }
}
