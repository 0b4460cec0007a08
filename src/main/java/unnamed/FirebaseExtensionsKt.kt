package unnamed

import com.google.firebase.components.Component
import com.google.firebase.components.Dependency
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.components.Qualified

import android.content.Context
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * Returns the [FirebaseApp] instance with the given [name].
 *
 * @param name name of the `FirebaseApp` instance.
 * @return instance of the `FirebaseApp`.
 */
fun Firebase.app(name: String): FirebaseApp {
  // Throws IllegalStateException when no app with this name has been initialized.
  return FirebaseApp.getInstance(name)
}

/**
 * Initializes a [FirebaseApp] for the given [context].
 */
fun Firebase.initialize(context: Context): FirebaseApp? {
  // Returns null when default options cannot be read from the app's resources, hence the nullable
  // return.
  return FirebaseApp.initializeApp(context)
}

/**
 * Initializes a [FirebaseApp] with the given [options].
 */
fun Firebase.initialize(context: Context, options: FirebaseOptions): FirebaseApp {
  // Initializes the default app; initializing it a second time throws IllegalStateException.
  return FirebaseApp.initializeApp(context, options)
}

/**
 * Initializes a [FirebaseApp] with the given [options] under the given [name].
 */
fun Firebase.initialize(context: Context, options: FirebaseOptions, name: String): FirebaseApp {
  // Each name can be initialized only once; reusing a name throws IllegalStateException.
  return FirebaseApp.initializeApp(context, options, name)
}

/**
 * Returns the default [FirebaseApp].
 */
val Firebase.app: FirebaseApp
  get() = FirebaseApp.getInstance()

/**
 * Options of the default [FirebaseApp].
 */
val Firebase.options: FirebaseOptions
  get() = Firebase.app.options

/**
 * Component providing a [CoroutineDispatcher] backed by the [Executor] qualified with [T].
 */
inline fun <reified T : Annotation> coroutineDispatcher(): Component<CoroutineDispatcher> =
  Component.builder(Qualified.qualified(T::class.java, CoroutineDispatcher::class.java))
    .add(Dependency.required(Qualified.qualified(T::class.java, Executor::class.java)))
    .factory { container ->
      container.get(Qualified.qualified(T::class.java, Executor::class.java)).asCoroutineDispatcher()
    }
    .build()
