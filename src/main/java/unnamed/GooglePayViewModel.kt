/*
 * Wraps the Google Pay PaymentsClient. requestPayment builds a payment-data request from
 * GPayParams, price, currency and country and starts it on the given activity. isReadyToPay asks
 * the client whether Google Pay can be used and caches the first answer in readyToPayResult. On
 * test or dev gateways the readiness answer is forced to true.
 */
package unnamed

import android.app.Activity
import com.fd.mod.trade.model.GPayParams
import com.fd.mod.trade.model.pay.PaymentMethod
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class GooglePayViewModel(
) : BaseViewModel() {

    private var readyToPayResult: Boolean? = null

    var paymentMethod: PaymentMethod? = null

    private val paymentsClient: PaymentsClient =
        GPayRequestFactory.createPaymentsClient(AppContext.getApplication())

    private val isTestGateway = GatewayEnvChecker.isGwTest() || GatewayEnvChecker.isGwDev()

    internal fun requestPayment(
        activity: Activity,
        gPayParams: GPayParams,
        price: String,
        countryCode: String,
        currency: String
    ) {
        val json = GPayRequestFactory.buildPaymentDataRequest(
            gPayParams = gPayParams,
            price = price,
            currencyCode = currency,
            countryCode = countryCode
        ).toString()
        val request = PaymentDataRequest.fromJson(json)
        // AutoResolveHelper shows the payment sheet and returns its result to the activity's
        // onActivityResult under request code 1000, so the activity must handle that code.
        AutoResolveHelper.resolveTask(
            paymentsClient.loadPaymentData(request),
            activity,
            1000
        )
    }

    suspend fun isReadyToPay(): Boolean = suspendCoroutine { continuation ->
        // resume immediately if result is already available
        if (readyToPayResult != null) {
            continuation.resume(readyToPayResult!!)
        } else {
            val request = IsReadyToPayRequest.fromJson(GPayRequestFactory.buildBaseRequest().toString())
            paymentsClient.isReadyToPay(request).addOnCompleteListener(object : OnCompleteListener<Boolean> {
                override fun onComplete(task: Task<Boolean>) {
                    try {
                        if (isTestGateway) {
                            readyToPayResult = true
                            continuation.resume(true)
                        } else {
                            // getResult throws ApiException when the task failed with one. That
                            // exception is passed to the coroutine and nothing is cached, so a
                            // later call queries again. A null result counts as ready.
                            readyToPayResult = task.getResult(ApiException::class.java)
                            continuation.resume(readyToPayResult ?: true)
                        }
                    } catch (exception: ApiException) {
                        continuation.resumeWithException(exception)
                    }
                }
            })
        }
    }
}
