/*
 * Adds an event with a fixed domain and name, putting cityId and cityName into params only when
 * they are non-blank; buildCityFilter returns null when both are null or blank.
 */
package unnamed

fun EventDataBuilder.addCityFilter(cityId: String?, cityName: String?) = event {
    applyCityFilter(cityId, cityName)
}

fun buildCityFilter(cityId: String?, cityName: String?) = if (cityId.isNullOrBlank() && cityName.isNullOrBlank()) {
    null
} else NestedMapBuilder.build {
    addCityFilter(cityId, cityName)
}


private fun EventData2.applyCityFilter(cityId: String?, cityName: String?) {
    domain("dwp.mario")
    name("itemDetailPromisePeriod")
    cityId?.takeUnless { it.isBlank() }?.let { params.put("cityId", it) }
    cityName?.takeUnless { it.isBlank() }?.let { params.put("cityName", it) }
}
