package unnamed


import androidx.savedstate.serialization.SavedStateConfiguration
import android.os.Bundle
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.serializer

/**
 * Deserializes the given [Bundle] to [T].
 *
 * The serializer for `T` is looked up in the serializers module of [configuration].
 *
 * @param configuration SavedState configuration to use
 *
 * @see decodeFromSavedState
 */
@Deprecated(
    "Use the new 'decodeFromSavedState' overload that supports both nullable and non-nullable types.",
    level = DeprecationLevel.HIDDEN,
)
/**
 * Kept hidden so already compiled callers still link while source code must use the nullable
 * overload. serializer<T>() is resolved from the reified T at each call site and throws if the
 * module has no serializer for it.
 */
public inline fun <reified T> decodeFromSavedState(savedState: Bundle, configuration: SavedStateConfiguration = SavedStateConfiguration.DEFAULT): T =
    decodeFromSavedStateNullableWith(
        deserializer = configuration.serializersModule.serializer<T>(),
        savedState = savedState,
        configuration = configuration)

/**
 * Deserializes the given [Bundle] into a value of type `T` using [deserializer].
 *
 * This method uses the default configuration.
 *
 * @param deserializer the deserializer to use for decoding
 * @param savedState the state to decode
 *
 * @see decodeFromSavedStateWith
 */
@Deprecated(
    "Use the new 'decodeFromSavedState' overload that supports both nullable and non-nullable types.",
    level = DeprecationLevel.HIDDEN,
)
/**
 * Uses SavedStateConfiguration.DEFAULT through the default argument of decodeFromSavedStateWith.
 */
public fun decodeFromSavedState(deserializer: DeserializationStrategy<*>, savedState: Bundle): Any? {
    return decodeFromSavedStateWith(deserializer, savedState)
}

/**
 * Deserializes the given [Bundle] to an instance of type `T` using [deserializer] and [configuration].
 *
 * @param deserializer [DeserializationStrategy] to use for decoding.
 * @param savedState the state to decode
 * @param configuration SavedState configuration to use
 *
 * @see decodeFromSavedState
 */
@Deprecated(
    "Use the new 'decodeFromSavedState' overload that supports both nullable and non-nullable types.",
    level = DeprecationLevel.HIDDEN,
)
/**
 * The strategy's type is erased to *, so the result comes back as untyped Any? and the caller must
 * cast it.
 */
public fun decodeFromSavedStateWith(deserializer: DeserializationStrategy<*>, savedState: Bundle, configuration: SavedStateConfiguration = SavedStateConfiguration.DEFAULT): Any? {
    // Each call builds a new decoder over the bundle, so no decoding state is shared between
    // calls.
    val decoder = CborDecoder(savedState, configuration)
    return decoder.decodeSerializableValue(deserializer)
}

//region Nullable API.
/**
 * Deserializes the given [Bundle] into a value of type [T].
 *
 * The serializer for [T] is looked up in the serializers module of [configuration].
 *
 * @param savedState the state to decode
 * @param configuration SavedState configuration to use
 *
 * @see decodeFromSavedState
 */
@JvmName("decodeFromSavedStateNullable")
public inline fun <reified T> decodeFromSavedStateNullable(savedState: Bundle, configuration: SavedStateConfiguration = SavedStateConfiguration.DEFAULT): T =
    decodeFromSavedStateNullableWith(
        deserializer = configuration.serializersModule.serializer<T>(),
        savedState = savedState,
        configuration = configuration)

/**
 * Deserializes the given [Bundle] into a value of type [T] using [deserializer].
 *
 * This method uses the default configuration.
 *
 * @param deserializer the deserializer to use for decoding
 * @param savedState the state to decode
 *
 * @see decodeFromSavedState
 * @see decodeFromSavedStateNullableWith
 */
@JvmName("decodeFromSavedStateNullable")
public fun <T> decodeFromSavedStateNullable(deserializer: DeserializationStrategy<T>, savedState: Bundle): T {
    // Always decodes with SavedStateConfiguration.DEFAULT, so modules registered in another
    // configuration are not seen here.
    return decodeFromSavedStateNullableWith(deserializer, savedState)
}

/**
 * Deserializes the given [Bundle] to an instance of type [T] using [deserializer] and [configuration].
 *
 * @param deserializer [DeserializationStrategy] to use for decoding.
 * @param savedState the state to decode
 * @param configuration SavedState configuration to use
 *
 * @see decodeFromSavedState
 */
@JvmName("decodeFromSavedStateNullable")
public fun <T> decodeFromSavedStateNullableWith(deserializer: DeserializationStrategy<T>, savedState: Bundle, configuration: SavedStateConfiguration = SavedStateConfiguration.DEFAULT): T {
    // This is the same decoding as decodeFromSavedStateWith, but T may itself be nullable. A null
    // result therefore reaches the caller typed, with no cast.
    val decoder = CborDecoder(savedState, configuration)
    return decoder.decodeSerializableValue(deserializer)
}
//endregion
