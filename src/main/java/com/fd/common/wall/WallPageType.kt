/*
 * Defines the parcelable kinds of wall page: two are keyed by a numeric collection id and five by
 * a nullable user identity string. Because the class is sealed, a when over it can cover every
 * case without an else branch.
 */
package com.fd.common.wall

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class WallPageType : Parcelable {
    companion object {
        const val TAG = "WallPageType"
    }
    @Parcelize
    data class Collection(
        val collectionId: Long
    ) : WallPageType()
    @Parcelize
    data class InspiredCollection(
        val inspiredCollectionId: Long
    ) : WallPageType()
    @Parcelize
    data class Me(val userIdentityId: String?) : WallPageType()
    @Parcelize
    data class Person(val userIdentityId: String?) : WallPageType()
    @Parcelize
    data class Liked(val userIdentityId: String?) : WallPageType()
    @Parcelize
    data class Saved(val userIdentityId: String?) : WallPageType()
    @Parcelize
    data class Viewed(val userIdentityId: String?) : WallPageType()
}
