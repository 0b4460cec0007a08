/*
 * Keeps the customer profile in two LiveData holders and refreshes it from the user-settings
 * service. refreshProfile runs fetchProfile on TaskExecutor. fetchProfile stores every fetched
 * Resource in profileState. Only when the fetch succeeds with data does it copy several fields
 * into PreferenceStore and shared preferences and then publish the profile to profileLiveData. The
 * update methods return ApiCallback objects that do their request only when executed, and each
 * schedules a refresh after success. A single shared instance is created lazily with
 * double-checked locking.
 */
package unnamed

import com.google.firebase.annotations.PublicApi

import androidx.core.content.edit
import androidx.lifecycle.LiveData
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.fd.mod.usersettings.UserSettingsApiService
import com.fd.models.customer.CustomerProfileInfo
import com.brimeto.android.di.service.client.ServiceProvider

/**
 * 管理用户信息
 */
class CustomerProfileCache {


    /**
     * profileState gets each fetched Resource, including failures, while profileLiveData is set
     * only from successful non-null data, so it keeps the last good profile across a failed fetch.
     */
    private val profileState = AppLiveData<Resource<CustomerProfileInfo>>()
    private val profileLiveData = AppLiveData<CustomerProfileInfo>()


    // 主动去net拉取内容
    fun refreshProfile() {
        TaskExecutor.get().execute {
            fetchProfile(this)
        }
    }

    /**
     * Calling this sends nothing; setAvatar runs when the returned callback's execute is invoked,
     * and success both reports the data and starts a background refresh.
     */
    fun updateAvatar(path: String): ApiCallback<Boolean> {
        return object : ApiCallback<Boolean>() {
            @Throws(Exception::class)
            override fun execute() {
                val result = ServiceProvider
                    .getService(UserSettingsApiService::class.java)
                    .setAvatar(path)

                if (!result.isSuccess) {
                    onFailure(result.message)
                } else {
                    onSuccess(result.data)
                    refreshProfile()
                }
            }
        }
    }

    fun updateMinorProtection(): ApiCallback<Boolean> {
        // The toggle is based on the cached profile; if none has loaded yet, current is false and
        // the request sets minorProtection to true.
        val current = profileLiveData.value?.minorProtection ?: false
        return updateProfile(JSONObject().also {
            it["minorProtection"] = !current
        })
    }

    fun updateProfile(json: JSONObject): ApiCallback<Boolean> {
        return object : ApiCallback<Boolean>() {
            @Throws(Exception::class)
            override fun execute() {
                val result = ServiceProvider
                    .getService(UserSettingsApiService::class.java)
                    .updateCustomerProfile(json)
                if (!result.isSuccess) {
                    onFailure(result.message)
                } else {
                    onSuccess(result.data)
                    refreshProfile()
                }
            }
        }
    }

    fun getProfile(): CustomerProfileInfo? {
        return profileLiveData.value
    }

    fun getProfileLiveData(): LiveData<CustomerProfileInfo> = profileLiveData

    fun getState(): AppLiveData<Resource<CustomerProfileInfo>> = profileState

    companion object {

        @Volatile
        private var instance: CustomerProfileCache? = null

        @PublicApi
        @JvmStatic
        fun getInstance(): CustomerProfileCache {
            // The volatile read is the lock-free fast path; the second null check inside
            // synchronized keeps two racing threads from creating separate instances.
            instance?.let {
                return it
            }

            return synchronized(this) {
                instance ?: run {
                    CustomerProfileCache().also {
                        instance = it
                    }
                }
            }

        }

        internal fun fetchProfile(customerProfileCache: CustomerProfileCache) {
            try {
                val resource = ServiceProvider
                    .getService(UserSettingsApiService::class.java)
                    .getCustomerProfile()
                // The resource is published before the success check, so observers of the state
                // also see failed or empty responses.
                customerProfileCache.profileState.value = resource
                val data = resource.data
                if (resource.isStatusSuccess && data != null) {
                    PreferenceStore.put("GENDER", data.gender)

                    // A null ageRange is stored as an empty string, overwriting any earlier value;
                    // otherwise the object is stored as its JSON text.
                    if (data.ageRange != null)
                        PreferenceStore.put(
                            "AGE_RANGE",
                            JSON.toJSONString(data.ageRange)
                        )
                    else
                        PreferenceStore.put("AGE_RANGE", "")

                    PreferenceStore.put(
                        "USER_BIRTHDAY",
                        data.birthday
                    )
                    // edit(commit = true) writes synchronously on the calling background thread;
                    // these two blocks are committed one after the other, not as one transaction.
                    PreferenceStore.sharedPreferences().edit(commit = true) {
                        putString("guideUserId", data.guideUserId)
                    }
                    PreferenceStore.sharedPreferences().edit(commit = true) {
                        putString("USERNAME", data.username)
                        putString("USER_IDENTITY_ID", data.userIdentityId)
                    }

                    // The profile is published only after all preference writes, so anything
                    // reacting to this LiveData can already read the new stored values.
                    customerProfileCache.profileLiveData.value = data
                }
            } catch (e: Exception) {
                // Any exception is printed and swallowed; profileLiveData then keeps its previous
                // value.
                e.printStackTrace()
            }
        }
    }
}
