/*
 * Fetches inspired product items using the model's queryParams and returns the outcome in a
 * Resource.
 */
package com.brimeto.android.note.viewmodel

import com.brimeto.android.note.model.InspiredDetailReleaseItems
import unnamed.Resource

internal suspend fun NoteViewModel.fetchInspiredProductsResource(): Resource<InspiredDetailReleaseItems> {
    return fetchInspiredProducts(queryParams)
}
