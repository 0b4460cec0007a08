package unnamed

/** Marks a request parameter that JsonBodyConverterFactory sends as a JSON object of its own (the array wrapper). */
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class ValueParameterMarker

/** Logs a wrongly annotated request parameter (the converter factory then leaves it to the next factory). */
internal fun valueErrorf(message: String) {
    Logger4.e("JsonBodyConverterFactory", message)
}
