/*
 * Holds the gender and birthday choices for a profile prompt. Cached values from PreferenceStore
 * are loaded lazily into LiveData, and each cached value is combined with a per-device "already
 * chosen" flag in BizPreferences to decide whether a prompt is needed. Updates are sent to the
 * profile service on the IO dispatcher. On success the code writes the cache, the LiveData and the
 * flag, and on failure it shows a toast on the main thread. Progress is reported through the two
 * Status LiveData fields.
 */
package com.brimeto.android.ui.account

import android.content.Intent
import android.text.TextUtils
import com.alibaba.fastjson.JSONObject
import com.drabebex.android.base.netclient.repository.Status
import com.fd.mod.usersettings.UserSettingsApiService
import com.fd.models.customer.CustomerProfileInfo
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.view.Toaster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BizPreferences
import unnamed.DeviceIdProvider
import unnamed.LocalBroadcaster
import unnamed.PreferenceStore
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SelectGenderViewModel : ViewModel() {
    val defaultGender = 1
    var gender = 0
    private var savedGender = gender

    /**
     * Built on first access. Because postValue is used, value stays null until the main thread
     * delivers the cached gender.
     */
    val genderData: MutableLiveData<Int> by lazy {
        createGenderData()
    }

    val birthdayData: MutableLiveData<Long> by lazy {
        createBirthdayData()
    }

    private fun createBirthdayData(): MutableLiveData<Long> {
        val data = MutableLiveData<Long>()
        // Zero stands for "no birthday stored", and the other checks in this class rely on that
        // meaning.
        val birthday: Long = PreferenceStore.get("USER_BIRTHDAY", 0L) as Long
        data.postValue(birthday)
        return data
    }

    private fun createGenderData(): MutableLiveData<Int> {
        val data = MutableLiveData<Int>()
        val gender: Int = PreferenceStore.get("GENDER", 0) as Int
        data.postValue(gender)
        return data
    }


    /**
     *  用户是否已经选择过性别
     */
    fun isGenderChosen(): Boolean {
        val key = genderChosenKey()
        val preferences = BizPreferences.getPreferences()
        return preferences.getBoolean(key, false)
    }

    /**
     *  用户是否已经选择过生日
     */
    fun isBirthdayChosen(): Boolean {
        val key = birthdayChosenKey()
        val preferences = BizPreferences.getPreferences()
        return preferences.getBoolean(key, false)
    }

    /**
     * Appending the hashed device id makes the chosen flags per device rather than global to the
     * preferences file.
     */
    fun birthdayChosenKey() = "HAS_CHOSEN_BIRTHDAY_" + DeviceIdProvider.getHashedDeviceId()

    fun genderChosenKey() = "HAS_CHOSEN_GENDER_" + DeviceIdProvider.getHashedDeviceId()


    /**
     * 是否需要生日：
     * 本地没有 age_range 标识
     * 本地没有生日 && 本地缓存用户未选择过生日
     */
    fun needsBirthday(): Boolean {
        // An empty AGE_RANGE means the birthday may be needed. For example, AGE_RANGE "",
        // USER_BIRTHDAY 0 and no chosen flag give true, while any non-empty age range gives false
        // regardless of the birthday.
        val ageRange: String? = PreferenceStore.get("AGE_RANGE", "") as String
        val shouldShowBirthday = TextUtils.isEmpty(ageRange)
        val userBirthday: Long = PreferenceStore.get("USER_BIRTHDAY", 0L) as Long
        return shouldShowBirthday && userBirthday == 0L && !isBirthdayChosen()
    }

    /**
     * 是否需要性别
     * 本地没有缓存 && 用户未选择过性别
     */
    fun needsGender(): Boolean {
        val localGender: Int = PreferenceStore.get("GENDER", 0) as Int
        // A cached gender of 0 is treated as unset, so any non-zero cached gender suppresses the
        // prompt.
        return localGender == 0 && !isGenderChosen()
    }

    fun saveBirthdayChosen() {
        val pref = BizPreferences.getPreferences()
        pref.edit().run {
            putBoolean(birthdayChosenKey(), true)
            // commit writes synchronously. The update paths call this from the IO dispatcher after
            // a successful request.
            commit()
        }
    }

    fun saveGenderChosen() {
        val pref = BizPreferences.getPreferences()
        pref.edit().run {
            putBoolean(genderChosenKey(), true)
            commit()
        }
    }

    /**
     * 重置男女性别选择
     */
    fun resetSavedGender() {
        savedGender = defaultGender
    }

    /**
     * 标识生日已选
     */
    fun markBirthdayChosen(){
        saveBirthdayChosen()
    }


    /**
     * 标识性别已选
     */
    fun markGenderChosen(){
        saveGenderChosen()
    }

    var genderStatus = MutableLiveData<Status>()
    var birthdayStatus = MutableLiveData<Status>()

    fun updateBirthday(userBirthday: Long) {
        val json = JSONObject()
        json.put("birthday", userBirthday)
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // The work runs on an IO thread, so only postValue is usable here.
                birthdayStatus.postValue(Status.LOADING)
                val res =
                    ServiceProvider.getService(UserSettingsApiService::class.java)
                        .updateCustomerProfile(json)
                // Success requires both a successful response and data equal to true. The gender
                // update checks only isSuccess.
                if (res.isSuccess && res.data == true) {
                    birthdayStatus.postValue(Status.SUCCESS)
                    PreferenceStore.put("USER_BIRTHDAY", userBirthday)
                    birthdayData.postValue(userBirthday)
                    saveBirthdayChosen()
                } else {
                    birthdayStatus.postValue(Status.ERROR)
                    withContext(Dispatchers.Main) {
                        // Toaster is called on Main because this block otherwise runs on the IO
                        // dispatcher.
                        Toaster.showError(res.message)
                    }
                }
            }
        }

    }


    /**
     * 用服务器里面的用户 gender 和 birthday
     */
    fun syncFromProfile(profileInfo: CustomerProfileInfo) {
        val localGender = genderData.value
        // The server value is applied only when the local value is already delivered and equals 0.
        // If genderData is first touched here, value is still null and nothing is copied.
        if (localGender != null && localGender == 0 && profileInfo.gender != 0) {
            genderData.postValue(profileInfo.gender)
        }
        val birthday = birthdayData.value
        if (birthday != null && birthday == 0L && profileInfo.birthday != 0L) {
            birthdayData.postValue(profileInfo.birthday)
        }
    }


    /**
     * @param verifySame 是否在检验相同的性别不向后台重复发起请求
     */
    fun updateGender(gender: Int, verifySame: Boolean = true) {
        // setValue requires the main thread, so callers must invoke updateGender from it.
        genderStatus.setValue(Status.LOADING)
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val oldGender =
                    PreferenceStore.get("GENDER", 0) as Int
                // This reduces to "request unless verifySame is true and the cached gender already
                // equals gender". For example, a cache of 2 with gender 2 and the default
                // verifySame skips the request.
                if (verifySame && oldGender != gender || !verifySame) {
                    val resource = ServiceProvider.getService(UserSettingsApiService::class.java)
                        .updateCustomerProfile(JSONObject().apply {
                            put("gender", gender)
                        })

                    if (resource.isSuccess) {
                        genderStatus.postValue(Status.SUCCESS)
                        genderData.postValue(gender)
                        PreferenceStore.put("GENDER", gender)
                        // The broadcast is sent after the cache is written, so receivers that read
                        // GENDER see the new value.
                        LocalBroadcaster.getInstance().send(Intent("SELECT_GENDER"))
                        saveGenderChosen()
                    } else {
                        genderStatus.postValue(Status.ERROR)
                        withContext(Dispatchers.Main) {
                            Toaster.showError(resource.message)
                        }
                    }
                } else {
                    // A skipped request still reports SUCCESS but does not set the chosen flag or
                    // the LiveData.
                    genderStatus.postValue(Status.SUCCESS)
                }
            }
        }
    }
}
