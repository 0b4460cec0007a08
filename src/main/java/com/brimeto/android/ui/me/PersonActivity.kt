/*
 * Shows one user's profile and drives it through UserViewModel. onCreate copies the route's ids
 * into the view model, wires the views and observers, shows the waiting state and asks for the
 * core data. The first user info to arrive builds the list adapter. Each user info that arrives
 * restarts the feed summary task for that user's identity. Follow and coupon taps first require
 * sign-in. A successful follow or unfollow restarts the same summary task. Share data is fetched
 * once and kept in the view model.
 */
package com.brimeto.android.ui.me

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.fd.models.sign.SignCheckType
import com.brimeto.android.R
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.model.UiState
import com.brimeto.android.model.UserPromotedCoupon
import com.brimeto.android.note.net.FollowNetApi
import com.brimeto.android.ui.common.BaseActivity
import com.brimeto.android.view.Toaster
import com.brimeto.uuid.sign.SignUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BridgeRegistry
import unnamed.FollowStateBroadcaster
import unnamed.ProfileBinding
import unnamed.RequestCallbacks
import unnamed.Route
import unnamed.RouteRegistry
import unnamed.ShareDialogFragment
import unnamed.SignService
import unnamed.TaskExecutors
import unnamed.UserIdentityTasks
import unnamed.UserProfileAdapter

/**
 * Another user's profile (route "user"): the header with follow, chat and coupon, then the posts
 * and saved tabs. The user is named by the route's userKey or userId.
 */
@Route("user")
class PersonActivity : BaseActivity() {

    /**
     * Set first in onCreate, because initView and observe both read it.
     */
    private lateinit var binding: ProfileBinding
    private val viewModel: UserViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_person)
        // Both ids are set before getCoreData is called at the end of onCreate. Either id is null
        // when neither the extra nor the uri's query carries it.
        viewModel.viewerUserId = routeParam("userKey")
        viewModel.profileUserId = routeParam("userId")
        initView()
        observe()
        // The waiting state stays until coreDataState emits; its observer then hides it or shows
        // retry.
        binding.emptyView.showWaiting()
        viewModel.getCoreData()
    }

    /** A route parameter: an extra, else the query parameter of the route's uri. */
    private fun routeParam(key: String): String? =
        intent.getStringExtra(key) ?: intent.data?.getQueryParameter(key)

    private fun initView() {
        binding.ivBack.setOnClickListener { finish() }
        binding.ivShare.setOnClickListener { share() }
        binding.emptyView.setOnRetryListener {
            binding.emptyView.showWaiting()
            viewModel.getCoreData()
        }
        // Pull-to-refresh reloads the core data and also signals the tabs through eventFlow.
        binding.refreshLayout.setOnRefreshListener { refresh() }
        binding.contentView.layoutManager = LinearLayoutManager(this)
    }

    /** The header and the tabs, once the user is known: the tabs' lists ask for this user's notes. */
    private fun bindContent() {
        // The adapter is built only once, guarded in observe. Taps come back here: follow and
        // unfollow go to toggleFollow, the coupon to receiveCoupon, and links to openLink.
        @Suppress("UNCHECKED_CAST")
        binding.contentView.adapter = UserProfileAdapter(
            viewModel.userInfoLiveData,
            viewModel.feedSummaryTask.result,
            viewModel.promotedCouponData as LiveData<UserPromotedCoupon>,
            this,
            lifecycleScope,
            supportFragmentManager,
            onClickAvatar = { openLink("common/viewImage", bundleOf("path" to it)) },
            onClickFollow = { toggleFollow(true) },
            onClickUnfollow = { toggleFollow(false) },
            onClickChat = { openLink(it) },
            onClickGetCoupon = { receiveCoupon() },
            onClickBioLink = { openLink(it) },
            onClickRatingInfo = { openLink(it) },
        )
    }

    private fun observe() {
        // Runs on every user info, including the ones that follow a refresh.
        viewModel.userInfoLiveData.observe(this) { userInfo ->
            if (binding.contentView.adapter == null) bindContent()
            binding.tvName.text = userInfo.nickname
            Glide.with(binding.ivAvatar).load(userInfo.avatar)
                .placeholder(R.drawable.pic_default_avatar).into(binding.ivAvatar)
            viewModel.feedSummaryTask.start(userInfo.userIdentityId)
        }
        // completeRefresh runs for every state, so the refresh spinner stops on both success and
        // error.
        viewModel.coreDataState.observe(this) { state ->
            binding.refreshLayout.completeRefresh()
            when (state) {
                is UiState.Data -> binding.emptyView.hide()
                is UiState.Error -> {
                    // With a user already shown, a failed refresh keeps the page and only tells.
                    if (viewModel.userInfoLiveData.value == null) {
                        // No user was ever shown, so the retry view replaces the page; its
                        // listener calls getCoreData again.
                        binding.emptyView.showRetry()
                    } else {
                        binding.emptyView.hide()
                        Toaster.showError(state.error)
                    }
                }
            }
        }
        // A successful claim shows a toast only when the server sent successText.
        viewModel.receiveCouponState.observe(this) { state ->
            when (state) {
                is UiState.Data -> state.data.successText?.let { Toaster.show(it) }
                is UiState.Error -> Toaster.showError(state.error)
            }
        }
    }

    private fun refresh() {
        viewModel.getCoreData()
        // The current time is the value emitted, so two refreshes emit different values. emit
        // suspends, so it runs in lifecycleScope.
        lifecycleScope.launch { viewModel.eventFlow.emit(System.currentTimeMillis()) }
    }

    private fun openLink(path: String?, extras: Bundle? = null) {
        // A null or empty link, such as a missing chat link, opens nothing.
        if (path.isNullOrEmpty()) return
        RouteRegistry.resolvePath(path).withExtras(extras).open(this)
    }

    /**
     * Returns true when signed in. Otherwise it starts the sign-in check with SIGN_IN_REQUEST_CODE
     * and returns false, and the caller drops the tapped action.
     */
    private fun requireSignIn(): Boolean {
        if (SignUtils.isLoggedIn()) return true
        BridgeRegistry.getInstance(SignService::class.java)
            .startSignCheck(this, SignCheckType.SIGN_IN, SIGN_IN_REQUEST_CODE, null)
        return false
    }

    private fun toggleFollow(follow: Boolean) {
        val userIdentityId = viewModel.userInfoLiveData.value?.userIdentityId
        // The identity is checked first, so no sign-in prompt appears before a user has loaded.
        if (userIdentityId.isNullOrEmpty() || !requireSignIn()) return
        lifecycleScope.launch {
            // The request runs on the IO dispatcher. The result is handled back on the main
            // thread, inside lifecycleScope, which is cancelled when the activity is destroyed.
            val result = withContext(Dispatchers.IO) {
                val api = ServiceProvider.createService(FollowNetApi::class.java)
                if (follow) api.userFollow(userIdentityId) else api.userUnfollow(userIdentityId)
            }
            if (result.isSuccess()) {
                // Other screens are told of the new follow state for this identity.
                FollowStateBroadcaster.sendFollowStateChange(this@PersonActivity, userIdentityId, follow)
                // The statistic carries the follow state and the follower count.
                viewModel.feedSummaryTask.start(userIdentityId)
            } else {
                // A failure without a message shows nothing.
                result.message?.let { Toaster.showError(it) }
            }
        }
    }

    private fun receiveCoupon() {
        val couponId = viewModel.promotedCouponData.value?.couponId
        if (couponId.isNullOrEmpty() || !requireSignIn()) return
        viewModel.receiveCoupon(couponId)
    }

    private fun share() {
        val shareData = viewModel.shareData
        // Later taps reuse the share data cached by the first successful fetch.
        if (shareData != null) {
            ShareDialogFragment.show(supportFragmentManager, shareData)
            return
        }
        val userIdentityId = viewModel.userInfoLiveData.value?.userIdentityId ?: return
        val task = UserIdentityTasks.fetchUserIdentity(userIdentityId)
        // The callbacks are tied to this activity's lifecycle. The first callback caches the
        // result and shows the dialog, the second shows the error, and the third does nothing.
        task.attach(
            lifecycle,
            RequestCallbacks(
                { result ->
                    viewModel.shareData = result
                    ShareDialogFragment.show(supportFragmentManager, result)
                },
                { Toaster.showError(it) },
                { }
            )
        )
        // The task is only started here, on the networkIO executor. Its result arrives through the
        // callbacks attached above.
        TaskExecutors.getInstance().networkIO.execute(task)
    }

    companion object {
        /**
         * The request code given to startSignCheck in requireSignIn.
         */
        const val SIGN_IN_REQUEST_CODE = 112
    }
}
