package unnamed

import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.note.net.NoteNetApi
import com.fd.mod.share.ShareData

/**
 * Background tasks about a user's public identity.
 */
object UserIdentityTasks {

    /**
     * Loads what the share sheet shows for the user with this identity id. LifecycleAwareTask
     * delivers a success through postError and a failure through postValue.
     */
    fun fetchUserIdentity(userIdentityId: String): LifecycleAwareTask<ShareData> = LifecycleAwareTask { task ->
        val resource = ServiceProvider.getService(NoteNetApi::class.java)
            .getFeedShareInfo("user", userIdentityId)
        val data = resource.data
        if (resource.isStatusSuccess && data != null) {
            task.postError(ShareDefaults().fillDefaults(data))
        } else {
            task.postValue(resource.message)
        }
    }
}
