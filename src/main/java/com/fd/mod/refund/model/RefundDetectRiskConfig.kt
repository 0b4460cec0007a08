/*
 * Parcelable switches for refund risk detection, each nullable so a missing value stays distinct
 * from false, plus negative error codes for failed checks.
 */
package com.fd.mod.refund.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class RefundDetectRiskConfig(
    val isOn: Boolean? = null, //是否开启监测风险权限
    val needGoogleService: Boolean? = null, //是否需要检测google play service
    val needFlash: Boolean? = null //是否需要检测闪光灯
): Parcelable {

    /**
     * The codes run from -1001 to -1005, all negative and all distinct.
     */
    companion object{
        const val ERR_CODE_NO_GOOGLE_SERVICE = -1001 //未安装google play service
        const val ERR_CODE_NO_BACK_CAMERA = -1002 //没有后置摄像头
        const val ERR_CODE_NO_FLASH = -1003 //没有闪光灯
        const val ERR_CODE_EMULATOR = -1004 //使用模拟器
        const val ERR_CODE_ROOT = -1005 //被root
    }
}
