/*
 * Declares the user-settings calls as an annotated interface in which each method maps to one
 * gateway path string and returns its result wrapped in Resource. The calls read the current
 * profile, all regions, interest items and notification settings, and save a username check,
 * avatar, age range, bio, interests, notification settings and profile edits. Methods marked
 * FormEncoded send single named form fields, while a parameter marked ParameterAnnotation carries
 * a whole object. Callers must build that object with the right library: fastjson JSONObject for
 * age range and profile update, Gson JsonObject for interests and regionGet2. The methods share no
 * state, so they can be called in any order.
 */
package com.fd.mod.usersettings

import com.alibaba.fastjson.JSONObject
import com.fd.models.customer.CustomerProfileInfo
import com.fd.models.customer.NotificationConfigInfo
import com.fd.models.customer.SaveNotificationConfigParam
import com.brimeto.android.model.InterestedItemMakeup
import com.brimeto.android.model.LocationRegionInfo
import com.brimeto.android.model.RegionInfo
import com.brimeto.android.model.account.UsernameCheckResult
import com.google.gson.JsonObject

import unnamed.FormEncoded
import unnamed.FormField
import unnamed.GetRequest
import unnamed.ParameterAnnotation
import unnamed.QueryName
import unnamed.Resource
import unnamed.RetrofitService
import unnamed.Summary

/**
 * The GW_SERVICE key is set once for the whole interface, so every method below shares it, and all
 * of their paths begin with gw/.
 */
@RetrofitService(key = "GW_SERVICE")
interface UserSettingsApiService {

    /**
     * 获取登录当前用户的Profile
     */
    @GetRequest("gw/dwp.customerCenter.customerProfile/2")
    fun getCustomerProfile(): Resource<CustomerProfileInfo>

    /**
     * 所有区域信息
     */
    @Summary("gw/dwp.trade-center-api.divisionRegionAll/1")
    fun allRegion(): Resource<List<RegionInfo>>

    /**
     *
     * 检查用户名
     */
    @FormEncoded
    @Summary("gw/dwp.customerCenter.checkUserName/1")
    fun checkUserName(@FormField("username") username: String): Resource<UsernameCheckResult>

    /**
     * 设置头像
     */
    @FormEncoded
    @Summary("gw/dwp.customerCenter.setAvatar/1")
    fun setAvatar(@FormField("avatarUrl") avatarUrl: String): Resource<Boolean>

    /**
     * 设置年龄段
     */
    @FormEncoded
    @Summary("gw/dwp.customerCenter.customerAgeRangeSave/1")
    fun customerAgeRangeSave(@FormField("range") range: JSONObject): Resource<Any>

    /**
     * 设置签名
     */
    @FormEncoded
    @Summary("gw/dwp.custmer-center.setBio/1")
    fun setBio(@FormField("content") content: String): Resource<Any>

    /**
     * 查询用户兴趣品類列表
     */
    @GetRequest("gw/dwp.cheetah.makeup/1")
    fun getInterestedItemList(@QueryName("pid") pid: Int): Resource<InterestedItemMakeup>

    /**
     * 设置用户兴趣品类
     */
    @Summary("gw/dwp.customerCenter.customerInterestSave/1")
    fun customerInterestSave(
        @ParameterAnnotation params: JsonObject
    ): Resource<Boolean>

    /**
     * 获取通知配置
     */
    @GetRequest("gw/dwp.customerCenter.notificationConfig/1")
    fun requestNotificationConfig(): Resource<NotificationConfigInfo>

    /**
     * 设置通知配置
     */
    @Summary("gw/dwp.customerCenter.setNotificationConfig/1")
    fun setNotificationConfig(
        @ParameterAnnotation params: SaveNotificationConfigParam
    ): Resource<Boolean>

    /**
     * 修改Profile
     */
    @Summary("gw/dwp.customerCenter.customerProfileUpdate/1")
    fun updateCustomerProfile(
        @ParameterAnnotation params: JSONObject
    ): Resource<Boolean>

    /**
     * Unlike the other methods, this one has no doc comment; it sends the caller's Gson JsonObject
     * under ParameterAnnotation and yields a single LocationRegionInfo rather than the RegionInfo
     * list from allRegion.
     */
    @Summary("gw/dwp.customerCenter.CRegionGet/2")
    fun regionGet2(
        @ParameterAnnotation json: JsonObject
    ): Resource<LocationRegionInfo>
}
