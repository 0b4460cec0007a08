package unnamed

import androidx.core.util.Consumer

/** Receives values one by one (a state's listeners): androidx's Consumer. */
typealias DataConsumer<T> = Consumer<T>
