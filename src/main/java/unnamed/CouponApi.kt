package unnamed

import com.brimeto.android.net.GwDisney
import com.brimeto.android.ui.trade.model.ReceiveCouponResp

/**
 * The new user's coupon gift that the coupon receive page claims: receiveCoupon asks GwDisney for it on a
 * HandlerTask, whose callback gets the result on the main thread.
 */
object CouponApi {

    @JvmStatic
    fun get(): CouponApi = this

    fun receiveCoupon(callback: HandlerTask.Callback<ReceiveCouponResp>): HandlerTask<ReceiveCouponResp> =
        object : HandlerTask<ReceiveCouponResp>() {
            override fun doInBackground() {
                try {
                    val response = ServiceLocator.getService(GwDisney::class.java).fetchNewUserCoupon()
                    if (!response.isStatusSuccess) {
                        postError(response.code, response.message)
                        return
                    }
                    postSuccess(response.data)
                } catch (e: Exception) {
                    postError(-1, e.message)
                }
            }
        }.setCallback(callback)
}
