/*
 * Builds one conversation's settings page from the chatId in the route query or the intent extra.
 * onCreate fills every row and then starts the lookups: IM profile, shop details, the receive
 * option and the blacklist state all answer asynchronously and set the switches to match. Pin is
 * stored only on this device; mute and blacklist go to the IM SDK, and a failed call turns its
 * switch back. When both lookups answer, the shop's name and logo win over the IM profile.
 */
package com.fd.mod.customservice.chat.tencent.view

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.fd.mod.customservice.R
import com.fd.mod.customservice.chat.tencent.repository.TxChatManager
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.view.Toaster
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuiconversation.model.ConversationProvider
import com.tencent.qcloud.tuikit.tuiconversation.model.FriendshipProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppProvider
import unnamed.CustomServiceBindingBase
import unnamed.LocalBroadcaster

/**
 * The settings of one conversation (route customservice/txchatsetting?chatId=&chatType=): a shop's
 * conversation (merchant_<shopId>) shows the shop and follows it; pin it, mute it, block the peer, and
 * clear its history. Mute and history changes are broadcast, so an open chat page follows them.
 */
class TxChatSettingActivity : FordealBaseActivity() {

    private lateinit var binding: CustomServiceBindingBase
    private val conversationProvider = ConversationProvider()
    private val friendshipProvider = FriendshipProvider()
    /**
     * Stays empty when neither the query nor the extra has a chatId; then loadUserInfo returns
     * early and loadShop finds no shop prefix.
     */
    private var chatId = ""
    /**
     * Set once the shop's details arrive, so a later IM profile answer cannot replace the shop's
     * name and logo.
     */
    private var shopShown = false

    override fun getPageName(): String = "txchatsetting"

    override fun getPageStaticUrl(): String = AppProvider.environment.getScheme() + "://customservice/txchatsetting/"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chat_setting)
        // The route's query parameter wins over the intent extra, so a link-opened page uses the
        // link's chatId.
        chatId = intentData?.getQueryParameter("chatId") ?: intent.getStringExtra("chatId") ?: ""
        binding.ivBack.setOnClickListener { finish() }
        binding.tvTitle.setText(R.string.tim_chat_setting_title)
        binding.tvNickname.text = chatId
        loadUserInfo()
        loadShop()

        val prefs = getSharedPreferences("tx_chat_setting", Context.MODE_PRIVATE)
        binding.pinRow.titleView.setText(R.string.tim_chat_setting_pin)
        // Pin lives only in this activity's own preferences, one key per conversation, e.g.
        // "pin_merchant_12"; nothing else here reads it.
        binding.pinRow.switchButton.isChecked = prefs.getBoolean("pin_$chatId", false)
        binding.pinRow.switchButton.setOnCheckedChangeListener { _, checked ->
            prefs.edit().putBoolean("pin_$chatId", checked).apply()
        }

        binding.muteRow.titleView.setText(R.string.tim_chat_setting_mute)
        conversationProvider.getC2CReceiveMessageOpt(chatId, object : IUIKitCallback<Int> {
            override fun onSuccess(data: Int?) {
                // Only option 2 shows as muted; any other value, or null, leaves the switch off.
                binding.muteRow.switchButton.setCheckedImmediatelyNoEvent(data == 2)
            }

            override fun onError(module: String?, errCode: Int, errMsg: String?) {
            }
        })
        // Listeners are attached after the initial state is requested, and the callbacks set the
        // switch without an event, so loading the state does not call setMuted.
        binding.muteRow.switchButton.setOnCheckedChangeListener { _, checked -> setMuted(checked) }

        binding.blacklistRow.titleView.setText(R.string.tim_chat_setting_blacklist)
        binding.blacklistRow.divider.visibility = View.GONE
        friendshipProvider.checkInBlackList(chatId, object : IUIKitCallback<Boolean> {
            override fun onSuccess(data: Boolean?) {
                // A null answer counts as not blocked.
                binding.blacklistRow.switchButton.setCheckedImmediatelyNoEvent(data == true)
            }

            override fun onError(module: String?, errCode: Int, errMsg: String?) {
            }
        })
        binding.blacklistRow.switchButton.setOnCheckedChangeListener { _, checked -> setBlocked(checked) }

        binding.tvClearHistory.setOnClickListener { confirmClearHistory() }
    }

    private fun loadUserInfo() {
        if (chatId.isEmpty()) return
        V2TIMManager.getInstance().getUsersInfo(listOf(chatId), object : V2TIMValueCallback<List<V2TIMUserFullInfo>> {
            override fun onSuccess(infos: List<V2TIMUserFullInfo>?) {
                val info = infos?.firstOrNull() ?: return
                // Both lookups race: if the shop answered first this one stops here; if this one
                // answers first, loadShop later overwrites the nickname and avatar.
                if (shopShown) return
                if (!info.nickName.isNullOrEmpty()) binding.tvNickname.text = info.nickName
                Glide.with(binding.ivAvatar).load(info.faceUrl).placeholder(R.drawable.tuichat_avatar_default).into(binding.ivAvatar)
            }

            override fun onError(code: Int, desc: String?) {
            }
        })
    }

    /** A shop's conversation: the shop's name and logo from the shop's details, and a follow button. */
    private fun loadShop() {
        if (!chatId.startsWith(SHOP_PREFIX)) return
        // For example "merchant_12" gives the shop id "12".
        val shopId = chatId.removePrefix(SHOP_PREFIX)
        lifecycleScope.launch {
            // A failed or unsuccessful request, or missing realData, returns without setting
            // shopShown, so the IM profile's name and avatar stay.
            val shop = withContext(Dispatchers.IO) { resolveShopResource(shopId) }
                ?.takeIf { it.isStatusSuccess }?.data?.realData ?: return@launch
            shopShown = true
            if (!shop.name.isNullOrEmpty()) binding.tvNickname.text = shop.name
            Glide.with(binding.ivAvatar).load(shop.logo_path).placeholder(R.drawable.tuichat_avatar_default).into(binding.ivAvatar)
            showFollowing(shop.is_follow)
            // The click listener is set only after the shop loads, so the follow button does
            // nothing before then.
            binding.tvFollow.setOnClickListener {
                lifecycleScope.launch {
                    val followed = withContext(Dispatchers.IO) { followShopResource(shopId) }
                    if (followed?.isStatusSuccess == true) {
                        showFollowing(true)
                    } else {
                        // Shows the server's message when there is one, else the generic retry
                        // text.
                        Toaster.show(followed?.message ?: getString(R.string.tuichat_error_retry))
                    }
                }
            }
        }
    }

    private fun showFollowing(following: Boolean) {
        binding.tvFollow.visibility = View.VISIBLE
        binding.tvFollow.setText(if (following) R.string.following else R.string.follow)
        // A followed shop's button is disabled, so a shop can't be followed twice from this page.
        binding.tvFollow.isEnabled = !following
    }

    /** Option 2 is "receive without notifying". */
    private fun setMuted(muted: Boolean) {
        // Unmuting sets option 0. The broadcast is sent only after the SDK accepts the change, so
        // listeners never see a mute that failed.
        conversationProvider.setC2CReceiveMessageOpt(chatId, if (muted) 2 else 0, object : IUIKitCallback<Void> {
            override fun onSuccess(data: Void?) {
                val intent = Intent("TIM_CONVERSATION_MUTE_CHANGED")
                    .putExtra("ID", chatId)
                    .putExtra("IS_MUTED", muted)
                LocalBroadcaster.getInstance().sendBroadcast(intent)
            }

            override fun onError(module: String?, errCode: Int, errMsg: String?) {
                // Sets the switch back to its state before the tap.
                binding.muteRow.switchButton.setCheckedImmediatelyNoEvent(!muted)
            }
        })
    }

    private fun setBlocked(blocked: Boolean) {
        // One callback serves both adding and removing: on failure it puts the switch back to the
        // opposite of what was asked.
        val revert = object : IUIKitCallback<Void> {
            override fun onSuccess(data: Void?) {
            }

            override fun onError(module: String?, errCode: Int, errMsg: String?) {
                binding.blacklistRow.switchButton.setCheckedImmediatelyNoEvent(!blocked)
            }
        }
        // Unblocking goes straight to the SDK; only blocking asks first.
        if (!blocked) {
            friendshipProvider.deleteFromBlackList(chatId, revert)
            return
        }
        // Cancelling or dismissing the dialog turns the switch back off, since nothing was sent.
        AlertDialog.Builder(this)
            .setMessage(R.string.tim_chat_setting_blacklist_confirm_msg)
            .setPositiveButton(android.R.string.ok) { _, _ -> friendshipProvider.addToBlackList(chatId, revert) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> binding.blacklistRow.switchButton.setCheckedImmediatelyNoEvent(false) }
            .setOnCancelListener { binding.blacklistRow.switchButton.setCheckedImmediatelyNoEvent(false) }
            .show()
    }

    private fun confirmClearHistory() {
        AlertDialog.Builder(this)
            .setMessage(R.string.tim_chat_setting_clear_history_confirm_msg)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                TxChatManager.getInstance().clearUserChatHistory(chatId)
                Toaster.show(R.string.tim_chat_setting_clear_history_done)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    companion object {
        /** A shop's chat account: the shop's id after this prefix. */
        private const val SHOP_PREFIX = "merchant_"
    }
}
