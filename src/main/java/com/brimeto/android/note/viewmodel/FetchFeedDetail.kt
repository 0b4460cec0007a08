/*
 * Requests feed detail for an explicit id and query map through a freshly created NoteNetApi
 * service.
 */
package com.brimeto.android.note.viewmodel

import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.note.net.NoteNetApi

internal suspend fun NoteViewModel.fetchFeedDetail(feedId: String, queryMap: Map<String, String>) = ServiceProvider
    .createService(NoteNetApi::class.java)
    .getFeedDetail(feedId, queryMap)
