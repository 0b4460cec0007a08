/*
 * Lets the user pick posts from a saved-feed wall and add them to the collection whose id arrives
 * in the intent. WallHelper renders the grid in binding.rv and asks selectedIds whether each card
 * is selected. It sends both card taps and selection-view taps to toggleSelection, which updates
 * the set, redraws that card and refreshes the counter and add button. The wall's load state
 * drives the empty view and list visibility. Pressing add sends the selected ids as longs through
 * CollectionViewModel, and on success the activity returns RESULT_OK and closes.
 */
package com.brimeto.android.note.ui

import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.fd.common.wall.LoadState2
import com.fd.common.wall.WallHelper
import com.fd.common.wall.WallState
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.fd.mod.itemdetail.ItemDetailResources
import com.brimeto.android.note.viewmodel.CollectionViewModel
import com.brimeto.android.ui.common.BaseActivity
import com.brimeto.android.view.Toaster
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ActivityAddPostBinding
import unnamed.CtmTracker2
import unnamed.SavedFeedSource

class AddPostActivity : BaseActivity() {

    private lateinit var binding: ActivityAddPostBinding
    private val viewModel: CollectionViewModel by viewModels()
    /**
     * Read from the "collectionId" extra and left at 0 when the extra is absent.
     */
    private var collectionId: Long = 0L
    /**
     * Post ids kept as strings. Because this is a set, tapping the same card twice removes it
     * rather than adding a duplicate.
     */
    private val selectedIds = mutableSetOf<String>()
    private var wallHelper: WallHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddPostBinding.inflate(layoutInflater)
        setContentView(binding.root)

        collectionId = intent.getLongExtra("collectionId", 0L)
        initView()
        setupWall()
    }
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        wallHelper?.onConfigChanged(newConfig)
    }
    private fun setupWall() {
        val state = WallState()
        val feedSource = SavedFeedSource()
        // A plain card tap toggles selection exactly like a tap on the selection view.
        wallHelper = WallHelper(
            this, this, this, state, feedSource, CtmTracker2(this),
            binding.rv,
            topSpacerHeightPx = 0,
            showSelectionIndicator = true,
            selectionStateProvider = { id -> selectedIds.contains(id) },
            onClickSelectionView = { id, pos -> toggleSelection(id, pos) },
            onClickItemInterceptor = { id, pos -> toggleSelection(id, pos); true },
            showSelectionCover = true,
        )
        // Every branch hides the list only when no items are loaded yet. A page that is loading or
        // failed while items are already shown leaves the list on screen.
        state.loadState.observe(this) {
            when (it) {
                is LoadState2.LoadingState -> {
                    if (state.items.value.isNullOrEmpty()) {
                        binding.emptyView.showWaiting()
                        binding.rv.visibility = View.GONE
                    }
                }

                is LoadState2.ErrorState -> {
                    if (state.items.value.isNullOrEmpty()) {
                        binding.emptyView.showRetry()
                        binding.rv.visibility = View.GONE
                    }
                }

                is LoadState2.IdleState -> {
                    if (state.items.value.isNullOrEmpty()) {
                        binding.emptyView.showEmpty()
                        binding.rv.visibility = View.GONE
                    } else {
                        // The add button is made visible only once items exist, and nothing in
                        // this observer hides it again.
                        binding.emptyView.hide()
                        binding.rv.visibility = View.VISIBLE
                        binding.btnAdd.visibility = View.VISIBLE
                    }

                    // The delayed span and decoration refresh is scheduled only for states
                    // carrying isRefreshFlag. It runs in lifecycleScope, so it is cancelled if the
                    // activity is destroyed first.
                    if (it.isRefreshFlag) {
                        lifecycleScope.launch {
                            // Refresh the decorations after a short delay
                            delay(100)
                            refreshDecorations()
                        }
                    }

                }

                is LoadState2.EndState -> {
                    // Handled the same way as IdleState.
                    if (state.items.value.isNullOrEmpty()) {
                        binding.emptyView.showEmpty()
                        binding.rv.visibility = View.GONE
                    } else {
                        binding.emptyView.hide()
                        binding.rv.visibility = View.VISIBLE
                        binding.btnAdd.visibility = View.VISIBLE
                    }

                    if (it.isRefreshFlag) {
                        lifecycleScope.launch {
                            // Refresh the decorations after a short delay
                            delay(100)
                            refreshDecorations()
                        }
                    }

                }
            }
        }
        // Initial screen before any load state arrives: a waiting indicator with the list hidden.
        binding.emptyView.showWaiting()
        binding.rv.visibility = View.GONE
        wallHelper?.releaseResources()
    }

    private fun initView() {
        binding.ivBack.setOnClickListener { finish() }
        binding.emptyView.setOnRetryListener {
            wallHelper?.releaseResources()
        }
        binding.rv.setHasFixedSize(true)
        // With no item animator, the per-card redraws from toggling apply without a change
        // animation.
        binding.rv.itemAnimator = null
        binding.btnAdd.setOnClickListener {
            // Repeats the disabled state set by updateSubmitState.
            if (selectedIds.isEmpty()) return@setOnClickListener
            submitSelected()
        }
        // Sets the plain "Selected" label and disables the button before anything is chosen.
        updateSubmitState()
    }

    private fun submitSelected() {
        viewModel.addPostToCollection(
            collectionId,
            ArrayList(selectedIds.mapNotNull { it.toLongOrNull() })
        )
            .onSuccess {
                Toaster.show(getString(ItemDetailResources.string.suc))
                // Tells the launching screen that posts were added.
                setResult(Activity.RESULT_OK)
                finish()
            }.onError {
                Toaster.show(it.message)
            }.execute(this)
    }

    private fun refreshDecorations() {
        try {
            val layoutManager = binding.rv.layoutManager
            // Span assignments are recomputed only for staggered grids. Any exception is printed
            // and swallowed, so a failed refresh leaves the list as it was.
            if (layoutManager is StaggeredGridLayoutManager) {
                layoutManager.invalidateSpanAssignments()
            }
            binding.rv.invalidateItemDecorations()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun scrollToItem(pos: Int, id: String?) {
        // A pos of -1 means no adapter position was given. The card is then found by id in the
        // adapter's current list, and if no match exists nothing is redrawn.
        if (pos != -1) {
            wallHelper?.notifyItemChangedAt(pos)
        } else {
            val index: Int = wallHelper?.wallAdapter?.currentList?.indexOfFirst { it.itemInfo.id == id }
                ?: -1
            if (index != -1) {
                wallHelper?.notifyItemChangedAt(index)
            }
        }
    }

    private fun toggleSelection(id: String, pos: Int) {
        val isSelected = selectedIds.contains(id)
        if (isSelected) {
            selectedIds.remove(id)
        } else {
            selectedIds.add(id)
        }
        // The card is redrawn first so its selection indicator matches the set, and the counter is
        // updated afterwards.
        scrollToItem(pos, id)
        updateSubmitState()
    }

    private fun updateSubmitState() {
        val count = selectedIds.size
        // For example, 3 selected shows "Selected (3)". With 0 selected, the plain label is shown
        // and the button is disabled and dimmed to 0.4 alpha.
        binding.tvSelected.text = if (count > 0) {
            getString(ItemDetailResources.string.Selected) + " ($count)"
        } else {
            getString(ItemDetailResources.string.Selected)
        }
        binding.btnAdd.isEnabled = count > 0
        binding.btnAdd.alpha = if (count > 0) 1f else 0.4f
    }
}
