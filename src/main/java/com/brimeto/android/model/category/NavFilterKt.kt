/*
 * Extensions that flatten grouped filters into one indexed list and turn a filter into a four-key
 * map.
 */
@file:JvmName("NavFilterKt")

package com.brimeto.android.model.category

fun List<List<NavFilter>>?.flattenNav(): List<NavFilter>? {
    return this?.let {
        val result = mutableListOf<NavFilter>()
        // Copies are tagged with their group's position, so [[a,b],[c]] yields [a(0), b(0), c(1)];
        // if every group is empty, null is returned.
        this.forEachIndexed { index, group ->
            result.addAll(group.map { it.copy(groupIndex = index) })
        }
        if (result.isNotEmpty())
            result else null
    }
}


fun NavFilter.toNavApar(): Map<String, Any?> {
    return mapOf(
        "name" to name,
        "paramName" to paramName,
        "paramValue" to paramValue,
        "ctm" to ctm
    )
}
