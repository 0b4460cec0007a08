/*
 * Shows one fixed drafts-limit toast, whatever number of drafts were removed.
 */
package com.brimeto.android.postnote.draft

import android.content.Context
import com.fd.mod.itemdetail.ItemDetailResources
import com.brimeto.android.view.Toaster

internal suspend fun toastIfTrimmed(context: Context) {
    Toaster.show(context.getString(ItemDetailResources.string.post_drafts_limit_oldest_removed))
}
