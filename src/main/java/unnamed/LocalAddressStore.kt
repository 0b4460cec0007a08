package unnamed

/**
 * The id of the address the user picked for the cart and checkout, kept across launches; empty
 * when none was picked.
 */
object LocalAddressStore {

    private const val KEY_LOCAL_ADDRESS_ID = "local_address_id"

    @JvmStatic
    fun getLocalAddressId(): String = PreferenceStore.getString(KEY_LOCAL_ADDRESS_ID, "") ?: ""

    @JvmStatic
    fun setLocalAddressId(addressId: String) {
        PreferenceStore.putString(KEY_LOCAL_ADDRESS_ID, addressId)
    }
}
