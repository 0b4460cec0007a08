package unnamed

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * [TypeCountAnnotation] 标注在类型上，携带一个数量。
 *
 * @property count 数量。
 */
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@SinceKotlin(version = "1.7")
@Target(AnnotationTarget.TYPE)
annotation class TypeCountAnnotation(
    val count: Int
)
