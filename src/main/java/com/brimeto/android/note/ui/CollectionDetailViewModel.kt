/*
 * Backs a collection detail screen. bindIntent fills the identifying fields from the launching
 * intent, so it must run before any fetch. Each fetch runs its network call on Dispatchers.IO and
 * posts the result from viewModelScope's main dispatcher to LiveData. A failed result's message or
 * a thrown exception's message goes to errorLiveData. A successful info fetch replaces
 * collectionId, which the share and delete requests then use, and its owner data drives isOwner.
 */
package com.brimeto.android.note.ui

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fd.mod.share.ShareData
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.note.model.FeedCollection
import com.brimeto.android.note.net.CollectionNetApi
import com.brimeto.android.note.net.NoteNetApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.PreferenceStore
import unnamed.ShareDefaults

class CollectionDetailViewModel : ViewModel() {

    /**
     * Zero means no id is known. bindIntent sets it, and a successful info fetch overwrites it
     * with the server's id.
     */
    var collectionId: Long = 0
    var userIdentityId: String? = null
    var userKey: String? = null
    var collectionKey: String? = null
    var collectionName: String = ""
    var totalFormatted: String = ""
    private var shareData: ShareData? = null
    var ready: Boolean = false
    val selectedKeys: MutableSet<String> = mutableSetOf()

    private val collectionData = MutableLiveData<FeedCollection>()
    val collectionLiveData: LiveData<FeedCollection> = collectionData

    private val deleteResultData = MutableLiveData<Boolean>()
    val deleteResultLiveData: LiveData<Boolean> = deleteResultData

    private val shareDataMutable = MutableLiveData<ShareData>()
    val shareDataLiveData: LiveData<ShareData> = shareDataMutable

    private val errorData = MutableLiveData<String?>()
    val errorLiveData: LiveData<String?> = errorData

    private val loadingData = MutableLiveData<Boolean>()
    val loadingLiveData: LiveData<Boolean> = loadingData

    // Query parameters of the intent's data URI take precedence over intent extras.
    fun bindIntent(intent: Intent) {
        val scheme = intent.data
        // The query value wins whenever it is present, even if it is not numeric. For example,
        // "collectionId=abc" in the URI gives null from toLongOrNull and then 0, and the extra is
        // never consulted.
        collectionId = (scheme?.getQueryParameter("collectionId")
            ?: intent.getStringExtra("collectionId"))
            ?.toLongOrNull()
            ?: 0
        collectionName = scheme?.getQueryParameter("collectionName")
            ?: intent.getStringExtra("collectionName") ?: ""
        // Only one leading "@" is removed. For example, "@abc" becomes "abc", and a key without
        // the prefix is kept unchanged.
        userKey = (scheme?.getQueryParameter("userKey")
            ?: intent.getStringExtra("userKey"))?.removePrefix("@")
        collectionKey = scheme?.getQueryParameter("collectionKey")
            ?: intent.getStringExtra("collectionKey")
        userIdentityId = scheme?.getQueryParameter("userIdentityId")
            ?: intent.getStringExtra("userIdentityId")
    }

    fun fetchCollectionInfo() {
        // Only a positive collection id is sent with the request.
        val reqCollectionId = if (collectionId > 0) collectionId else null
        viewModelScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    val api = ServiceProvider.getService(CollectionNetApi::class.java)
                    api.getCollectionInfo(
                        reqCollectionId,
                        userIdentityId,
                        userKey,
                        collectionKey,
                    )
                }
                if (result.isSuccess) {
                    // A success result with null data throws here, and the catch below reports it
                    // through errorData.
                    val data = result.data!!
                    // The fields are assigned before the value is posted, so observers that read
                    // collectionId or collectionName see the new values.
                    collectionId = data.collectionId
                    collectionName = data.title
                    totalFormatted = data.totalFormatted
                    collectionData.value = data
                } else {
                    errorData.value = result.message
                }
            } catch (e: Exception) {
                errorData.value = e.message
            }
        }
    }

    // Share data is cached after the first successful fetch.
    fun fetchShareData() {
        val cached = shareData
        if (cached != null) {
            shareDataMutable.value = cached
            return
        }
        // The loading flag is raised only when a network request is actually made. The finally
        // block clears it on success, failure or exception.
        loadingData.value = true
        viewModelScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    val api = ServiceProvider.getService(NoteNetApi::class.java)
                    api.getFeedShareInfo(
                        "collection",
                        collectionId.toString(),
                    )
                }
                if (result.isSuccess) {
                    val resolved = ShareDefaults().fillDefaults(result.data!!)
                    // Only a successful result is cached. After a failure shareData stays null, so
                    // the next call retries the request.
                    shareData = resolved
                    shareDataMutable.value = resolved
                } else {
                    errorData.value = result.message
                }
            } catch (e: Exception) {
                errorData.value = e.message
            } finally {
                loadingData.value = false
            }
        }
    }

    fun deleteCollection() {
        viewModelScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    val api = ServiceProvider.getService(CollectionNetApi::class.java)
                    api.collectionDelete(collectionId)
                }
                if (result.isSuccess) {
                    // Only true is ever posted here; failures are reported through errorData
                    // instead.
                    deleteResultData.value = true
                } else {
                    errorData.value = result.message
                }
            } catch (e: Exception) {
                errorData.value = e.message
            }
        }
    }

    fun isOwner(): Boolean {
        // The comparison uses the id stored under "USER_IDENTITY_ID", with an empty string as the
        // default.
        val currentUserId = PreferenceStore.get("USER_IDENTITY_ID", "") as String
        val collection = collectionData.value
        // The owner from the loaded collection takes precedence. For example, if the owner is "u1"
        // and the current user is "u2", the result is false even when the intent supplied "u2".
        // The intent's userIdentityId is used only before the info loads or when the response has
        // no owner id.
        if (collection?.userInfo?.userIdentityId != null) {
            return collection.userInfo?.userIdentityId == currentUserId
        }
        return userIdentityId == currentUserId
    }

    fun updateCollectionName(name: String) {
        // This changes only the local field. It sends no request and does not update
        // collectionLiveData.
        collectionName = name
    }
}
