/*
 * Tags a parameter with a string key that can be read by reflection at runtime.
 */
package unnamed

@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class ParamKey(val key: String)
