package unnamed

import androidx.lifecycle.SavedStateHandle
import kotlin.DeprecationLevel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer

/**
 * Creates a [PropertyDelegate] whose [T] value is saved in this [SavedStateHandle].
 * The serializer for `T` is resolved at runtime from the configuration's serializers module.
 *
 * Passing a non-serializable [T] value type will raise a [SerializationException]
 * at runtime. Use [savedWithSerializer] for such cases.
 *
 * @param key the key to save the value under, or `null`.
 * @param configuration use to configure the saved state elements
 * and to provide the [SerializersModule] used to resolve the serializer.
 * @param init initial value of the delegate.
 */
@Deprecated(
  message = "Use the new 'saved' overload that supports both nullable and non-nullable types.",
  level = DeprecationLevel.HIDDEN
)
/**
 * HIDDEN keeps the function in the binary for already compiled callers but hides it from new
 * source.
 */
inline fun<reified T> SavedStateHandle.savedReified(
  key: String? = null,
  configuration: SavedStateConfiguration = SavedStateConfiguration.DEFAULT,
  noinline init: () -> T,
): PropertyDelegate<Any?, T> {
  // Needs reified T, hence inline. It is resolved from configuration's module, so contextual
  // serializers registered there are found.
  val serializer = configuration.serializersModule.serializer<T>()
  // Goes through the nullable variant, so both entry points build the same SavedStateProperty.
  return this.savedNullableWithSerializer(serializer,key,configuration,init) ;
}

/**
 * Creates a [PropertyDelegate] whose [T] value is saved in this [SavedStateHandle]
 * using the given [serializer].
 *
 * @param key the key to save the value under, or `null`.
 * @param configuration use to configure the saved state elements
 * @param init initial value of the delegate.
 */
@Deprecated(
  message = "Use the new 'saved' overload that supports both nullable and non-nullable types.",
  level = DeprecationLevel.HIDDEN
)
/**
 * Builds the same SavedStateProperty as savedNullableWithSerializer. init is passed uncalled, and
 * the property decides when it runs.
 */
fun <T> SavedStateHandle.savedWithSerializer(
  serializer: KSerializer<T>,
  key: String? = null,
  configuration: SavedStateConfiguration = SavedStateConfiguration.DEFAULT,
  init: () -> T,
): PropertyDelegate<Any?, T> = SavedStateProperty(
  savedStateHandle = this,
  key = key,
  configuration = configuration,
  init = init,
  serializer = serializer,
)

/**
 * Creates a [PropertyDelegate] whose [T] value, nullable or not, is saved in this
 * [SavedStateHandle]. The serializer for `T` is resolved at runtime from the
 * configuration's serializers module.
 *
 * Passing a non-serializable [T] value type will raise a [SerializationException]
 * at runtime. Use [savedNullableWithSerializer] for such cases.
 *
 * @param key the key to save the value under, or `null`.
 * @param configuration use to configure the saved state elements
 * and to provide the [SerializersModule] used to resolve the serializer.
 * @param init initial value of the delegate.
 */
@JvmName("savedNullable")
inline fun<reified T> SavedStateHandle.savedNullable(
  key: String? = null,
  configuration: SavedStateConfiguration = SavedStateConfiguration.DEFAULT,
  noinline init: () -> T,
): PropertyDelegate<Any?, T> {
  // Reified T keeps its nullability. For example, String? resolves a serializer that accepts null
  // values.
  val serializer = configuration.serializersModule.serializer<T>()
  return this.savedNullableWithSerializer(serializer,key,configuration,init) ;
}

/**
 * Creates a [PropertyDelegate] whose [T] value, nullable or not, is saved in this
 * [SavedStateHandle] using the given [serializer].
 *
 * @param key the key to save the value under, or `null`.
 * @param configuration use to configure the saved state elements
 * @param init initial value of the delegate.
 */
@JvmName("savedNullable")
fun <T> SavedStateHandle.savedNullableWithSerializer(
  serializer: KSerializer<T>,
  key: String? = null,
  configuration: SavedStateConfiguration = SavedStateConfiguration.DEFAULT,
  init: () -> T,
): PropertyDelegate<Any?, T> = SavedStateProperty(
  savedStateHandle = this,
  key = key,
  configuration = configuration,
  init = init,
  serializer = serializer,
)
