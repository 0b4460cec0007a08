/*
 * Shows the chat conversation list in a fragment whose view model is shared with its activity. On
 * view creation it shows a waiting state, registers observers, then asks the view model for the
 * cached list and starts its server setup. Every list that arrives, cached or from
 * ConversationProvider, goes through showConversations, which sorts it and updates the adapter and
 * the empty view. A row tap routes to the chat page.
 */
package com.tencent.qcloud.tuikit.tuiconversation.ui.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.fd.mod.customservice.chat.tencent.viewmodel.TxConversationViewModel
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo
import com.tencent.qcloud.tuikit.tuiconversation.model.ConversationProvider
import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ConversationListAdapter
import unnamed.ConversationFragmentBinding
import unnamed.Router
import unnamed.TxViewModelFactory

/**
 * The conversation list of TxConversationActivity: the conversations cached on this device first,
 * then, once logged in, the chat SDK's list, which is cached in turn; a tap opens that conversation's chat.
 */
class TUIConversationFragment : Fragment() {

    private lateinit var binding: ConversationFragmentBinding
    /**
     * Scoped to the activity, so the activity and this fragment read the same LiveData.
     */
    private val viewModel by activityViewModels<TxConversationViewModel> { TxViewModelFactory(requireActivity()) }
    /**
     * Created with the fragment, not its view, so it outlives a view rebuild and is reattached in
     * onViewCreated.
     */
    private val adapter = ConversationListAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ConversationFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.conversationList.setAdapter(adapter, null)
        // Rows that report no ConversationInfo are ignored.
        binding.conversationList.setOnItemClickListener { _, _, info -> info?.let { openChat(it) } }
        viewModel.conversationList.observe(viewLifecycleOwner) { showConversations(it) }
        // True loads the SDK's list; false only turns a still-empty adapter into the empty state,
        // leaving a cached list on screen.
        viewModel.needLogin.observe(viewLifecycleOwner) { logined ->
            if (logined) {
                ConversationProvider().loadConversationList(object : IUIKitCallback<List<ConversationInfo>> {
                    override fun onSuccess(data: List<ConversationInfo>?) {
                        viewModel.markDataFromServer()
                        showConversations(data)
                        // A null result is shown and saved as an empty list.
                        viewModel.saveConversationToLocal(ArrayList(data.orEmpty()))
                    }

                    override fun onError(module: String?, errCode: Int, errMsg: String?) {
                        // A failed load keeps a list already shown and only turns a still-empty
                        // one into the empty state.
                        if (adapter.itemCount == 0) showConversations(emptyList())
                    }
                })
            } else if (adapter.itemCount == 0) {
                showConversations(emptyList())
            }
        }
        // Stays until the first showConversations call hides it or switches it to empty.
        binding.emptyView.showWaiting()
        viewModel.markDataFromLocal()
        viewModel.loadConversationFromLocal()
        viewModel.initConversationFromServer(requireActivity().application)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from a chat opened here.
        viewModel.enterChatPage()
    }

    private fun showConversations(list: List<ConversationInfo>?) {
        // Uses ConversationInfo's own ordering; null input becomes an empty list, so the empty
        // view shows.
        val sorted = list.orEmpty().sorted()
        adapter.onDataSourceChanged(sorted)
        adapter.notifyDataSetChanged()
        if (sorted.isEmpty()) {
            binding.emptyView.showEmpty()
        } else {
            binding.emptyView.hide()
        }
    }

    private fun openChat(info: ConversationInfo) {
        val extras = Bundle().apply {
            // Group conversations go out as chat type 2, all others as 1.
            putInt("chatType", if (info.isGroup) 2 else 1)
            putString("chatId", info.id)
            putString("chatName", info.title)
        }
        Router.build("customservice/txchat").withExtras(extras).navigate(requireContext())
    }
}
