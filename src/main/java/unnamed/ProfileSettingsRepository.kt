/*
 * Profile settings calls, where each public method returns a LifecycleAwareTask whose block
 * receives the task itself and makes one UserSettingsApiService call through it. Update methods
 * send updateCustomerProfile a JSONObject holding only the changed fields. On a successful status
 * the result is passed to postError, and on failure the server message goes to postValue.
 */
package unnamed

import com.alibaba.fastjson.JSONObject
import com.fd.mod.usersettings.UserSettingsApiService
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.model.account.UsernameCheckResult
import java.util.Date

internal object ProfileSettingsRepository {
    private fun checkUsernameAvailable(
        name: String,
        currentCallbackLiveData: LifecycleAwareTask<UsernameCheckResult>
    ) {
        val resource = ServiceProvider
            .getService(UserSettingsApiService::class.java)
            .checkUserName(name)
        // Success with no data calls postValue with no argument. Success with data passes the
        // UsernameCheckResult to postError, and any other status passes the message to postValue.
        if (resource.isStatusSuccess) {
            val data = resource.data
            if (data == null) {
                currentCallbackLiveData.postValue()
            } else {
                currentCallbackLiveData.postError(data)
            }
        } else {
            currentCallbackLiveData.postValue(resource.message)
        }
    }

    private fun updateBio(bio: String?, currentCallbackLiveData: LifecycleAwareTask<Boolean>) {
        val data = JSONObject().apply {
            put("bio", bio)
        }

        val resource = ServiceProvider
            .getService(UserSettingsApiService::class.java)
            .updateCustomerProfile(data)
        if (resource.isStatusSuccess) {
            // A missing data field counts as false.
            currentCallbackLiveData.postError(resource.data ?: false)
        } else {
            currentCallbackLiveData.postValue(resource.message)
        }
    }

    /**
     * Same flow as updateBio, under the socialMediaUrl key.
     */
    private fun updateSocialMediaUrl(url: String?, currentCallbackLiveData: LifecycleAwareTask<Boolean>) {
        val data = JSONObject().apply {
            put("socialMediaUrl", url)
        }

        val resource = ServiceProvider
            .getService(UserSettingsApiService::class.java)
            .updateCustomerProfile(data)
        if (resource.isStatusSuccess) {
            currentCallbackLiveData.postError(resource.data ?: false)
        } else {
            currentCallbackLiveData.postValue(resource.message)
        }
    }

    private fun updateBirthdayAndAge(
        birthday: Date?,
        isShowAge: Boolean,
        currentCallbackLiveData: LifecycleAwareTask<Boolean>
    ) {
        val data = JSONObject().apply {
            birthday?.let {
                // Milliseconds are truncated to whole seconds, e.g. 1500999 ms becomes 1500. With
                // a null birthday the key is left out and only the age flag is sent.
                val second = it.time / 1000
                put("birthday", second)
            }
            // The age visibility flag always goes inside a nested displaySwitch object.
            put("displaySwitch", JSONObject().apply {
                put("age", isShowAge)
            })
        }

        val resource = ServiceProvider
            .getService(UserSettingsApiService::class.java)
            .updateCustomerProfile(data)
        if (resource.isStatusSuccess) {
            currentCallbackLiveData.postError(resource.data ?: false)
        } else {
            currentCallbackLiveData.postValue(resource.message)
        }
    }

    private fun updateUsername(
        username: String?,
        currentCallbackLiveData: LifecycleAwareTask<Boolean>
    ) {
        val data = JSONObject().apply {
            put("username", username)
        }

        val resource = ServiceProvider
            .getService(UserSettingsApiService::class.java)
            .updateCustomerProfile(data)

        if (resource.isStatusSuccess) {
            // Only an explicit true counts as true; null and false both give false.
            currentCallbackLiveData.postError(resource.data == true)
        } else {
            currentCallbackLiveData.postValue(resource.message)
        }
    }

    /**
     * The block receives the task as it, so the private helper reports its result to the same task
     * that the caller gets back.
     */
    fun checkUsername(name: String): LifecycleAwareTask<UsernameCheckResult> = LifecycleAwareTask {
        checkUsernameAvailable(name, it)
    }

    fun bioUpdate(bio: String?): LifecycleAwareTask<Boolean> = LifecycleAwareTask {
        updateBio(bio, it)
    }

    fun socialMediaUrlUpdate(url: String?): LifecycleAwareTask<Boolean> = LifecycleAwareTask {
        updateSocialMediaUrl(url, it)
    }

    fun birthdayAndAgeUpdate(
        date: Date?,
        isShowAge: Boolean
    ): LifecycleAwareTask<Boolean> = LifecycleAwareTask {
        updateBirthdayAndAge(date, isShowAge, it)
    }

    fun usernameUpdate(
        username: String?
    ): LifecycleAwareTask<Boolean> = LifecycleAwareTask {
        updateUsername(username, it)
    }
}
