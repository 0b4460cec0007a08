package unnamed

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.brimeto.android.viewmodel.Callback
import com.brimeto.android.viewmodel.SimpleCallback
import com.fd.mod.login.model.BindCheckRes
import com.fd.mod.login.utils.BindPhoneViewModel

/**
 * Checks a paid order for the sign flow (the sign service's checkOrderStatus): the order's bind check
 * (BindPhoneViewModel.checkBind) answers success or error to the listener; an order with no number is an error.
 */
class OrderStatusChecker(
    private val activity: AppCompatActivity,
    private val listener: OrderStatusListener
) {

    interface OrderStatusListener {
        fun onSuccess()

        fun onError()
    }

    fun check(orderNo: String?) {
        if (orderNo.isNullOrEmpty()) {
            listener.onError()
            return
        }
        ViewModelProvider(activity)[BindPhoneViewModel::class.java].checkBind(
            orderNo,
            SimpleCallback(activity.lifecycleScope, object : Callback<BindCheckRes> {
                override fun onSuccess(data: BindCheckRes) = listener.onSuccess()

                override fun onError(msg: String?) = listener.onError()
            })
        )
    }
}
