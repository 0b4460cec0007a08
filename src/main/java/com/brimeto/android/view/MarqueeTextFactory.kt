/*
 * Builds one marquee item view per string by inflating the search-bar marquee text layout through
 * data binding, then setting the string and the two colors fixed at construction.
 */
package com.brimeto.android.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.fd.lib.common.CommonResources
import unnamed.CommonSearchBarMarqueeTxtBinding
import androidx.databinding.DataBindingUtil

class MarqueeTextFactory(val c: Context, val textColor: Int, val textHintColor: Int) :
    MarqueeFactory<View, String>(c) {

    private val layoutInflater = LayoutInflater.from(c)

    override fun generateMarqueeItemView(data: String?): View {
        // Inflated with a null parent, so the returned root has no parent yet; each call creates a
        // new view.
        val binding = DataBindingUtil.inflate<CommonSearchBarMarqueeTxtBinding>(
            layoutInflater,
            CommonResources.layout.common_search_bar_marquee_txt, null, false
        )
        binding.textView.text = data
        binding.textView.setTextColor(textColor)
        binding.textView.setHintTextColor(textHintColor)
        return binding.root
    }
}
