package unnamed

import kotlin.reflect.KVisibility

/**
 * Reflective description of a class.
 */
interface ReflectClassModel<T> : ReflectDeclarationContainer, ReflectAnnotatedElement, ReflectClassifier {
    /**
     * Nullable, so callers must handle a class without a simple name.
     */
    val simpleName: String?

    val qualifiedName: String?

    override val members: Collection<ReflectCallable<*>>

    /**
     * Typed with T, so each constructor yields an instance of this class.
     */
    val constructors: Collection<ReflectFunction<T>>

    val nestedClasses: Collection<ReflectClassModel<*>>

    val objectInstance: T?

    @SinceVersion(version = "1.1")
    fun isInstance(value: Any?): Boolean

    @SinceVersion(version = "1.1")
    val typeParameters: List<ReflectTypeParameter>

    @SinceVersion(version = "1.1")
    val supertypes: List<ReflectType>

    /**
     * Each entry is a subtype of T.
     */
    @SinceVersion(version = "1.3")
    val sealedSubclasses: List<ReflectClassModel<out T>>

    @SinceVersion(version = "1.1")
    val visibility: KVisibility?

    @SinceVersion(version = "1.1")
    val isFinal: Boolean

    @SinceVersion(version = "1.1")
    val isOpen: Boolean

    @SinceVersion(version = "1.1")
    val isAbstract: Boolean

    @SinceVersion(version = "1.1")
    val isSealed: Boolean

    @SinceVersion(version = "1.1")
    val isData: Boolean

    @SinceVersion(version = "1.1")
    val isInner: Boolean

    @SinceVersion(version = "1.1")
    val isCompanion: Boolean

    @SinceVersion(version = "1.4")
    val isFun: Boolean

    @SinceVersion(version = "1.5")
    val isValue: Boolean

    /**
     * Redeclared so every implementation defines its own equality, kept consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean

    override fun hashCode(): Int
}
