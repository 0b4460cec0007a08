/*
 * Describes one payment option as Parcelable data with display text, icons, disable state, stored
 * methods, installment plans, amounts and email or tax requirements. Most fields are nullable. The
 * helper methods classify the option by its numeric type and code, and decide whether its remark
 * is shown.
 */
package com.fd.mod.trade.model.pay

import android.os.Parcelable
import com.fd.mod.trade.model.GPayParams
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the Parcelable code from the constructor properties. The var fields travel with
 * the parcel too, so later changes to emailRequired, taxRequired or isFold are kept. Gson reads
 * isFold from the JSON key "expand".
 */
@Parcelize
data class PaymentMethod(
    val code: Int,
    val type: Int,
    val name: String?,
    val leftIcon: IconInfo?,
    val rightIcon: IconInfo?,
    val visible: Boolean = false,
    val disable: Boolean = false,
    val disableReason: String?,
    val dialogNotice: String?,
    val remark: String?,
    val showRemarkOnSelected: Boolean? = null,
    val phoneCheck: Boolean?,
    val quickOrderEnable: Boolean?,
    val quickOrderNumber: Int?,
    val quickOrderText: String?,
    val cardEncryptType: Int? = 0,
    val cardBrandIcons: ArrayList<String>?,
    val storedPaymentMethods: ArrayList<StoredMethod>?,
    val hasDeduct: Boolean?,
    val deductTip: String?,
    val amountDetails: ArrayList<AmountInfo>?,
    val payAmount: AmountInfo?,
    val displayHolderName: Boolean?,
    val paymentTags: ArrayList<String>?,
    val issuers: List<BankInfo>?,
    val defaultIdealIssuer: String?,
    val oneTouch: Boolean = false,
    val enableOtpCheck: Boolean = false,
    val otpCheckTip: String? = null,
    val targetUrl: String? = null,
    val installments: List<InstallmentInfo>? = null,
    val tabbyInstallmentTip: String? = null,
    val payButtonText: String? = null,
    var emailRequired: Boolean? = null, //邮箱
    val emailRequiredText: String? = null,
    val oneyInstallmentPlans: ArrayList<InstallmentPlan>? = null,
    val cardPageIcons: List<String>?,
    val googlePayParam: GPayParams? = null,
    val feeAmount: FeeAmount?,
    val paypalTokenButtons: ArrayList<PaypalTokenInfo>?,
    @SerializedName("expand")
    var isFold: Boolean = false,//折叠
    val interceptDialog: InterceptMethodDTO? = null, //弹框
    var taxRequired: Boolean? = null, //税务证件
    val taxRequiredText: String? = null,
    val taxRemark: String? = null,
    val taxLabel: String? = null,
    val taxDialogTitle: String? = null,
) : Parcelable {

    /**
     * 是否信用卡分期
     */
    fun isCardInstallment(): Boolean {
        // Both checks must hold. A type 3 method with any code other than 40 returns false.
        return isCreditCardType() && code == 40
    }

    fun isCodType(): Boolean {
        return type == 2
    }

    fun isCreditCardType(): Boolean {
        return type == 3
    }

    fun shouldShowRemark(selected: Boolean): Boolean {
        // A null or empty remark is never shown, whatever the selection state.
        return if (remark.isNullOrEmpty()) {
            false
        } else {
            // If showRemarkOnSelected is null or false, the remark always shows. If it is true,
            // the remark shows only when selected is true.
            showRemarkOnSelected != true || selected
        }
    }
}
