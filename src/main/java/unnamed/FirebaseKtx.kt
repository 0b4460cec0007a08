/*
 * Adds Firebase extensions that initialize apps by passing a context, options and an optional name
 * straight to FirebaseApp.initializeApp. It also provides accessors for the default app, a named
 * app and the default app's options. A further builder makes a component that turns the Executor
 * registered under annotation T into a CoroutineDispatcher, and that component needs the Executor
 * as a required dependency. The three initializers are deprecated.
 */
package unnamed

import com.google.firebase.components.ComponentContainer
import com.google.firebase.FirebaseApp

import android.content.Context
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

@Deprecated(
    message = "Migrate to use the KTX API from the main module: https://firebase.google.com/docs/android/kotlin-migration.",
)
/**
 * Returns null when FirebaseApp cannot build a default app from the context's resources.
 */
fun Firebase.initialize(context: Context): FirebaseApp? = FirebaseApp.initializeApp(context)

@Deprecated(
    message = "Migrate to use the KTX API from the main module: https://firebase.google.com/docs/android/kotlin-migration.",
)
/**
 * Creates the default app from explicit options; FirebaseApp throws if an app with that name
 * already exists.
 */
fun Firebase.initializeApp(
    context: Context,
    options: FirebaseOptionsBuilder
): FirebaseApp = FirebaseApp.initializeApp(context, options)

@Deprecated(
    message = "Migrate to use the KTX API from the main module: https://firebase.google.com/docs/android/kotlin-migration.",
)
/**
 * Registers the app under name, so getFirebaseApp(name) can find it later.
 */
fun Firebase.initializeAppWithName(
    context: Context,
    options: FirebaseOptionsBuilder,
    name: String
): FirebaseApp = FirebaseApp.initializeApp(context, options, name)

/**
 * The default [FirebaseApp].
 */
val Firebase.app: FirebaseApp
    get() = FirebaseApp.getInstance()

/**
 * Returns the instance of [FirebaseApp] associated with the given [name].
 */
fun Firebase.getFirebaseApp(name: String): FirebaseApp = FirebaseApp.getInstance(name)

/**
 * Builds a component that provides a [CoroutineDispatcher] backed by the [Executor]
 * qualified with the [T] annotation.
 */
inline fun <reified T : Annotation> getCoroutineDispatcher(): ComponentDefinition<CoroutineDispatcher> =
    ComponentDefinition.builder(QualifiedKey.of(T::class.java, CoroutineDispatcher::class.java))
        .add(ComponentDependency.required(QualifiedKey.of(T::class.java, Executor::class.java)))
        .factory { container: ComponentContainer ->
            container.get(QualifiedKey.of(T::class.java, Executor::class.java)).asCoroutineDispatcher()
        }
        .build()

/**
 * The options of the default [FirebaseApp].
 */
val Firebase.options: FirebaseOptionsBuilder
    get() = Firebase.app.getOptions()
