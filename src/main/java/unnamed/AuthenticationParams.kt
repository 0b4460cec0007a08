/*
 * Immutable parameters holding a required user id and site id, plus eight optional naming fields
 * that default to null.
 */
package unnamed

data class AuthenticationParams(
    val userId: String,
    val siteId: String,
    val altName: String? = null,
    val commonName: String? = null,
    val email: String? = null,
    val countryName: String? = null,
    val stateOrProvince: String? = null,
    val localityName: String? = null,
    val organizationName: String? = null,
    val organizationUnitName: String? = null
) {

    /**
     * Explicit two-argument form. It passes seven nulls and leaves organizationUnitName at its
     * default null.
     */
    constructor(userId: String, siteId: String) : this(
        userId, siteId, null, null, null, null, null, null, null
    )
}
