package unnamed

/** On an API interface: its requests go unsigned (the network manager adds the escape_sign header). */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class EscapeSignAnnotation
