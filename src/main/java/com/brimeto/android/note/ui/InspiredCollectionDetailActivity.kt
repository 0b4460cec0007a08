/*
 * Shows one inspiration collection as a staggered wall of items and lets the user save it as their
 * own or remove it. onCreate reads the collection id and name from the launch intent, wires the
 * clicks, then builds a WallHelper over an InspiredCollectionDataSource. The wall's shared
 * WallState reports load states that switch loadingView between waiting, retry, empty and hidden.
 * Save and delete both show one shared loading dialog, run a chained request on
 * collectionViewModel and close the dialog in the onFinally callback. On success each sends a
 * local broadcast and finishes the activity.
 */
package com.brimeto.android.note.ui

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSONObject
import com.fd.common.wall.WallHelper
import com.fd.common.wall.WallPageType
import com.fd.common.wall.WallState
import com.fd.common.wall.LoadState2
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.fd.mod.itemdetail.ItemDetailResources
import com.brimeto.android.note.model.CollectionCreateResponse
import com.brimeto.android.note.viewmodel.CollectionViewModel
import com.brimeto.android.ui.common.BaseActivity
import com.brimeto.android.view.Toaster
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.CollectionArgs
import unnamed.ChannelHolder
import unnamed.CtmTracker2
import unnamed.InspiredCollectionDataSource
import unnamed.InspiredCollectionDetailBinding
import unnamed.LoadingDialog
import unnamed.LocalBroadcaster
import unnamed.Route
import unnamed.RouteRegistry

@Route("inspired_collection_detail")
class InspiredCollectionDetailActivity: BaseActivity() {
    /**
     * Null until setupWall runs, so every later use goes through a ?. call.
     */
    private var wallHelper: WallHelper? = null
    
    /**
     * Holds the collection id and name taken from the intent. The title, the wall data source, the
     * page type, tracking and both requests read it.
     */
    val inspiredViewModel: CollectionArgs by viewModels()
    private val collectionViewModel: CollectionViewModel by viewModels()
    /**
     * Built on first show and then reused by both save and delete, so only one dialog exists per
     * activity.
     */
    private val loadingDialog: LoadingDialog by lazy { LoadingDialog(this) }
    
    private lateinit var binding: InspiredCollectionDetailBinding
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = InspiredCollectionDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        // Must come before the title line and setupWall, since both read collectionName and
        // collectionId filled in here.
        inspiredViewModel.readFromIntent(intent)
        
        binding.tvTitle.text = inspiredViewModel.collectionName
        
        initView()
        setupWall()
    }
    
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        wallHelper?.onConfigChanged(newConfig)
    }
    
    fun setupWall() {
        // The same WallState object goes to the helper and to the observer below, which reads both
        // loadState and items from it.
        val wallState = WallState()
        
        binding.rvWall.setHasFixedSize(true)
        // Setting the item animator to null turns off RecyclerView's change animations for the
        // wall.
        binding.rvWall.itemAnimator = null
        
        val wallDataSource =
            InspiredCollectionDataSource(inspiredViewModel.collectionId)
        
        val wallTracker = CtmTracker2(this)
        
        wallHelper = WallHelper(this, this, this,
            wallState,
            wallDataSource,
            wallTracker,
            binding.rvWall,
            wallPageType = WallPageType.InspiredCollection(inspiredViewModel.collectionId),
        )
        
        // Tied to this activity's lifecycle, so updates only arrive while it is active.
        wallState.loadState.observe(this) {
            onWallStateChanged(wallState, it)
        }
        // Shows the waiting view before any load state arrives; onWallStateChanged replaces it
        // later.
        binding.loadingView.showWaiting()
        wallHelper?.releaseResources()
    }
    
    private fun onWallStateChanged(
        wallState: WallState,
        loadState: LoadState2
    ) {
        // Loading and error states change the view only on a refresh with no items yet. For
        // example, a failed next page under 20 shown items keeps the list instead of showing
        // retry.
        when (loadState) {
            is LoadState2.LoadingState -> {
                if (loadState.isRefreshFlag && wallState.items.value.isNullOrEmpty()) {
                    binding.loadingView.showWaiting()
                }
            }

            is LoadState2.ErrorState -> {
                if (loadState.isRefreshFlag && wallState.items.value.isNullOrEmpty()) {
                    binding.loadingView.showRetry()
                }
            }

            is LoadState2.IdleState -> {
                // Idle and End are handled the same way: an empty or null item list shows the
                // empty view, otherwise the overlay is hidden.
                if (wallState.items.value.isNullOrEmpty()) {
                    binding.loadingView.showEmpty()
                } else {
                    binding.loadingView.hide()
                }
                if (loadState.isRefreshFlag) {
                    // Let the new items settle before re-laying out the staggered grid
                    lifecycleScope.launch {
                        // Runs on lifecycleScope, so the 100 ms wait and relayout are cancelled if
                        // the activity is destroyed first.
                        delay(100)
                        retryLayoutAfterDelay()
                    }
                }
            }

            is LoadState2.EndState -> {
                if (wallState.items.value.isNullOrEmpty()) {
                    binding.loadingView.showEmpty()
                } else {
                    binding.loadingView.hide()
                }
                if (loadState.isRefreshFlag) {
                    lifecycleScope.launch {
                        delay(100)
                        retryLayoutAfterDelay()
                    }
                }
            }
        }
    }
    
    private fun retryLayoutAfterDelay() {
        try {
            // invalidateSpanAssignments makes a staggered grid recompute each item's column. Other
            // layout managers skip that step, and any exception is printed and swallowed.
            val layoutManager = binding.rvWall.layoutManager
            if (layoutManager is StaggeredGridLayoutManager) {
                layoutManager.invalidateSpanAssignments()
            }
            binding.rvWall.invalidateItemDecorations()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    private fun initView() {
        // Each reference has the (View) -> Unit shape that a click listener needs.
        binding.ivBack.setOnClickListener(::onBackClicked)
        binding.btnSave.setOnClickListener(::onSaveClicked)
        binding.ivMore.setOnClickListener(::showMoreMenu)
        binding.loadingView.setOnRetryListener(::retryWall)
    }
    
    // 事件处理方法
    private fun onBackClicked(view: View) {
        finish()
    }
    
    private fun onSaveClicked(view: View) {
        saveAsMine()
    }
    
    private fun showMoreMenu(view: View) {
        // The menu's two entries lead to the same saveAsMine and deleteCollection paths as the
        // toolbar.
        InspiredMoreMenuDialog.show(supportFragmentManager,
            onSaveAsMine = ::onSaveMenuSelected,
            onDelete = ::onDeleteMenuSelected)
    }
    
    private fun onSaveMenuSelected() {
        saveAsMine()
    }
    
    private fun onDeleteMenuSelected() {
        deleteCollection()
    }
    
    private fun trackEvent(eventName: String, params: String? = null) {
        addTraceEvent(eventName, params)
    }
    
    fun saveAsMine() {
        // Tracked before the request starts, so the event is recorded even when saving fails.
        // Delete instead tracks only on success.
        trackEvent(
            "event_note_inspiration_save_as_mine",
            JSONObject().apply {
                put("collection_id", inspiredViewModel.collectionId.toString())
                put("collection_name", inspiredViewModel.collectionName)
            }.toJSONString()
        )
        
        // This dialog is dismissed in onSaveFinished, which is registered through onFinally.
        loadingDialog.show()
        // The arguments are passed as they stand. The callbacks must be attached before
        // execute(this) starts the request.
        collectionViewModel.saveInspiredAsMine(
            inspiredViewModel.collectionName,
            1,
            inspiredViewModel.collectionId,
        )
            .onSuccess(::onCollectionSaved)
            .onError(::showSaveError)
            .onFinally(::onSaveFinished)
            .execute(this)
    }
    
    private fun onCollectionSaved(response: CollectionCreateResponse?) {
        // On success it shows a toast, broadcasts "collection_changed", sends 2 on the shared
        // channel, opens the index?tab=4 route and closes this screen.
        Toaster.show(getString(ItemDetailResources.string.saved))
        LocalBroadcaster.getInstance().sendBroadcast(Intent("collection_changed"))
        ChannelHolder.getChannel().send(2)
        RouteRegistry.resolvePath("index?tab=4").navigate(this)
        finish()
    }
    
    private fun showSaveError(e: Throwable) {
        // e.message may be null and is passed to Toaster unchanged.
        Toaster.show(e.message)
    }
    
    private fun onSaveFinished() {
        loadingDialog.dismiss()
    }
    
    fun deleteCollection() {
        // This dialog is dismissed in onDeleteFinished, which is registered through onFinally.
        loadingDialog.show()
        // Unlike save, no tracking happens before this request.
        collectionViewModel.inspirationCollectionDislike(inspiredViewModel.collectionId)
            .onSuccess(::onDeleteSuccess)
            .onError(::showErrorToast)
            .onFinally(::onDeleteFinished)
            .execute(this)
    }
    
    private fun onDeleteSuccess(response: Any?) {
        trackEvent(
            "event_note_inspiration_delete",
            JSONObject().apply {
                put("collection_id", inspiredViewModel.collectionId.toString())
                put("collection_name", inspiredViewModel.collectionName)
            }.toJSONString()
        )
        // Uses a different broadcast action from save's "collection_changed".
        LocalBroadcaster.getInstance().sendBroadcast(Intent("inspired_collection_changed"))
        Toaster.show(getString(ItemDetailResources.string.suc))
        finish()
    }
    
    private fun showErrorToast(e: Throwable) {
        Toaster.show(e.message)
    }
    
    private fun onDeleteFinished() {
        loadingDialog.dismiss()
    }
    
    private fun retryWall(view: View) {
        // Retry from the loading view makes the same call that ends setupWall.
        wallHelper?.releaseResources()
    }
}
