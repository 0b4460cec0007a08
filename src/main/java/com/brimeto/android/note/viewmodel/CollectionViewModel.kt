/*
 * Exposes note-collection operations to UI code, with each method wrapping one CollectionNetApi
 * call in viewModelPromise and returning a PromiseResult typed to that call's response. The class
 * holds no fields, so calls share no state and can run in any order. Only adding posts has a side
 * effect: a successful response sends a local "collection_changed" broadcast to receivers
 * registered with LocalBroadcaster.
 */
package com.brimeto.android.note.viewmodel

import unnamed.ViewModelBase
import android.content.Intent
import com.fd.lib.extension.PromiseResult
import com.fd.lib.extension.viewModelPromise
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.note.model.CollectionAddPostRequest
import com.brimeto.android.note.model.CollectionCreateResponse
import com.brimeto.android.note.model.CollectionManageRequest
import com.brimeto.android.note.model.CollectionRelationResponse
import com.brimeto.android.note.model.FeedCollection
import com.brimeto.android.note.model.FeedCollectionResData
import com.brimeto.android.note.model.InspiredCollectionNameListResponse
import com.brimeto.android.note.model.InspiredCollectionsResponse
import com.brimeto.android.note.net.CollectionNetApi
import unnamed.LocalBroadcaster
import androidx.lifecycle.ViewModel

class CollectionViewModel : ViewModelBase() {

    fun getInspiredCollectionNames(feedId: Long): PromiseResult<InspiredCollectionNameListResponse> = viewModelPromise {
        // Every method here gets CollectionNetApi from ServiceProvider.
        ServiceProvider.getService(CollectionNetApi::class.java).getInspiredCollectionNames(feedId)
    }

    fun getInspiredCollections(): PromiseResult<InspiredCollectionsResponse> = viewModelPromise {
        ServiceProvider.getService(CollectionNetApi::class.java).getInspiredCollections()
    }

    /**
     * Uses the same collectionCreate endpoint as createCollection, but here the inspired id is a
     * required non-null Long, so the new collection is always created with an inspired id
     * attached.
     */
    fun saveInspiredAsMine(title: String, visibility: Int, inspiredCollectionId: Long): PromiseResult<CollectionCreateResponse> = viewModelPromise {
        ServiceProvider.getService(CollectionNetApi::class.java).collectionCreate(title, visibility, inspiredCollectionId)
    }

    fun addPostToCollection(collectionId: Long, feedIds: ArrayList<Long>): PromiseResult<Any> = viewModelPromise {
        // apply runs the check on the response and then returns that same response, so the promise
        // resolves to the server reply whether or not the broadcast fires.
        ServiceProvider.getService(CollectionNetApi::class.java).collectionAddPost(CollectionAddPostRequest(collectionId, feedIds)).apply {

            // A failed add sends nothing, so receivers of collection_changed hear only of adds
            // that succeeded.
            if (this.isStatusSuccess) {
                LocalBroadcaster.getInstance().sendBroadcast(Intent("collection_changed"))
            }
        }
    }

    fun deleteCollection(collectionId: Long): PromiseResult<Any> = viewModelPromise {
        ServiceProvider.getService(CollectionNetApi::class.java).collectionDelete(collectionId)
    }

    fun editCollection(title: String, visibility: Int, collectionId: Long): PromiseResult<Any> = viewModelPromise {
        ServiceProvider.getService(CollectionNetApi::class.java).collectionEdit(title, visibility, collectionId)
    }

    /**
     * action is forwarded as given, without any check here; the request bundles the source
     * collection, feed ids and target collection together for the server to interpret.
     */
    fun manageCollection(collectionId: Long, action: String, feedIds: ArrayList<Long>, targetCollectionId: Long): PromiseResult<Boolean> = viewModelPromise {
        ServiceProvider.getService(CollectionNetApi::class.java).collectionManage(CollectionManageRequest(collectionId, action, feedIds, targetCollectionId))
    }

    /**
     * Every lookup key is optional and is forwarded unchanged, so callers choose which identifiers
     * to send and any left out are passed to the API as null.
     */
    fun getCollectionInfo(collectionId: Long? = null, userIdentityId: String? = null, userKey: String? = null, collectionKey: String? = null): PromiseResult<FeedCollection> = viewModelPromise {
        ServiceProvider.getService(CollectionNetApi::class.java).getCollectionInfo(collectionId, userIdentityId, userKey, collectionKey)
    }

    fun inspirationCollectionDislike(inspiredCollectionId: Long): PromiseResult<Any> = viewModelPromise {
        ServiceProvider.getService(CollectionNetApi::class.java).inspirationCollectionDislike(inspiredCollectionId)
    }

    fun getFeedCollectionRelation(feedId: Long): PromiseResult<CollectionRelationResponse> = viewModelPromise {
        ServiceProvider.getService(CollectionNetApi::class.java).getFeedCollectionRelation(feedId)
    }

    /**
     * With the default null inspiredCollectionId this creates a plain collection;
     * saveInspiredAsMine is the variant that requires an inspired id.
     */
    fun createCollection(title: String, visibility: Int, inspiredCollectionId: Long? = null): PromiseResult<CollectionCreateResponse> = viewModelPromise {
        ServiceProvider.getService(CollectionNetApi::class.java).collectionCreate(title, visibility, inspiredCollectionId)
    }

    fun getUserCollectionList(page: Int, pageSize: Int, cparam: String? = null, withAllSaved: Int = 0, userIdentityId: String? = null): PromiseResult<FeedCollectionResData> = viewModelPromise {
        // The API takes userIdentityId before withAllSaved, the reverse of this method's parameter
        // order, so keep the positional arguments matched when editing either side; withAllSaved
        // defaults to 0.
        ServiceProvider.getService(CollectionNetApi::class.java).getUserCollectionList(page, pageSize, cparam, userIdentityId, withAllSaved)
    }
}
