/*
 * Declares one ObjectBox entity that stores app, device, network, location and session context as
 * mutable properties. Almost every property is nullable and defaults to null, so a record can be
 * created empty and filled in field by field; only _id, the two booleans and open_uuid_ts default
 * to non-null values.
 */
package com.fd.lib.eventcenter.model

import io.objectbox.annotation.Entity
import unnamed.Id
import io.objectbox.annotation.Unique

/**
 * As a data class, equals, hashCode and copy cover every constructor property, _id included, so
 * two records with identical context but different keys compare unequal.
 */
@Entity
data class ExtraContext(
    @Id @Unique var _id: Long = 0,
    var aaid: String? = null,
    var app_build: Int? = null,
    var app_cur: String? = null,
    var app_lang: String? = null,
    var app_region: String? = null,
    var app_store: String? = null,
    var app_uuid: String? = null,
    var app_ver: String? = null,
    var device_brand: String? = null,
    var device_id: String? = null,
    var device_model: String? = null,
    var device_type: String? = null,
    var device_uuid: String? = null,
    var installation_uuid: String? = null,
    var dpi: String? = null,
    var idfa: String? = null,
    var jbk: Int? = null,
    var net_type: String? = null,
    var os_ver: String? = null,
    var screen: String? = null,
    var session_uuid: String? = null,
    var ssid: String? = null,
    var ssid_ip: String? = null,
    var tel_oper: String? = null,
    var ts_diff: Long? = null,
    var tz: String? = null,
    var ua: String? = null,
    var uuid: String? = null,
    var wifi_strength: Int? = null,
    var bts_mcc: String? = null,
    var bts_mnc: String? = null,
    var bts_cid: String? = null,
    var bts_lac: String? = null,
    var geo: String? = null,
    var f: String? = null,
    var lbs_granted: Boolean = false,
    var remote_push: Boolean = false,
    var session_uuid_ts: Long? = null,
    var f_ts: Long? = null,
    var f_deeplink: String? = null,
    var f_dpSource: String? = null,
    var open_uuid: String? = null,
    var open_uuid_ts: Long = 0,
)
