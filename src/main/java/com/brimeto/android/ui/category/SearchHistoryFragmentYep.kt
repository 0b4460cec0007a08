/*
 * Fragment holding the search input and history chips, sharing SearchViewModelYep with its
 * activity. show hides every fragment in the activity's manager, then either adds this one under
 * TAG with a back stack entry or shows the existing instance again. Once the view exists it binds
 * listeners, observes keywordData and searchHistory, and loads history; each resume or unhide
 * reloads history and brings up the keyboard. A typed search clears viewModel.url, while a history
 * chip sets it to the chip's deepLink; both then go through performSearch, which posts the keyword
 * and opens the result fragment.
 */
package com.brimeto.android.ui.category

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import com.fd.mod.search.R
import com.fd.mod.search.SearchViewModelYep
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.model.search.SearchHistory
import com.google.android.flexbox.FlexboxLayout
import unnamed.BaseListFragment
import unnamed.FragmentSearchHistoryYepBinding
import unnamed.ItemSearchHistoryBinding
import unnamed.KeyboardUtils2
import unnamed.ViewUtils3

/**
 * 搜索历史等搜索 Host
 */
class SearchHistoryFragmentYep : BaseListFragment<FragmentSearchHistoryYepBinding>() {

    /** 与 Activity 共享同一 ViewModel */
    private val viewModel by activityViewModels<SearchViewModelYep>()

    companion object {

        const val TAG = "SearchHistoryFragmentYep"

        fun create(): SearchHistoryFragmentYep {
            return SearchHistoryFragmentYep()
        }

        /**
         * 在 [activity] 中显示/切换到历史页（已存在则复用）
         */
        fun show(activity: FordealBaseActivity) {
            val fragmentManager = activity.supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            // Hides all fragments, this one included if present, in the same transaction; the show
            // in the else branch reverses that for an existing instance. Null entries are skipped.
            for (f in fragmentManager.fragments) {
                transaction.hide(f ?: continue)
            }
            val fragment = fragmentManager.findFragmentByTag(TAG)
            if (fragment == null) {
                val newFragment = create()
                transaction.add(R.id.fl_container, newFragment, TAG)
                // Only the first add goes on the back stack, so back pops the add, and showing an
                // existing instance again adds no entry.
                transaction.addToBackStack(TAG)
            } else {
                transaction.show(fragment)
            }
            transaction.commit()
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_search_history_yep

    /** 为输入框、清空历史、返回与清空输入等控件绑定点击与文本事件 */
    private fun bindListeners() {
        binding.clearHistoryButton.setOnClickListener {
            // Clicks are disabled for 1000 ms to drop repeated taps, then re-enabled by
            // postDelayed; the same pattern guards the other buttons and chips. This button clears
            // history through onSearchClick.
            binding.clearHistoryButton.isClickable = false
            onSearchClick()
            binding.clearHistoryButton.postDelayed({ binding.clearHistoryButton.isClickable = true }, 1000)
        }
        binding.backButton.setOnClickListener {
            binding.backButton.isClickable = false
            mActivity.onBackPressed()
            binding.backButton.postDelayed({ binding.backButton.isClickable = true }, 1000)
        }
        binding.clearInputButton.setOnClickListener {
            binding.clearInputButton.isClickable = false
            binding.searchInput.setText("")
            binding.clearInputButton.postDelayed({ binding.clearInputButton.isClickable = true }, 1000)
        }
        // The action id and event are ignored, and true is returned even for blank input, so a
        // blank keyword consumes the action without searching. A non-blank keyword is passed
        // untrimmed.
        binding.searchInput.setOnEditorActionListener { _, _, _ ->
            val searchKeyword = binding.searchInput.text.toString()
            if (searchKeyword.trim().isNotEmpty()) {
                viewModel.url = null
                performSearch(searchKeyword)
            }
            true
        }
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty(s)) {
                    val string = s.toString()
                    // Commas become spaces, e.g. "a,b" turns into "a b". setText fires
                    // onTextChanged again, but the second pass finds no comma, so the equality
                    // check ends the loop; the cursor goes to the end.
                    val replaced = Regex(",").replace(string, " ")
                    if (replaced != s.toString()) {
                        binding.searchInput.setText(replaced)
                        binding.searchInput.setSelection(replaced.length)
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {

                val empty = TextUtils.isEmpty(s)
                // The clear button is visible only for non-empty text, which also covers
                // setText("") from the clear button.
                binding.clearInputButton.visibility = if (empty) View.GONE else View.VISIBLE

            }
        })
    }

    /** 收起键盘、提交关键词并拉起结果页 */
    private fun performSearch(searchKeyword: String) {
        KeyboardUtils2.hideKeyboard(binding.searchInput)
        // postValue delivers the keyword later on the main thread, where the keywordData observer
        // writes it back into the input; showIn runs at once, before that delivery.
        viewModel.keywordData.postValue(searchKeyword)
        SearchResultFragmentYep.showIn(mActivity)
    }


    override fun onResume() {
        super.onResume()
        showKeyboardDelayed()
        viewModel.loadSearchHistory(mActivity)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            showKeyboardDelayed()
            viewModel.loadSearchHistory(mActivity)
        }
    }

    /** 延迟拉起软键盘并聚焦输入框 */
    private fun showKeyboardDelayed() {
        // Runs after 200 ms on the input's message queue rather than immediately.
        binding.searchInput.postDelayed({
            KeyboardUtils2.showKeyboard(binding.searchInput)
            binding.searchInput.requestFocus()
        }, 200L)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()
        observeViewModel()
        viewModel.loadSearchHistory(mActivity)
    }

    /** 清空搜索历史 */
    fun onSearchClick() {
        viewModel.clearSearchHistory(mActivity)
    }

    /**
     * 订阅 [SearchViewModelYep.keywordData] 回显输入框，并订阅搜索历史刷新历史列表
     */
    fun observeViewModel() {
        viewModel.keywordData.observe(viewLifecycleOwner) { v ->
            binding.searchInput.setText(v)
            binding.searchInput.setCursorVisible(true)
            // A null value leaves empty text and puts the cursor at 0.
            binding.searchInput.setSelection(v?.length ?: 0)
        }
        viewModel.searchHistory.observe(viewLifecycleOwner) { v ->
            if (!v.isNullOrEmpty()) {
                ViewUtils3.visible(binding.historyLayout)
                renderHistory(v)
            } else {
                ViewUtils3.gone(binding.historyLayout)
            }
        }
    }


    /** 为每条历史生成 chip，点击后执行搜索 */
    fun renderHistory(data: List<SearchHistory>) {
        val layoutInflater = LayoutInflater.from(mActivity)
        // Old chips are removed first, so each emission rebuilds the list without duplicates.
        binding.historyFlexbox.removeAllViews()
        for (history in data) {
            // Inflated without a parent; addView supplies params: -2 is WRAP_CONTENT width, height
            // is 40 dp converted to pixels.
            val ab = ItemSearchHistoryBinding.inflate(layoutInflater, null, false)
            ab.historyText.text = history.title
            ab.historyText.setOnClickListener {
                ab.historyText.isClickable = false
                // With a null title the tap only toggles the click lock and leaves url unchanged.
                if (history.title != null) {
                    viewModel.url = history.deepLink
                    performSearch(history.title!!)
                }
                ab.historyText.postDelayed({ ab.historyText.isClickable = true }, 1000)
            }
            binding.historyFlexbox.addView(
                ab.root,
                FlexboxLayout.LayoutParams(-2, ViewUtils3.dp2px(40))
            )
        }

    }

}
