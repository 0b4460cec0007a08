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
import unnamed.aek
import unnamed.ric
import unnamed.wdk

class UserViewModel : wdk() {
    // 用户viewer_user_id
    var viewerUserId: String? = null

    // 用户profile_user_id
    var profileUserId: String? = null

    // 用户信息
    var userInfoLiveData = ric<UserInfo>()
    var shareData: ShareData? = null

    // 主页事件总线
    val eventFlow: MutableSharedFlow<Long> = MutableSharedFlow()

    // 加载笔记喜欢关注等统计数据任务
    val feedSummaryTask = GetUserFeedSummaryStatisticTask(aek.a(this))

    val promotedCouponData = ric<UserPromotedCoupon?>()
    val coreDataState = ric<UiState<Boolean>>()
    val receiveCouponState = ric<UiState<ReceiveCouponSuccessData>>()
    var searchExtraInfo: SearchExtraInfo? = null

    var coreDataLoaded = false


    /**
     * Loads user info, then that user's promoted coupon. coreDataState becomes Data(true) only
     * when both requests succeed; the first failure posts Error and stops.
     */
    fun getCoreData() {
        aek.a(this).launch {
            try {
                val userInfoResource = PersonHelper.customerUserInfo(
                    viewUserId = viewerUserId,
                    profileUserId = profileUserId,
                )
                if (!userInfoResource.isStatusSuccess) {
                    coreDataState.r(UiState.Error(msg = userInfoResource.message))
                    return@launch
                }

                val userInfo = userInfoResource.data
                if (userInfo == null) {
                    coreDataState.r(UiState.Error())
                    return@launch
                }
                // Posted before the coupon request, so a later coupon failure still leaves this
                // user info published alongside the Error state.
                userInfoLiveData.r(userInfo)

                // Needs userIdentityId from the user info, so it can only run after that request.
                val couponRsp = PersonHelper.getUserPromotedCoupon(userInfo.userIdentityId)
                if (!couponRsp.isStatusSuccess) {
                    coreDataState.r(UiState.Error(msg = couponRsp.message))
                    return@launch
                }
                val coupon = couponRsp.data
                // A null coupon is published as-is and still counts as success.
                promotedCouponData.r(coupon)

                coreDataState.r(UiState.Data(true))

            } catch (e: Exception) {
                e.printStackTrace()
                // Cancellation posts no state, so a cancelled load never shows as an error.
                if (e is CancellationException) {
                    return@launch
                }
                coreDataState.r(UiState.Error(e))
            }
        }
    }

    fun receiveCoupon(resourceId: String) {
        aek.a(this).launch {
            try {
                val response = PersonHelper.receiveCoupon(
                    "couponId",
                    resourceId = resourceId,
                )

                // 接口异常，使用接口返回的错误信息
                if (!response.isStatusSuccess) {
                    receiveCouponState.r(UiState.Error(response.message))
                    return@launch
                }

                val data = response.data
                // A success response without data is reported as an error with no message.
                if (data == null) {
                    receiveCouponState.r(UiState.Error())
                    return@launch
                }
                receiveCouponState.r(UiState.Data(data))
            } catch (e: Exception) {
                e.printStackTrace()
                if (e is CancellationException) {
                    return@launch
                }
                receiveCouponState.r(UiState.Error(e))
            }
        }
    }

}
