/*
 * Immutable group of comment tags with type, person kind, display text and required flag; all
 * fields have defaults.
 */
package com.brimeto.android.model

data class CommentTagGroupData(
        val typeId: Int = 0,
        val typeName: String = "",
        val person: PersonType = PersonType.ADULT,
        val showText: String = "",
        val mustFill: Boolean = false,
        val values: List<CommentTag> = emptyList(),
        val isTop: Int = 0 //是否置顶了(1:置顶,0:不置顶)
)
