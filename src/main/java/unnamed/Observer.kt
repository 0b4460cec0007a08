package unnamed

/**
 * A simple callback that receives data changes.
 *
 * @param T The type of the parameter
 */
interface Observer<in T> {
    /**
     * Called when the data is changed.
     *
     * @param value The new data
     */
    fun onChanged(value: T)
}
