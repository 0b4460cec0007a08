package com.aldabex.mobile.fortersdk

import android.content.Context
import org.json.JSONObject
import unnamed.ManufacturerFeatures
import unnamed.TrackingEvent

class ManufacturerFeaturesCollector(val event: TrackingEvent, val params: JSONObject, val context: Context) {
  fun collect() {
    val featureFlags = event.featureFlags
    // The key is added only when the flag of the same name is enabled; otherwise params is left
    // unchanged.
    if (featureFlags.isEnabled("hasManufacturerFeatures")) {
      params.put("hasManufacturerFeatures", ManufacturerFeatures.collect(context))
    }
  }
}
