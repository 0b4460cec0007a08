/*
 * Lets the user type a place query, shows matching autocomplete predictions in a list, and returns
 * the chosen place to the caller as an activity result. A caller starts it through launch with
 * startActivityForResult and an optional region string, which onCreate reads before initView wires
 * up the buttons, the text watcher and the adapter. Each text change restarts a 300 ms timer on
 * the main looper. When the timer fires, searchPredictions cancels the previous search and loads
 * predictions for the trimmed query and region. Tapping a prediction shows a waiting dialog and
 * fetches that place. It then finishes with RESULT_OK and the place stored under "info".
 */
package com.fd.mod.trade

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.fd.mod.location.GooglePlaceHelper
import com.brimeto.android.FordealBaseActivity
import com.google.android.libraries.places.api.model.AutocompletePrediction
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import unnamed.launchTask
import unnamed.ActivitySearchLocationBinding
import unnamed.DataBindingHelper
import unnamed.KeyboardUtils2
import unnamed.PredictionAdapter
import unnamed.dismissWaitingDialog
import androidx.lifecycle.lifecycleScope
import unnamed.showWaitingDialog

class SearchLocationActivity : FordealBaseActivity() {
    private lateinit var binding: ActivitySearchLocationBinding
    /**
     * Only used for the search debounce, so clearing every message on it in scheduleSearch drops
     * nothing else.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private lateinit var adapter: PredictionAdapter

    companion object {
        @JvmStatic
        fun launch(
            activity: Activity,
            region: String?,
            requestCode: Int,
        ) {
            val intent = Intent(activity, SearchLocationActivity::class.java).apply {
                // A null region is stored as-is and read back as null in onCreate.
                putExtra(regionKey, region)
            }
            activity.startActivityForResult(intent, requestCode)
        }

        const val regionKey = "key_region"
    }

    private lateinit var layoutManager: LinearLayoutManager

    /**
     * Kept so each new search, or an emptied query, cancels the one still running.
     */
    private var searchJob: Job? = null

    private var region: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingHelper.setContentView(this, R.layout.activity_search_location)
        // When the extra is absent, region stays null and is passed unchanged to every prediction
        // search.
        region = intent.getStringExtra(regionKey)
        initView()

    }

    private fun initView() {
        // 返回按钮点击事件处理
        binding.backButton.setOnClickListener {
            onCloseClicked(it)
        }

        // 清空搜索按钮点击事件处理
        binding.clearButton.setOnClickListener {
            clearSearchText(it)
        }
        binding.searchInput.addTextChangedListener(searchTextWatcher)
        layoutManager = LinearLayoutManager(this)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.layoutManager = layoutManager
        adapter = PredictionAdapter()
        adapter.onItemClick = {
            onPredictionSelected(it)
        }

        binding.recyclerView.adapter = adapter
        lifecycleScope.launchTask {
            // Focus and the keyboard are requested 100 ms after the views are set up, from a
            // lifecycle-bound coroutine.
            delay(100)
            binding.searchInput.requestFocus()
            KeyboardUtils2.showKeyboard(binding.searchInput)
        }

    }

    private fun onCloseClicked(view: View) {
        finish()
    }

    fun onPredictionSelected(it: AutocompletePrediction) {
        showWaitingDialog(supportFragmentManager)
        lifecycleScope.launchTask {
            try {
                val place = GooglePlaceHelper.fetchPlace(it.placeId, scene = "pickup_point")
                val intent = Intent()
                // The caller reads the fetched place from the result intent under the key "info".
                intent.putExtra("info", place)
                setResult(RESULT_OK, intent)
                finish()
            } catch (e: Exception) {
                // On failure no result is set and the screen stays open; the finally block still
                // closes the dialog.
                e.printStackTrace()
            } finally {
                dismissWaitingDialog(supportFragmentManager)
            }
        }
    }

    private fun clearSearchText(view: View) {
        // 清空输入框内容
        binding.searchInput.setText("")
    }


    /**
     * 输入框文本变化回调
     */
    private val searchTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // Checks the untrimmed text, so input of only spaces still shows the clear button,
            // while the search treats it as empty.
            val isEmpty = TextUtils.isEmpty(s)
            if (!isEmpty) {
                binding.clearButton.visibility = View.VISIBLE
            } else {
                binding.clearButton.visibility = View.GONE
            }
            scheduleSearch()

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    /**
     * 定时搜索（300 ms 防抖）
     */
    private fun scheduleSearch() {
        // Each edit replaces the pending search, so only the last edit in a 300 ms window
        // searches; typing "a" then "ab" within 300 ms runs one search for "ab".
        mainHandler.removeCallbacksAndMessages(null)
        mainHandler.postDelayed({ searchPredictions() }, 300)
    }


    fun searchPredictions() {
        // Cancels even when the new query is empty, so an older search cannot refill the list that
        // was just cleared.
        searchJob?.cancel()
        val query = binding.searchInput.text.toString().trim()
        if (TextUtils.isEmpty(query)) {
            // 清空结果
            adapter.predictions.clear()
            adapter.notifyDataSetChanged()
        } else {
            searchJob = lifecycleScope.launchTask {
                try {
                    val predictions = GooglePlaceHelper.findAutocompletePredictions(
                        query,
                        region,
                        scene = "pickup_point"
                    )
                    // Results replace the list wholesale, with a full refresh rather than per-item
                    // updates.
                    adapter.predictions.clear()
                    adapter.predictions.addAll(predictions)
                    adapter.notifyDataSetChanged()
                } catch (e: Exception) {
                    // 搜索失败时保留当前结果
                }
            }

        }
    }

}
