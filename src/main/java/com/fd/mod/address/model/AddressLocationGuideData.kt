/*
 * Describes a location guide in two states, allowing location and turning location on, with button
 * titles for each and top and middle images with their sizes; the turn-on state keeps separate
 * Android and iOS middle images.
 */
package com.fd.mod.address.model

import androidx.annotation.Keep

/**
 * No field is nullable or has a default, so all thirteen values must be given.
 */
@Keep
data class AddressLocationGuideData(
    val allow_location_continue_title: String,
    val allow_location_mid_img: String,
    val allow_location_mid_img_size: ImgSize,
    val allow_location_top_img: String,
    val allow_location_top_img_size: ImgSize,
    val turn_on_location_cancel_title: String,
    val turn_on_location_mid_img_android: String,
    val turn_on_location_mid_img_android_size: ImgSize,
    val turn_on_location_mid_img_ios: String,
    val turn_on_location_mid_img_ios_size: ImgSize,
    val turn_on_location_setting_title: String,
    val turn_on_location_top_img: String,
    val turn_on_location_top_img_size: ImgSize
)
