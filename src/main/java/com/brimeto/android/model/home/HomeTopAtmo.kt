/*
 * Stores one persisted record of top-area styling values as an ObjectBox entity: a Long id, twelve
 * nullable strings and a nullable Int for the status bar color.
 */
package com.brimeto.android.model.home

import androidx.annotation.Keep
import io.objectbox.annotation.Entity
import unnamed.Id

/**
 * Keep stops code shrinking from removing or renaming this class. Every field has a default, so it
 * can also be built with no arguments.
 */
@Keep
@Entity
data class HomeTopAtmo(
        @Id
        var id: Long = 0,
        var topBgColor: String? = null,
        var topImage: String? = null,
        var topIndicatorColor: String? = null,
        var topSearchBgColor: String? = null,
        var topTabSelectedColor: String? = null,
        var topTabTextColor: String? = null,
        var topSearchTextColor: String? = null,
        var topSearchIcon: String? = null,
        var statusBarColor: Int? = null,
        var topSearchThemeColor: String? = null,
        var topSearchBtnTitleColor: String? = null,
        var topIndicatorColorNew: String? = null
)
