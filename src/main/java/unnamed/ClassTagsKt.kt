package unnamed

/** Name resolved for [TaggedComponent]. */
val classTag: String
    get() = ClassNames.of(TaggedComponent::class.java).value()
