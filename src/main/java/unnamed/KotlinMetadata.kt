/*
 * Declares a class-level annotation whose string and array members default to empty and whose v
 * defaults to 2. Each getter keeps its short JVM name through JvmName.
 */
package unnamed

@VersionedAnnotation
@SinceKotlin("1.3")
@Target(AnnotationTarget.CLASS)
annotation class KotlinMetadata(
  @get:JvmName("c")
  val c: String = "",

  @get:JvmName("f")
  val f: String = "",

  @get:JvmName("i")
  val i: IntArray = [],

  @get:JvmName("l")
  val l: IntArray = [],

  @get:JvmName("m")
  val m: String = "",

  @get:JvmName("n")
  val n: Array<String> = [],

  @get:JvmName("nl")
  val nl: IntArray = [],

  @get:JvmName("s")
  val s: Array<String> = [],

  @get:JvmName("v")
  val v: Int = 2,
) {
  class VersionMarker {
    companion object {
      @SinceKotlin("2.2")
      @JvmStatic
      fun mark() {}
    }
  }
}
