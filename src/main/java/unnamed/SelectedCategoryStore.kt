package unnamed

/**
 * The home category tab that a link asked for. SaraHomeParentFragment selects it once and then
 * clears it.
 */
object SelectedCategoryStore {

    private var categoryId: String? = null

    @JvmStatic
    fun getCategoryId(): String? = categoryId

    @JvmStatic
    fun setCategoryId(id: String?) {
        categoryId = id
    }
}
