/*
 * Chooses which home-screen floating popup to publish through popLiveData. updatePopInfos splits
 * the incoming popups into coupon and non-coupon groups, keeps the first of each, and tries the
 * coupon one first; when it does not qualify, the first non-coupon popup is published instead.
 * Unclaimed coupons keep showing for showDay days from the first time they were seen, tracked by
 * records in an ObjectBox box. Unused coupons load their end time asynchronously and fall back to
 * the other popup on expiry or error.
 */
package unnamed

import com.brimeto.android.App
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.model.CouponEndTime
import com.brimeto.android.model.HomePopInfo
import com.brimeto.android.model.home.HomePopRecord
import com.brimeto.android.model.home.HomePopRecord_
import com.brimeto.android.viewmodel.TaskCallback

import io.objectbox.Box
import io.objectbox.query.QueryBuilder
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope

/**
 * 首页浮窗管理：优先处理优惠券相关浮窗，不满足条件时展示其他浮窗
 */
class CouponPopController(
    val activity: FordealBaseActivity,
    val popLiveData: MutableLiveData<HomePopInfo>
) {

    val recordBox: Box<HomePopRecord> by lazy {
        openRecordBox()
    }
    var primaryPopInfo: HomePopInfo? = null //优惠劵相关浮窗，等待出场的浮窗信息
    var secondaryPopInfo: HomePopInfo? = null //非优惠劵相关的其他浮窗


    fun updatePopInfos(infos: List<HomePopInfo>?) {
        // Null or empty input returns early and leaves the previously stored popups unchanged.
        if (infos.isNullOrEmpty()) {
            return
        }
        val (primaryInfos, secondaryInfos) = infos.splitByUsage()
        // Only the first popup of each group is kept; e.g. [coupon_used A, banner B, coupon_unget
        // C] gives primary A and secondary B, drops C, and then pushes B because A is coupon_used.
        primaryPopInfo = primaryInfos.firstOrNull()
        secondaryPopInfo = secondaryInfos.firstOrNull()
        if (!shouldShowPrimary()) {
            //不满足要展示首要浮窗的条件了，拿出来用次要的吧
            pushSecondaryPopInfo()
        }
    }

    private fun shouldShowPrimary(): Boolean {
        // With no coupon popup, or a coupon_used one that falls to else, the result is false and
        // the caller pushes the secondary popup.
        val popInfo = primaryPopInfo ?: return false
        //目前只有“未使用”、“未获取”的优惠券可能弹出优惠券浮窗

        return when (popInfo.union_sign) {
            UNUSED_SIGN -> showUnusedCoupon(popInfo)
            UNGET_SIGN -> showUngetCoupon(popInfo)
            else -> false
        }

    }


    private fun pushSecondaryPopInfo() {
        secondaryPopInfo?.let {
            popLiveData.setValue(it)
        }
    }

    private fun showUngetCoupon(coupon: HomePopInfo): Boolean {
        // A null couponId is looked up as the empty string, with exact case matching.
        val record = recordBox.query()
            .equal(HomePopRecord_.couponId, coupon.couponId ?: "", QueryBuilder.StringOrder.CASE_SENSITIVE)
            .build().findFirst()
        val now = System.currentTimeMillis()
        if (record != null) {
            // showDay is converted from days to milliseconds; e.g. showDay 3 keeps the coupon
            // showing until 259,200,000 ms after the recorded first show, and after that false
            // lets the secondary popup show.
            if ((now - record.showTime) < coupon.showDay * 86400000L) {
                //仍在展示天数内，继续弹出
                popLiveData.setValue(coupon)
                return true
            }
            return false
        } else {
            // On first sighting the show time is stored, so later calls measure the showDay window
            // from now.
            HomePopRecord().apply {
                couponId = coupon.couponId ?: ""
                showTime = now
                union_sign = coupon.union_sign ?: ""
            }.let(recordBox::put)
        }
        popLiveData.setValue(coupon)
        return true
    }

    private fun showUnusedCoupon(coupon: HomePopInfo): Boolean {
        val couponId = coupon.couponId
        HomeTaskLoader.loadCouponEndTime(
            couponId,
            TaskCallback(
                scope = activity.lifecycleScope,
                onSuccess = {
                    if (it.leftTimeSec > 0) {
                        updateLeftTime(coupon, it)
                    } else {
                        //优惠券已过期
                        pushSecondaryPopInfo()
                    }
                },
                onError = {
                    //载入过期时间失败，展示次要浮窗
                    pushSecondaryPopInfo()
                })
        )
        // Returns true before the end time has loaded, so the caller never pushes the secondary
        // popup here; the callbacks decide later between the coupon and the secondary popup.
        return true
    }


    private fun updateLeftTime(
        coupon: HomePopInfo,
        time: CouponEndTime
    ) {
        //更新剩余时间显示
        coupon.leftTimeSec = time.leftTimeSec
        // The remaining seconds are written into the same coupon object, which is then
        // republished.
        popLiveData.setValue(coupon)
    }

    private fun List<HomePopInfo>.splitByUsage(): Pair<MutableList<HomePopInfo>, MutableList<HomePopInfo>> {
        val primaryInfos = ArrayList<HomePopInfo>()
        val secondaryInfos = ArrayList<HomePopInfo>()
        forEach {
            if (isCouponPopInfo(it)) {
                primaryInfos.add(it)
            } else {
                secondaryInfos.add(it)
            }
        }
        return Pair(primaryInfos, secondaryInfos)
    }

    /**
     * coupon_used counts as a coupon popup, so it is taken as primary even though
     * shouldShowPrimary never shows it.
     */
    private fun isCouponPopInfo(info: HomePopInfo): Boolean {
        return info.union_sign == UNUSED_SIGN ||
                info.union_sign == UNGET_SIGN ||
                info.union_sign == USED_SIGN
    }

    companion object {
        //优惠券相关浮窗标记
        private const val UNUSED_SIGN = "coupon_unused"
        private const val UNGET_SIGN = "coupon_unget"
        private const val USED_SIGN = "coupon_used"

        fun openRecordBox(): Box<HomePopRecord> {
            return App.getSharedBoxStore().boxFor(HomePopRecord::class.java)
        }

    }
}
