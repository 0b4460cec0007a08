/*
 * Holds profile screen state and runs its network loads in viewModelScope, publishing results
 * through LiveData. getCoreData loads the user record, then that user's promoted coupon, and ends
 * by setting coreDataState to Data(true) or to an Error at the first failing step. viewerUserId
 * and profileUserId are sent as request parameters, so they are set before getCoreData is called.
 * receiveCoupon reports through receiveCouponState on its own.
 */
package com.brimeto.android.ui.me

import com.fd.mod.person.PersonHelper
import com.fd.mod.share.ShareData
import com.brimeto.android.model.ReceiveCouponSuccessData
import com.brimeto.android.model.SearchExtraInfo
import com.brimeto.android.model.UiState
import com.brimeto.android.model.UserPromotedCoupon
import com.brimeto.android.note.model.UserInfo
import com.brimeto.android.ui.me.task.GetUserFeedSummaryStatisticTask
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class UserViewModel : ViewModel() {
    // 用户viewer_user_id
    var viewerUserId: String? = null

    // 用户profile_user_id
    var profileUserId: String? = null

    // 用户信息
    var userInfoLiveData = MutableLiveData<UserInfo>()
    var shareData: ShareData? = null

    // 主页事件总线
    val eventFlow: MutableSharedFlow<Long> = MutableSharedFlow()

    // 加载笔记喜欢关注等统计数据任务
    val feedSummaryTask = GetUserFeedSummaryStatisticTask(viewModelScope)

    val promotedCouponData = MutableLiveData<UserPromotedCoupon?>()
    val coreDataState = MutableLiveData<UiState<Boolean>>()
    val receiveCouponState = MutableLiveData<UiState<ReceiveCouponSuccessData>>()
    var searchExtraInfo: SearchExtraInfo? = null

    var coreDataLoaded = false


    /**
     * The coupon request needs userInfo.userIdentityId, so the two calls run in order. If the
     * coupon step fails, userInfoLiveData has already been updated even though coreDataState
     * becomes Error.
     */
    fun getCoreData() {
        viewModelScope.launch {
            try {
                val userInfoResource = PersonHelper.customerUserInfo(
                    userKey = viewerUserId,
                    userId = profileUserId,
                )
                if (!userInfoResource.isStatusSuccess) {
                    coreDataState.setValue(UiState.Error(error = userInfoResource.message))
                    return@launch
                }

                val userInfo = userInfoResource.data
                // A successful status with no body still counts as an error, because the later
                // steps need the user record.
                if (userInfo == null) {
                    coreDataState.setValue(UiState.Error())
                    return@launch
                }
                userInfoLiveData.setValue(userInfo)

                val couponRsp = PersonHelper.getUserPromotedCoupon(userInfo.userIdentityId)
                if (!couponRsp.isStatusSuccess) {
                    coreDataState.setValue(UiState.Error(error = couponRsp.message))
                    return@launch
                }
                val coupon = couponRsp.data
                // Unlike the user record, a null coupon is accepted and published as null, and the
                // load still ends in Data(true).
                promotedCouponData.setValue(coupon)

                coreDataState.setValue(UiState.Data(true))

            } catch (e: Exception) {
                e.printStackTrace()
                // On the JVM, coroutine cancellation throws this same exception type. Returning
                // early means clearing the ViewModel does not post an Error state.
                if (e is CancellationException) {
                    return@launch
                }
                coreDataState.setValue(UiState.Error(e))
            }
        }
    }

    /**
     * Success sets Data with the response body. A failed status sets Error with the server
     * message. An empty body sets a default Error.
     */
    fun receiveCoupon(resourceId: String) {
        viewModelScope.launch {
            try {
                val response = PersonHelper.receiveCoupon(
                    "couponId",
                    resourceId = resourceId,
                )

                // 接口异常，使用接口返回的错误信息
                if (!response.isStatusSuccess) {
                    receiveCouponState.setValue(UiState.Error(response.message))
                    return@launch
                }

                val data = response.data
                if (data == null) {
                    receiveCouponState.setValue(UiState.Error())
                    return@launch
                }
                receiveCouponState.setValue(UiState.Data(data))
            } catch (e: Exception) {
                e.printStackTrace()
                // Same cancellation rule as in getCoreData, so a cancelled request leaves
                // receiveCouponState unchanged.
                if (e is CancellationException) {
                    return@launch
                }
                receiveCouponState.setValue(UiState.Error(e))
            }
        }
    }

}
