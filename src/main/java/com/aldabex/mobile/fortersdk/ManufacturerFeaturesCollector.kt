/*
 * Adds manufacturer feature data to the JSON params only when the event's context state enables
 * hasManufacturerFeatures; otherwise params stays unchanged.
 */
package com.aldabex.mobile.fortersdk

import android.content.Context
import org.json.JSONObject
import unnamed.BaseEvent
import unnamed.ManufacturerFeatures

class ManufacturerFeaturesCollector(val event: BaseEvent, val params: JSONObject, val context: Context) {
  fun collect() {
    val featureFlags = event.contextState.value
    if (featureFlags.isEnabled("hasManufacturerFeatures")) {
      params.put("hasManufacturerFeatures", ManufacturerFeatures.collect(context))
    }
  }
}
