/*
 * Holds the fdtok screen's state. It loads the tab configs and reports the outcome through a
 * page-wide status. It owns a single lazily created player, which is moved between item views
 * through switchPlayerView and released in onCleared. It also shows two one-time tips through one
 * shared visibility flag, each tip remembered per device uuid in prefs.
 */
package com.brimeto.android.ui.home.fdtok

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.drabebex.android.base.netclient.repository.Resource
import com.fd.lib.config.DeviceConfig
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.di.service.client.requestAndPostWith
import com.brimeto.android.player.ExoPlayerFactory
import com.brimeto.android.ui.home.fdtok.api.FdtokApi
import com.brimeto.android.util.PrefsUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class FdtokViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * A getter, so every access builds a new FdtokApi instance from the service factory.
     */
    private val fdtokApi: FdtokApi
        get() = ServiceProvider.serviceFactory()
            .create(ServiceProvider.client(), ServiceProvider.hostFor(FdtokApi::class.java), FdtokApi::class.java)

    val tabConfigs = MutableLiveData<Resource<List<ItemFdtokTabConfig>>>()
    val tabIndex = MutableLiveData(0)

    /**
     * 整个页面的状态.
     */
    val status = MutableLiveData<Resource<*>>()
    /**
     * 加载FdtokTab
     */
    fun loadTabConfig() {
        viewModelScope.launch {
            status.postValue(Resource.loading(null, ""))
            // Posts the mapped list into tabConfigs; status gets that result only when it
            // succeeded with a non-empty list, so an empty tab list is reported as an error.
            fdtokApi.fdtokTabConfig().requestAndPostWith(
                tabConfigs, resMapper = { it.list }
            ).also { configRes ->
                if (configRes.isSuccess() && !configRes.data.isNullOrEmpty()) {
                    status.postValue(configRes)
                }else{
                    status.postValue(Resource.error("", "", data = null, throwable = null, extra = null))
                }
            }
        }
    }

    /**
     * 使用单实例ExoPlayer，在切换TabItem中使用解绑和绑定.
     */
    val player by lazy {
        ExoPlayerFactory.createPlayer(getApplication())
    }
    /**
     * Weak, so the ViewModel does not keep the bound view alive; it starts empty.
     */
    var playerView = WeakReference<StyledPlayerView>(null)
    fun switchPlayerView(newPlayerView: StyledPlayerView) {
        // Moves the player from the previously bound view (none on the first call) to the new one
        // before recording it.
        StyledPlayerView.switchTargetView(player, playerView.get(), newPlayerView)
        playerView = WeakReference(newPlayerView)
    }

    /**
     * 滚动到某个位置.
     */
    val scrollPosition = MutableLiveData<Int>()

    val pageVisible = MutableLiveData<Boolean>()

    override fun onCleared() {
        super.onCleared()
        // Unbinds the current view first, then releases the player; reading player here creates it
        // if it was never used.
        playerView.get()?.apply {
            player = null
        }
        playerView.clear()
        player.release()
    }

    val tipVisible = MutableLiveData(false)

    fun checkAndShowTips1(){
        val uuid = DeviceConfig.uuid()
        // Marked as shown before the 3000 ms delay, so the tip is not shown again even if the
        // scope is cancelled while it is visible.
        val tip1 = PrefsUtils.get(uuid, TIP1_KEY, false) as Boolean
        if(!tip1){
            viewModelScope.launch {
                tipVisible.value = true
                PrefsUtils.put(uuid, TIP1_KEY, true)
                delay(3000)
                tipVisible.value = false
            }
        }
    }

    fun checkAndShowTips2(){
        val uuid = DeviceConfig.uuid()
        val tip2 = PrefsUtils.get(uuid, TIP2_KEY, false) as Boolean
        if(!tip2){
            viewModelScope.launch {
                // Shares tipVisible with tip1, so if both run at once, whichever delay ends first
                // hides the flag.
                tipVisible.value = true
                PrefsUtils.put(uuid, TIP2_KEY, true)
                delay(2000)
                tipVisible.value = false
            }
        }
    }

    companion object{
        const val TIP1_KEY = "fdtok_has_showed_tip1"
        const val TIP2_KEY = "fdtok_has_showed_tip2"
    }
}
