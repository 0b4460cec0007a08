/*
 * Passes a resource on only when it has a tag other than apply-filter, sort or load-more, and
 * gives null otherwise.
 */
package com.brimeto.android.viewmodel.search

import androidx.arch.core.util.Function
import unnamed.Resource

class NonActionResultFilter : Function<Resource<*>?, Resource<*>?> {
    override fun apply(input: Resource<*>?): Resource<*>? {
        val tag = input?.tag
        tag ?: return null
        if (tag == "tag_apply_filter" || tag == "tag_sort" || tag == "tag_load_more") return null

        return input
    }
}
