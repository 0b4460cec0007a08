/*
 * Declares the remote endpoints for saved-post collections: reading one collection, its posts and
 * a user's collections, creating, editing, deleting and filling collections, and browsing
 * suggested inspired collections. Each method binds a gateway path to named query or form fields
 * and returns its payload wrapped in Resource. The interface has no bodies, so whatever reads
 * these annotations must supply the calls. Most list reads page with page and an optional cparam.
 */
package com.brimeto.android.note.net

import com.brimeto.android.model.ItemDocsData
import com.brimeto.android.note.model.CollectionAddPostRequest
import com.brimeto.android.note.model.CollectionCreateResponse
import com.brimeto.android.note.model.CollectionManageRequest
import com.brimeto.android.note.model.CollectionRelationResponse
import com.brimeto.android.note.model.FeedCollection
import com.brimeto.android.note.model.FeedCollectionResData
import com.brimeto.android.note.model.InspiredCollectionNameListResponse
import com.brimeto.android.note.model.InspiredCollectionsResponse

import unnamed.FormField
import unnamed.Summary
import unnamed.FormEncoded
import unnamed.Resource
import unnamed.QueryName
import unnamed.ParameterAnnotation
import unnamed.GetRequest

interface CollectionNetApi {
    /**
     * All four identifiers default to null, so a caller names only the one it has, for example
     * getCollectionInfo(collectionId = 42L); nothing here checks that at least one is given.
     */
    @GetRequest("gw/dwp.feed-center.collectionInfo/1")
    fun getCollectionInfo(
        @QueryName("collectionId") collectionId: Long? = null,
        @QueryName("userIdentityId") userIdentityId: String? = null,
        @QueryName("userKey") userKey: String? = null,
        @QueryName("collectionKey") collectionKey: String? = null
    ): Resource<FeedCollection>

    @GetRequest("gw/dwp.feed-center.collectionFeedList/1")
    fun getCollectionFeedList(
        @QueryName("page") page: Int,
        @QueryName("collectionId") collectionId: Long,
        @QueryName("pageSize") pageSize: Int,
        @QueryName("cparam") cParam: String? = null
    ): Resource<ItemDocsData>

    /**
     * withAllSaved is an Int flag that defaults to 0, so a caller must pass another value
     * explicitly to change it.
     */
    @GetRequest("gw/dwp.feed-center.userCollectionList/1")
    fun getUserCollectionList(
        @QueryName("page") page: Int,
        @QueryName("pageSize") pageSize: Int,
        @QueryName("cparam") cParam: String? = null,
        @QueryName("userIdentityId") userIdentityId: String? = null,
        @QueryName("withAllSaved") withAllSaved: Int = 0
    ): Resource<FeedCollectionResData>

    /**
     * Takes the feed id as a Long, while NoteNetApi passes feed ids as Strings, so a caller
     * holding a String id must convert it first.
     */
    @GetRequest("gw/dwp.feed-center.feedCollectionRelation/1")
    fun getFeedCollectionRelation(
        @QueryName("feedId") feedId: Long
    ): Resource<CollectionRelationResponse>

    @FormEncoded
    @Summary("gw/dwp.feed-center.collectionDelete/1")
    fun collectionDelete(
        @FormField("collectionId") collectionId: Long
    ): Resource<Any>

    /**
     * All three fields are required with no defaults, so changing only the title still means
     * sending the current visibility.
     */
    @FormEncoded
    @Summary("gw/dwp.feed-center.collectionEdit/1")
    fun collectionEdit(
            @FormField("title") title: String,
            @FormField("visibility") visibility: Int,
            @FormField("collectionId") collectionId: Long
    ): Resource<Any>

    /**
     * inspiredCollectionId defaults to null when the new collection is not based on an inspired
     * one.
     */
    @FormEncoded
    @Summary("gw/dwp.feed-center.collectionCreate/1")
    fun collectionCreate(
            @FormField("title") title: String,
            @FormField("visibility") visibility: Int,
            @FormField("inspiredCollectionId") inspiredCollectionId: Long? = null
    ): Resource<CollectionCreateResponse>

    /**
     * The whole CollectionAddPostRequest goes as one parameter, so the fields sent are set by that
     * model, not by this signature.
     */
    @Summary("gw/dwp.feed-center.collectionAddPost/1")
    fun collectionAddPost(@ParameterAnnotation request: CollectionAddPostRequest): Resource<Any>

    @Summary("gw/dwp.feed-center.collectionManage/1")
    fun collectionManage(@ParameterAnnotation request: CollectionManageRequest): Resource<Boolean>

    @GetRequest("gw/dwp.feed-center.userUnorganizedSavedFeed/1")
    fun getUserUnorganizedSavedFeed(
        @QueryName("page") page: Int,
        @QueryName("pageSize") pageSize: Int,
        @QueryName("cparam") cParam: String? = null
    ): Resource<ItemDocsData>

    /**
     * The inspired calls use the dwp.pandora prefix, while the others here use dwp.feed-center.
     */
    @GetRequest("gw/dwp.pandora.inspiredCollections/1")
    fun getInspiredCollections(): Resource<InspiredCollectionsResponse>

    @FormEncoded
    @Summary("gw/dwp.feed-center.inspirationCollectionDislike/1")
    fun inspirationCollectionDislike(
        @FormField("inspiredCollectionId") inspiredCollectionId: Long
    ): Resource<Any>

    /**
     * Pages with page and cparam only, with no pageSize, unlike getCollectionFeedList.
     */
    @GetRequest("gw/dwp.pandora.inspiredCollectionDetail/1")
    fun getInspiredCollectionDetail(
        @QueryName("inspiredCollectionId") inspiredCollectionId: Long,
        @QueryName("page") page: Int,
        @QueryName("cparam") cParam: String? = null
    ): Resource<ItemDocsData>

    @GetRequest("gw/dwp.pandora.inspiredCollectionNames/1")
    fun getInspiredCollectionNames(
        @QueryName("feedId") feedId: Long
    ): Resource<InspiredCollectionNameListResponse>

}
