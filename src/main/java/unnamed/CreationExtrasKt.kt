package unnamed

fun ignoreBuilder(builder: aic) {
    // do nothing
}

/**
 * Creates empty [jc4].
 */
@Exported
fun empty(): jc4 = create()

/**
 * Creates [jc4] out of existing [initialExtras].
 */
@Exported
fun from(initialExtras: jc4): jc4 = create(initialExtras)

/**
 * Creates [jc4] with optional [initialExtras] and pre-populated [builderAction]
 */
@Exported
fun create(
    initialExtras: jc4 = jc4.b.c,
    builderAction: aic.() -> Unit = ::ignoreBuilder
): jc4 {
    val mutableExtras = aic(initialExtras)
    // The builder runs before the instance is returned, so callers receive it already populated.
    mutableExtras.builderAction()
    return mutableExtras
}

/**
 * Check whether the [jc4] contains a specific [key] instance
 */
operator fun jc4.contains(key: jc4.c<*>): Boolean = key in b()

/**
 * Combines two [jc4] into one.
 * If the same key is present in both specified instances, the second's
 * value will overwrite the first's.
 */
fun jc4.merge(creationExtras: jc4): aic =
    aic(b() + creationExtras.b())

fun aic.addAll(creationExtras: jc4) {
    // Keys already present take the value from creationExtras, as in merge.
    b().putAll(creationExtras.b())
}
