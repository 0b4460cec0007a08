/*
 * Holds a customer's profile as mutable fields that Gson-style mapping or callers fill in one by
 * one. Each field is marked ApiField and JvmField, so Java code reads it as a plain field rather
 * than through getters. It nests VipTip, Links, BindingEmailTip and DisplaySwitch values for tips,
 * links and switches. The class is marked Keep, so shrinking tools should not remove or rename it.
 */
package com.fd.models.customer

import androidx.annotation.Keep
import com.fd.models.sign.BindingEmailTip
import unnamed.ApiField

@Keep
class CustomerProfileInfo {

    @ApiField
    @JvmField
    var uuid: String? = null

    @ApiField
    @JvmField
    var email: String? = null

    @ApiField
    @JvmField
    var name: String? = null

    @ApiField
    @JvmField
    var phone: String? = null

    /**
     * birthday is a non-null Long that stays 0 when unset, while age stays null.
     */
    @ApiField
    @JvmField
    var birthday: Long = 0

    @ApiField
    @JvmField
    var age: Int? = null

    @ApiField
    @JvmField
    var avatarUrl: String? = null

    @ApiField
    @JvmField
    var bio: String? = null

    @ApiField
    @JvmField
    var cashBackTip: String? = null

    @ApiField
    @JvmField
    var cashBackUrl: String? = null

    @ApiField
    @JvmField
    var gender: Int = 0

    @ApiField
    @JvmField
    var username: String? = null

    @ApiField
    @JvmField
    var userIdentityId: String? = null

    @ApiField
    @JvmField
    var ageRange: Map<String, Int>? = null

    @ApiField
    @JvmField
    var homepageUrlPre: String? = null


    @ApiField
    @JvmField
    var guideUserId: String? = null


    @ApiField
    @JvmField
    var level: Int? = null

    @ApiField
    @JvmField
    var levelIcon: String? = null


    @ApiField
    @JvmField
    var vipTips: VipTip? = null

    @ApiField
    @JvmField
    var showSwitchAccount: Boolean = false

    @ApiField
    @JvmField
    var links: List<Links>? = null


    @ApiField
    @JvmField
    var bindingMailTips: BindingEmailTip? = null

    /**
     * Declared val, so Kotlin callers cannot change it after construction; it defaults to true.
     */
    @ApiField
    @JvmField
    val minorProtectionEditable: Boolean = true

    /**
     * 防沉迷模式开关
     */
    @ApiField
    @JvmField
    var minorProtection = false

    /**
     * Null when absent; otherwise it holds a single age flag.
     */
    @ApiField
    @JvmField
    var displaySwitch: DisplaySwitch? = null
}
