package unnamed

/** Holder for the current and the new UUID; neither value is kept, so both getters return null. */
object FileHelper {

    private const val TAG = "FileHelper"

    @Synchronized
    fun getCurrentUUID(): String? = null

    @Synchronized
    fun getNewUUID(): String? = null

    /**
     * Both setters discard their argument, so the getters keep returning null.
     */
    @Synchronized
    fun setCurrentUUID(currentUUID: String) {}

    @Synchronized
    fun setNewUUID(newUUID: String) {}
}
