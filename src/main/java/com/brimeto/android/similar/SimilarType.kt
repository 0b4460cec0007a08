/*
 * Pairs each source list with its own code, such as WALL with "wall_more_like".
 */
package com.brimeto.android.similar

enum class SimilarType(val code: String) {
    WISH_LIST("wish_list_more_like"),
    WALL("wall_more_like"),
    VIEW_HISTORY("recently_list_more_like");
}
