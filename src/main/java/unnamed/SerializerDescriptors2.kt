/*
 * Provides kotlinx.serialization descriptors for the Android types CharSequence, Parcelable,
 * Serializable and IBinder, and for array, list and WrapperSerializer forms of them. Each
 * descriptor is read from a serializer built once when the top-level property is initialised. The
 * paired variants differ only in the element serializer. Plain variants use ParcelableTypeAdapter
 * or CharSequenceSerializer, while Poly variants use PolymorphicSerializer over the base class.
 */
package unnamed

import android.os.IBinder
import android.os.Parcelable
import java.io.Serializable
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.ArraySerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable

/**
 * Serial descriptors for Android platform types, their arrays, lists and wrappers.
 */

val charSequenceDescriptor = PolymorphicSerializer(CharSequence::class).descriptor
val parcelableDescriptor = PolymorphicSerializer(Parcelable::class).descriptor
val serializableDescriptor = PolymorphicSerializer(Serializable::class).descriptor
val binderDescriptor = PolymorphicSerializer(IBinder::class).descriptor

/**
 * ArraySerializer takes the element KClass so that decoding can create an array of that element
 * type.
 */
val parcelableArrayDescriptor = ArraySerializer(Parcelable::class, ParcelableTypeAdapter).descriptor
val parcelablePolyArrayDescriptor = ArraySerializer(Parcelable::class, PolymorphicSerializer(Parcelable::class)).descriptor
val parcelableListDescriptor = ListSerializer(ParcelableTypeAdapter).descriptor
val parcelablePolyListDescriptor = ListSerializer(PolymorphicSerializer(Parcelable::class)).descriptor

val charSequenceArrayDescriptor = ArraySerializer(CharSequence::class, CharSequenceSerializer).descriptor
val charSequencePolyArrayDescriptor = ArraySerializer(CharSequence::class, PolymorphicSerializer(CharSequence::class)).descriptor
val charSequenceListDescriptor = ListSerializer(CharSequenceSerializer).descriptor
val charSequencePolyListDescriptor = ListSerializer(PolymorphicSerializer(CharSequence::class)).descriptor

val parcelableWrapperDescriptor = WrapperSerializer(ParcelableTypeAdapter).descriptor
val parcelablePolyWrapperDescriptor = WrapperSerializer(PolymorphicSerializer(Parcelable::class)).descriptor
/**
 * Applying .nullable lets the inner Parcelable serializer accept null, so this descriptor differs
 * from the one above only in the nullability of the wrapped element.
 */
val nullableParcelablePolyWrapperDescriptor = WrapperSerializer(PolymorphicSerializer(Parcelable::class).nullable).descriptor
