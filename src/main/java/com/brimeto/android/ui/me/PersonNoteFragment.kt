/*
 * Shows a staggered grid wall of items for one list type, chosen by an integer argument, with a
 * state layout overlay for waiting, retry and empty states. initView builds a WallHelper around an
 * ItemDocsRepository keyed by pageType and the current user's identity id, then observes its load
 * state. onWallEvent turns refresh results into hiding the overlay, showing the empty view or
 * showing retry, then scrolls to the top. The activity-scoped UserViewModel supplies the user id
 * and an event flow that drives the helper. pageType must be read in onAttach and userViewModel
 * set in onCreate before initView runs from onViewCreated.
 */
package com.brimeto.android.ui.me

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.fd.common.wall.LoadState2
import com.fd.common.wall.WallHelper
import com.fd.common.wall.WallPageType
import com.fd.common.wall.WallState
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.brimeto.android.R
import kotlinx.coroutines.delay
import unnamed.BaseFragment
import unnamed.CtmTracker2
import unnamed.FragmentPersonNoteBinding
import unnamed.ItemDocsRepository

class PersonNoteFragment : BaseFragment() {

    /**
     * Null until initView runs, so calls from configuration changes, the event collector, resume
     * or retry before then do nothing.
     */
    private var wallHelper: WallHelper? = null
    lateinit var binding: FragmentPersonNoteBinding
    /**
     * Values 1 to 4 pick the empty text and drawable; only 1 also passes a Person page type to the
     * helper.
     */
    var pageType = 0
    /**
     * True only until the first onResume, so that branch runs once per fragment instance.
     */
    private var firstResume = true
    private lateinit var userViewModel: UserViewModel

    companion object {
        fun newInstance(type: Int): PersonNoteFragment {
            val args = Bundle()
            args.putInt("TYPE", type)
            val fragment = PersonNoteFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Missing arguments give 0, which matches no case in updateEmptyView and gives no Person
        // page type.
        pageType = arguments?.getInt("TYPE") ?: 0
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        wallHelper?.onConfigChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to the activity, so it is shared with other fragments there; it must be set here
        // because initView reads its user info.
        userViewModel = ViewModelProvider(requireActivity())[UserViewModel::class.java]
        // For each event: onResumeVideo, then a 500 ms pause, then releaseResources. The collector
        // is tied to the fragment's lifecycle, not the view's, so wallHelper may be null or belong
        // to an older view.
        lifecycleScope.launchWhenCreated {
            ViewModelProvider(requireActivity())[UserViewModel::class.java].eventFlow.collect {
                wallHelper?.onResumeVideo()
                delay(500)
                wallHelper?.releaseResources()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPersonNoteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        if (firstResume) {
            firstResume = false
            // onViewCreated has already run by the first resume, so wallHelper is normally set
            // here.
            wallHelper?.releaseResources()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    fun onRetryClick(v: View) {
        wallHelper?.releaseResources()
    }

    fun onWallEvent(event: LoadState2) {
        // A null helper, null data or null list counts as no content.
        val hasContent = wallHelper?.wallData?.items?.value.isNullOrEmpty().not()
        when (event) {
            is LoadState2.LoadingState -> {
            }

            is LoadState2.ErrorState -> {
                // Only a failed refresh while the overlay still shows loading switches it to
                // retry; failures after content has appeared change nothing.
                if (event.isRefreshFlag) {
                    if (binding.stateLayout.isLoading()) {
                        binding.stateLayout.showRetry()
                    }
                }
            }

            is LoadState2.IdleState -> {
                // For example, a refresh that returns zero items gives hasContent false, so the
                // empty view is shown instead of hiding the overlay.
                if (event.isRefreshFlag) {
                    if (hasContent) {
                        binding.stateLayout.hide()
                    } else {
                        updateEmptyView()
                    }
                    // Posting waits until the RecyclerView has handled the layout pass for the new
                    // data before scrolling.
                    binding.recyclerView.post {
                        scrollToTopAfterLoad()
                    }
                }
            }

            is LoadState2.EndState -> {
                if (event.isRefreshFlag) {
                    if (hasContent) {
                        binding.stateLayout.hide()
                    } else {
                        updateEmptyView()
                    }
                    binding.recyclerView.post {
                        scrollToTopAfterError()
                    }
                }
            }

        }
    }

    private fun scrollToTopAfterLoad() {
        resetScrollPosition()
    }

    private fun scrollToTopAfterError() {
        resetScrollPosition()
    }

    private fun updateEmptyView() {
        // The empty state is shown first; text and drawable are then set only for pageType 1 to 4.
        binding.stateLayout.showEmpty()
        when (pageType) {
            1 -> {
                binding.stateLayout.setEmptyText(getString(R.string.note_other_post_empty))
                binding.stateLayout.setEmptyDrawable(resources.getDrawable(R.drawable.pic_post_empty))

            }

            2 -> {
                binding.stateLayout.setEmptyText(getString(R.string.note_other_saved_empty))
                binding.stateLayout.setEmptyDrawable(resources.getDrawable(R.drawable.pic_saved_empty))

            }

            3 -> {
                binding.stateLayout.setEmptyText(getString(R.string.note_other_like_empty))
                binding.stateLayout.setEmptyDrawable(resources.getDrawable(R.drawable.pic_liked_empty))

            }

            4 -> {
                binding.stateLayout.setEmptyText(getString(R.string.note_account_viewed_emtpy))
                binding.stateLayout.setEmptyDrawable(resources.getDrawable(R.drawable.pic_viewed_empty))
            }
        }
    }

    private fun resetScrollPosition() {
        try {
            val lm = binding.recyclerView.layoutManager
            // Only a staggered grid is moved to position 0 and has its spans reassigned; item
            // decorations are invalidated for any layout manager.
            if (lm is StaggeredGridLayoutManager) {
                lm.scrollToPositionWithOffset(0, 0)
                lm.invalidateSpanAssignments()
            }
            binding.recyclerView.invalidateItemDecorations()
        } catch (e: Exception) {
            // Errors are printed and not rethrown, so a failed reset does not stop the load
            // handling.
            e.printStackTrace()
        }
    }

    private fun initView() {
        // The waiting state stays until a refresh result hides it or replaces it with empty or
        // retry.
        binding.stateLayout.showWaiting()
        binding.stateLayout.setOnRetryListener {
            onRetryClick(it)
        }
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.itemAnimator = null

        val wallState = WallState()

        val wallHelper = WallHelper(
            this,
            viewLifecycleOwner, this,
            wallState,
            ItemDocsRepository(
                pageType,
                userViewModel.userInfoLiveData.value?.userIdentityId,
            ), CtmTracker2(this), binding.recyclerView,
            wallPageType = if (pageType == 1) WallPageType.Person(userViewModel.userInfoLiveData.value?.userIdentityId)
            else null,
        )
        binding.recyclerView.isNestedScrollingEnabled = true
        this.wallHelper = wallHelper

        // The observer is bound to the view lifecycle, so it is removed with the view and added
        // again for each new view.
        wallHelper.wallData?.loadState?.observe(viewLifecycleOwner) {
            onWallEvent(it)
        }
    }

}
