package unnamed

/** Names the entry that a group of overloads stands for (documentation only). */
@Retention(AnnotationRetention.SOURCE)
annotation class EntryPoint(val name: String)
