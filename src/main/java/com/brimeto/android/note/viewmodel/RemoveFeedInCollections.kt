/*
 * Removes the current feed from each listed collection, sending one request per collection id.
 */
package com.brimeto.android.note.viewmodel

import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.note.model.CollectionManageRequest
import com.brimeto.android.note.net.CollectionNetApi

internal fun NoteViewModel.removeFeedInCollections(collectionList: List<Long>?) {
    // A null or empty list sends no request. Each request uses a newly created service, and a
    // non-numeric feedId is sent as 0.
    collectionList?.forEach {
        ServiceProvider.createService(CollectionNetApi::class.java).collectionManage(
            CollectionManageRequest(
                collectionId = it,
                action = "REMOVE_FROM_COLLECTION",
                feedIds = listOf(feedId.toLongOrNull() ?: 0),
                targetCollectionId = 0
            )
        )
    }
}
