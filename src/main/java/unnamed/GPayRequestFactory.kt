/*
 * Assembles the Google Pay JSON objects and the client that sends them. buildPaymentDataRequest
 * copies BASE_REQUEST, then adds one card method built from GPayParams, the transaction info and
 * the merchant name. The default auth methods and card networks fill in where the params give
 * none. buildBaseRequest instead puts a default card method on BASE_REQUEST itself, so that key
 * stays on the shared object and shows up in later copies until buildPaymentDataRequest replaces
 * it. createPaymentsClient picks the wallet environment from the gateway checks.
 */
package unnamed

import android.content.Context
import com.fd.mod.trade.model.GPayParams
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

// Builds the JSON requests used with Google Pay.
internal object GPayRequestFactory {

    /**
     * Default networks and auth methods, used whenever GPayParams leaves the matching list null.
     */
    private val CARD_NETWORKS = listOf("AMEX", "DISCOVER", "JCB", "MASTERCARD", "VISA")
    private val AUTH_METHODS = listOf("PAN_ONLY", "CRYPTOGRAM_3DS")

    // Shared request object: buildBaseRequest writes into it and returns this same instance.
    private val BASE_REQUEST = JSONObject().apply {
        put("apiVersion", 2)
        put("apiVersionMinor", 0)
    }

    private val CARD_NETWORKS_JSON = JSONArray(CARD_NETWORKS)
    private val AUTH_METHODS_JSON = JSONArray(AUTH_METHODS)

    private val MERCHANT_INFO = JSONObject().put("merchantName", "Example Merchant")

    internal fun getCardNetworks(): List<String> = CARD_NETWORKS
    internal fun getAuthMethods(): List<String> = AUTH_METHODS

    @Throws(JSONException::class)
    private fun cardPaymentMethod(cardAuthMethods: List<String>, allowNetworks: List<String>): JSONObject {
        val method = JSONObject()
        val params = JSONObject()
        params.put("allowedAuthMethods", JSONArray(cardAuthMethods))
        params.put("allowedCardNetworks", JSONArray(allowNetworks))
        params.put("billingAddressRequired", true)
        params.put("billingAddressParameters", JSONObject().apply { put("format", "FULL") })
        method.put("type", "CARD")
        method.put("parameters", params)
        return method
    }

    // Card payment method with the gateway tokenization; falls back to the default methods and networks.
    @Throws(JSONException::class)
    fun buildPaymentMethod(gPayParams: GPayParams): JSONObject {
        // Only null falls back to the defaults; an empty list from the params is passed through as
        // it is.
        val cardAuthMethods = gPayParams.allowedCardAuthMethods ?: AUTH_METHODS
        val allowNetworks = gPayParams.allowedCardNetworks ?: CARD_NETWORKS
        return cardPaymentMethod(cardAuthMethods, allowNetworks).apply {
            put("tokenizationSpecification", tokenizationSpec(gPayParams.gateway, gPayParams.gatewayMerchantId ?: ""))
        }
    }

    // Test environment on test or dev gateways, production otherwise.
    internal fun createPaymentsClient(context: Context): PaymentsClient {
        val walletOptions = Wallet.WalletOptions.Builder()
            .setEnvironment(if (GatewayEnvChecker.isGwTest() || GatewayEnvChecker.isGwDev()) { WalletConstants.ENVIRONMENT_TEST } else { WalletConstants.ENVIRONMENT_PRODUCTION })
            .build()
        return Wallet.getPaymentsClient(context, walletOptions)
    }

    @Throws(JSONException::class)
    private fun tokenizationSpec(gateWay: String?, gatewayMerchantId: String?): JSONObject {
        val paymentMethod = JSONObject()
        paymentMethod.put("type", "PAYMENT_GATEWAY")
        // The parameters object is built from a map holding just the gateway and its merchant id.
        paymentMethod.put("parameters", JSONObject(
                mapOf(
                        Pair(
                                "gateway",
                                gateWay
                        ),
                        Pair(
                                "gatewayMerchantId",gatewayMerchantId
                        )
                )
        ))
        return paymentMethod
    }

    internal fun buildPaymentDataRequest(
            gPayParams: GPayParams,
            price: String,
            currencyCode: String,
            countryCode: String
    ): JSONObject {
        // Writes into a copy of BASE_REQUEST, so each request keeps its own keys.
        return JSONObject(BASE_REQUEST.toString()).apply {
            put("allowedPaymentMethods", JSONArray().put(buildPaymentMethod(gPayParams)))
            // buildTransactionInfo takes the country code before the currency code, the reverse of
            // this method's own parameter order.
            put("transactionInfo", buildTransactionInfo(price, countryCode, currencyCode))
            put("merchantInfo", JSONObject().put("merchantName", gPayParams.merchantName))
        }
    }

    @Throws(JSONException::class)
    private fun buildTransactionInfo(centsPrice: String, countryCode: String, currencyCode: String): JSONObject {
        return JSONObject().apply {
            // The price string is stored as given, without any formatting or conversion.
            put("totalPrice", centsPrice)
            put("totalPriceStatus", "FINAL")
            put("countryCode", countryCode)
            put("currencyCode", currencyCode)
        }
    }

    internal fun buildBaseRequest(): JSONObject? {
        // A JSONException while building the card method makes this return null instead of
        // propagating.
        return try {
            val baseRequest = BASE_REQUEST
            // JSONObject.put returns the object it was called on, so the value of the try block is
            // BASE_REQUEST itself.
            baseRequest.put(
                "allowedPaymentMethods",
                JSONArray().put(cardPaymentMethod(AUTH_METHODS, CARD_NETWORKS))
            )
        } catch (e: JSONException) {
            null
        }
    }
}
