/*
 * Binds a consult message's question grid. It sets the column count, refills the list and wires
 * item and help-center clicks. If the message has no consult data or question result, nothing is
 * updated, and a recycled holder keeps what it showed before.
 */
package com.fd.mod.customservice.holders

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.customservice.adapters.QuestionAdapter
import com.fd.mod.customservice.chat.model.ChatMessage
import com.fd.mod.customservice.databinding.SelectQuestionBinding
import com.fd.mod.customservice.models.QuestionBean
import com.brimeto.router.Router

class SelectQuestionVH(view: View) : BaseViewHolder<SelectQuestionBinding>(view) {
    private val adapter = QuestionAdapter()

    init {
        viewBinding.rvQuestionType.adapter = adapter
    }

    fun bind(msg: ChatMessage, onClickListener: ((item: QuestionBean, info: ChatMessage) -> Unit)? = null) {
        msg.consultMsg?.questionRes?.let { questionRes ->
            val list = questionRes.list
            // The layout manager is rebuilt on every bind, so each message gets its own column
            // count; a col of 3 gives three items per row.
            viewBinding.rvQuestionType.layoutManager =
                GridLayoutManager(itemView.context, questionRes.col, RecyclerView.VERTICAL, false)
            // Clearing first stops a recycled holder from keeping earlier questions. A null list
            // leaves the grid empty.
            adapter.items.clear()
            questionRes.list?.let {
                adapter.items.addAll(it)
            }
            // The click hands back both the tapped question and the message it belongs to.
            adapter.setOnItemClickListener { item ->
                onClickListener?.invoke(item, msg)
            }
            adapter.notifyDataSetChanged()
            viewBinding.tvHelpCenter.setOnClickListener {
                Router.build(questionRes.helpCenterUrl).start(hostContext)
            }
        }
    }
}
