/*
 * Shows a TUIConversationFragment for the "customservice/txconversation" route. onCreate sets the
 * layout and then builds the fragment. onNewIntent builds a new fragment, which replaces the old
 * one in R.id.empty_view. The fragment's arguments are the intent extras plus every query
 * parameter from intentData. Each onStop tells the shared TxConversationViewModel to leave the
 * chat page.
 */
package com.tencent.qcloud.tuikit.tuiconversation.ui.page

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.fd.mod.customservice.R
import com.fd.mod.customservice.chat.tencent.viewmodel.TxConversationViewModel
import com.brimeto.android.FordealBaseActivity
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog
import unnamed.AppProvider
import unnamed.Route
import unnamed.TxViewModelFactory

@Route("customservice/txconversation")
class TxConversationActivity : FordealBaseActivity() {
    companion object {
        private val TAG = TxConversationActivity::class.java.simpleName
    }

    private var conversationFragment: TUIConversationFragment? = null
    /**
     * The delegate is lazy, so the factory only creates the ViewModel on first access; in this
     * class that happens in onStop.
     */
    private val mTxConversationViewModel by viewModels<TxConversationViewModel> {
        TxViewModelFactory(
            this
        )
    }

    override fun getPageName(): String {
        return "txconversation"
    }

    override fun getPageStaticUrl(): String {
        return AppProvider.environment.getScheme() + "://customservice/txconversation/"
    }

    fun initConversation() {
        conversationFragment = TUIConversationFragment()
        // With no intent, the fragment is attached without any arguments.
        if (intent != null) {
            val bundle = intent.extras ?: Bundle()
            // 添加uri的所有参数
            intentData?.queryParameterNames?.forEach {
                // Query parameters are written after the extras, so a parameter whose key matches
                // an extra overwrites it. For a repeated name, getQueryParameter returns only the
                // first value.
                bundle.putString(it, intentData?.getQueryParameter(it))
            }
            conversationFragment?.arguments = bundle
        }
        // replace removes whatever fragment was in R.id.empty_view, so repeated calls swap in one
        // fresh fragment instead of stacking them.
        supportFragmentManager.beginTransaction()
            .replace(R.id.empty_view, conversationFragment!!)
            .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.chat_activity)
        initConversation()
    }

    override fun onNewIntent(intent: Intent) {
        TUIChatLog.i(TAG, "onNewIntent")
        super.onNewIntent(intent)
        initConversation()
    }

    override fun onStop() {
        super.onStop()
        mTxConversationViewModel.leaveChatPage()
    }
}
