/*
 * Shows a paged list of new likes and saves on notes and opens the user, note or comment behind
 * each entry. onCreate sets the layout, wires a PagingBinder to the view model's list and
 * repository, and hooks up the refresh, retry and back listeners. Every reload shows the waiting
 * state, clears the view model cursor, asks the pager for a page and clears the unread count for a
 * conversation. Each page result comes back through handlePageResult, which sets the empty, retry
 * or loaded state. onResume keeps reloading until one refresh result has succeeded.
 */
package com.brimeto.android.ui.follow

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fd.lib.paging.PageResult
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.R
import com.brimeto.android.note.model.NewLikeAndSave
import com.brimeto.android.ui.follow.viewmodel.NewLikesAndSavesViewModel
import com.brimeto.android.view.Toaster
import unnamed.ActivityLikesAndSavesBinding
import unnamed.BindingUtils
import unnamed.EmptyInteractMessageData
import unnamed.EmptyStateAdapter
import unnamed.LikeAndSaveAdapter
import unnamed.PagingBinder
import unnamed.Route
import unnamed.RouteRegistry

@Route("note_likes_and_saves")
class NewLikesAndSavesActivity : FordealBaseActivity() {

    lateinit var viewBinding: ActivityLikesAndSavesBinding
    val viewModel: NewLikesAndSavesViewModel by viewModels()

    /**
     * Holds at most one row, the empty-state placeholder, and is bound ahead of the item adapter.
     */
    private val listAdapter = EmptyStateAdapter()
    private lateinit var adapter: LikeAndSaveAdapter

    private var pager: PagingBinder<NewLikeAndSave>? = null
    /**
     * Set to true only by a refresh result without an error, so a failed first load is tried again
     * on the next onResume.
     */
    private var dataLoaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = BindingUtils.setContentView(this, R.layout.activity_likes_and_saves)

        setupRecyclerView()
        setupListeners()
    }

    override fun onResume() {
        super.onResume()
        reloadIfNotLoaded()
    }

    private fun setupRecyclerView() {
        viewBinding.recyclerView.apply {
            setHasFixedSize(true)
            itemAnimator = null
            layoutManager = LinearLayoutManager(this@NewLikesAndSavesActivity, RecyclerView.VERTICAL, false).apply {
                isItemPrefetchEnabled = false
            }
        }

        adapter = LikeAndSaveAdapter(
            onUserAvatarClickListener = ::onUserClick,
            onItemClickListener = ::onItemClick,
            onNoteImageClickListener = ::onContentClick
        )
        // The pager reports each page back through handlePageResult. It must be created after the
        // adapter it binds.
        pager = PagingBinder<NewLikeAndSave>(
            this@NewLikesAndSavesActivity, viewModel.likesAndSaves, viewModel.repository
        ) { handlePageResult(it) }.apply {
            bind(viewBinding.recyclerView, listOf(listAdapter), adapter)
        }
    }

    private fun setupListeners() {
        viewBinding.refreshLayout.setOnRefreshListener(::onRefreshRequested)
        viewBinding.emptyView.setOnRetryListener(::onRetryClick)
        viewBinding.topView.setOnBackClickListener(::onBackClick)
    }

    /**
     * reload shows the waiting view, which is hidden again at once, so a pull-to-refresh does not
     * also show the full waiting state.
     */
    private fun onRefreshRequested() {
        reload()
        viewBinding.emptyView.hide()
    }

    private fun onBackClick(v: View) {
        onBackPressed()
    }

    private fun onRetryClick(v: View) {
        reload()
    }

    private fun onUserClick(likeAndSave: NewLikeAndSave) {
        likeAndSave.userInfo?.homepageUrl?.let {
            RouteRegistry
                .resolvePath(it)
                .navigate(this)
        }
    }

    private fun onItemClick(likeAndSave: NewLikeAndSave) {
        openItem(likeAndSave)
    }

    private fun onContentClick(likeAndSave: NewLikeAndSave) {
        openItem(likeAndSave)
    }

    /**
     * The cursor is cleared before loadNextPage so the request does not carry on from an earlier
     * cursor.
     */
    private fun reload() {
        viewBinding.emptyView.showWaiting()
        viewModel.cursor = null
        pager?.loadNextPage()
        loadWithConversationId()
    }

    private fun loadWithConversationId() {
        // Fall back to the default like-service conversation when none was passed in
        val conversationId = intent.getStringExtra("conversationId").let {
            if (it.isNullOrEmpty()) "c2c_Hacoo_IM_Like_Service"
            else {
                it
            }
        }
        // This runs on every reload, whether the page load succeeds or not.
        viewModel.cleanUnreadMessageCount(conversationId)
    }

    private fun reloadIfNotLoaded() {
        if (!dataLoaded) reload()
    }

    /**
     * Every result stops the refresh indicator and shows a toast on error. Only refresh results
     * clear the placeholder and set the retry, empty or loaded state.
     */
    private fun handlePageResult(result: PageResult<NewLikeAndSave>) {
        viewBinding.refreshLayout.completeRefresh()

        if (result.isError) Toaster.showError(result.err)

        if (result.refresh) {
            listAdapter.submitList(null)
            if (result.isError) viewBinding.emptyView.showRetry() else {
                viewBinding.emptyView.hide()
                if (result.list.isEmpty()) showEmpty()
                dataLoaded = true
            }
        }
    }

    private fun showEmpty() {
        listAdapter.submitList(listOf(
            EmptyInteractMessageData(
                emptyImageRes = R.drawable.note_no_new_likes_and_saves,
                emptyTextRes = R.string.no_new_likes_and_saves
            )
        ))
    }

    override fun shouldApplyNavigationBarInsets(): Boolean {
        return true
    }

    /**
     * The let returns the Unit from openComment, which is never null, so openFeed runs only when
     * commentInfo is null.
     */
    fun openItem(newLikeAndSave: NewLikeAndSave) {
        newLikeAndSave.commentInfo?.let {
            openComment(newLikeAndSave)
        } ?: openFeed(newLikeAndSave)
    }

    /**
     * If denyAction is 1, the deny reason is shown instead of navigating. A missing feedInfo or
     * feedId does nothing.
     */
    fun openFeed(newLikeAndSave: NewLikeAndSave) {
        newLikeAndSave.feedInfo?.let { it ->
            if (it.denyAction == 1) {
                Toaster.show(it.denyReason)
                return
            } else {
                it.feedId?.let { id ->
                    RouteRegistry.resolvePath("discover_detail/$id").navigate(this)
                }
            }
        }
    }

    /**
     * The comment's deny check runs before the feed's. For example, feedId 42 and commentId 7
     * resolve to "discover_detail/42?commentId=7".
     */
    fun openComment(newComment: NewLikeAndSave) {
        if (newComment.commentInfo?.denyAction == 1) {
            Toaster.show(newComment.commentInfo?.denyReason)
            return
        } else {
            newComment.feedInfo?.let { it ->
                if (it.denyAction == 1) {
                    Toaster.show(it.denyReason)
                    return
                } else {
                    it.feedId?.let { id ->
                        RouteRegistry.resolvePath("discover_detail/$id?commentId=${newComment.commentInfo?.commentId}").navigate(
                            this
                        )
                    }
                }
            }
        }
    }

}
