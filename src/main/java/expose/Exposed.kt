package expose

/** Marks a member that the feature module exposes to the app (MainScreenManager's feed switch). */
@Retention(AnnotationRetention.BINARY)
annotation class Exposed

/** Marks a function that creates one of the main screen's tab fragments. */
@Retention(AnnotationRetention.BINARY)
annotation class FragmentEntry
