/*
 * Stores search history, placeholder hints and hot tags in ObjectBox boxes taken from the store
 * for the application context. History is kept per uuid and split into a main-site set (shopId
 * null or empty) and per-shop sets. Writing history deletes records with the same uuid and title
 * in that set, then inserts a fresh record. Reads return at most 30 records, highest ID first.
 * Placeholders and hot tags are replaced as a whole on each write.
 */
package com.brimeto.android.model.search

import android.content.Context
import androidx.lifecycle.LiveData
import io.objectbox.Box
import io.objectbox.query.QueryBuilder
import unnamed.BoxStoreHolder
import com.google.firebase.annotations.PublicApi
import unnamed.QueryLiveData
import unnamed.equalTo

/**
 * 搜索相关缓存内容统一存储类
 */
object SearchBox {
    /**
     * Deleting before put gives a repeated search a new, higher ID, so allHistory's descending-ID
     * order lists it first. For example, re-entering a title stored under ID 5 deletes record 5
     * and stores the title again under a new ID.
     */
    @JvmStatic
    @PublicApi
    fun addOrReplaceHistory(
        context: Context,
        uuid: String,
        input: String,
        shopId: String = "",
        deepLink: String? = null
    ) {
        val searchHistoryBox = searchHistoryBox(context)
        // A blank shopId marks a main-site entry, so the delete condition also takes in records
        // whose shopId is null or an empty string.
        if (shopId.isBlank()) {
            // 移除与输入内容相同的记录
            // 非相应店铺的历史记录移除
            searchHistoryBox.query()
                .equalTo(SearchHistory_.uuid, uuid)
                .equalTo(SearchHistory_.title, input)
                .run {
                    isNull(SearchHistory_.shopId)
                    or().equalTo(SearchHistory_.shopId, "")
                }
                .build()
                .remove()
            searchHistoryBox.put(SearchHistory(uuid = uuid, title = input, shopId = shopId, deepLink = deepLink))
        } else {
            // 移除与输入内容相同的记录
            // 非相应店铺的历史记录移除
            searchHistoryBox.query()
                .equalTo(SearchHistory_.uuid, uuid)
                .equalTo(SearchHistory_.title, input)
                .equalTo(SearchHistory_.shopId, shopId)
                .build()
                .remove()
            searchHistoryBox.put(SearchHistory(uuid = uuid, title = input, shopId = shopId, deepLink = deepLink))
        }
    }

    /**
     * The given list replaces every stored placeholder; passing an empty list leaves the box
     * empty.
     */
    @JvmStatic
    @PublicApi
    fun addOrReplacePlaceHolder(context: Context, uuid: String, input: List<SearchPlaceHolder>) {
        searchPlaceHolderBox(context).apply {
            removeAll()
            put(input)
        }
    }

    /**
     * The given list replaces every stored hot tag, the same way as placeholders.
     */
    @JvmStatic
    @PublicApi
    fun addOrReplaceHotTags(context: Context, uuid: String, input: List<SearchHotTag>) {
        searchHotTagBox(context).apply {
            removeAll()
            put(input)
        }
    }

    @JvmStatic
    @PublicApi
    fun allCachedHotTags(context: Context, uuid: String): List<SearchHotTag>? {
        return searchHotTagBox(context).all
    }

    @JvmStatic
    @PublicApi
    fun searchHotTagBox(context: Context): Box<SearchHotTag> {
        // The application context is passed so the store holder never receives a shorter-lived
        // context such as an Activity.
        return BoxStoreHolder.getOrCreateStore(context.applicationContext).boxFor(SearchHotTag::class.java)
    }

    @JvmStatic
    @PublicApi
    fun searchHistoryBox(context: Context): Box<SearchHistory> {
        return BoxStoreHolder.getOrCreateStore(context.applicationContext).boxFor(SearchHistory::class.java)
    }

    @JvmStatic
    @PublicApi
    fun searchPlaceHolderBox(context: Context): Box<SearchPlaceHolder> {
        return BoxStoreHolder.getOrCreateStore(context.applicationContext).boxFor(SearchPlaceHolder::class.java)
    }

    @JvmStatic
    @PublicApi
    fun allHistory(context: Context, uuid: String, shopId: String? = ""): List<SearchHistory> {
        val searchHistoryBox = searchHistoryBox(context)
        return when {
            !shopId.isNullOrBlank() -> {
                // shop 查询历史记录
                searchHistoryBox.query()
                    .equalTo(SearchHistory_.uuid, uuid)
                    .equalTo(SearchHistory_.shopId, shopId)
                    .order(SearchHistory_.__ID_PROPERTY, QueryBuilder.DESCENDING)
                    .build()
                    .find(0, 30)
            }
            else -> {
                // 主站搜索历史记录,排除掉已有shopId的历史记录
                searchHistoryBox.query()
                    .equalTo(SearchHistory_.uuid, uuid)
                    .run {
                        isNull(SearchHistory_.shopId)
                        or().equalTo(SearchHistory_.shopId, "")
                    }
                    .order(SearchHistory_.__ID_PROPERTY, QueryBuilder.DESCENDING)
                    .build()
                    .find(0, 30)
            }
        }
    }

    /**
     * Matches shopId exactly, so the default empty string matches only records stored with an
     * empty shopId.
     */
    @JvmStatic
    @PublicApi
    fun clearHistory(context: Context, uuid: String, shopId: String = "") {
        searchHistoryBox(context).query()
            .equalTo(SearchHistory_.uuid, uuid)
            .equalTo(SearchHistory_.shopId, shopId)
            .build()
            .remove()
    }

    /**
     * Wraps an unfiltered query over all placeholders so callers can observe it as LiveData.
     */
    @JvmStatic
    @PublicApi
    fun searchPlaceHolderLiveData(context: Context): LiveData<List<SearchPlaceHolder>> {
        return QueryLiveData(
            searchPlaceHolderBox(context)
                .query()
                .build()
        )
    }

    /**
     * One-off read of every stored placeholder, with no observation.
     */
    @JvmStatic
    @PublicApi
    fun searchPlaceHolder(context: Context): List<SearchPlaceHolder>? {
        return searchPlaceHolderBox(context)
            .query()
            .build()
            .find()
    }

}
