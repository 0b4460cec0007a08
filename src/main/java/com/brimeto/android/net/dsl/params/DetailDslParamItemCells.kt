/*
 * Builds the param cell for the promise-period API of the dwp.mario service from a city id and
 * name, or returns null when both are null or blank.
 */
package com.brimeto.android.net.dsl.params

import com.drabebex.android.base.netclient.util.dslParam

internal fun shipTimeCityHeaderParam(cityId: String?, cityName: String?) =
    if (cityId.isNullOrBlank() && cityName.isNullOrBlank()) null else {
        dslParam {
            paramCell {
                service("dwp.mario")
                api("itemDetailPromisePeriod")
                // Each key is set only when its value is non-blank, so a lone city id or name
                // still produces a cell.
                cityId?.takeIf { it.isNotBlank() }?.let { params()["cityId"] = it }
                cityName?.takeIf { it.isNotBlank() }?.let { params()["cityName"] = it }
            }
        }
    }
