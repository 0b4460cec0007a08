/*
 * Forwards only non-empty strings to onValidData, and subclasses cannot override accept to bypass
 * the check.
 */
package unnamed

abstract class NonEmptyStringConsumer : DataConsumer<String> {

    final override fun accept(data: String) {
        if (data.isNotEmpty()) {
            onValidData(data)
        }
    }

    abstract fun onValidData(aldabexMobileUID: String)
}
