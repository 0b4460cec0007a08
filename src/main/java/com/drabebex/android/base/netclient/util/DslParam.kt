package com.drabebex.android.base.netclient.util

import unnamed.BaseRequest
import unnamed.EventData2

/**
 * The body of a DSL request (gw/dsl.common.*): one cell per DWP call that the server gathers, keyed
 * "<service>.<api>@<version>" (as BaseRequest's dwpKey), each with its parameters.
 */
fun dslParam(init: DslParamScope.() -> Unit): Map<String, Map<String, Any?>> = DslParamScope().apply(init).cells

class DslParamScope {
    internal val cells = LinkedHashMap<String, Map<String, Any?>>()

    /** A cell from a request class. */
    fun cell(request: () -> BaseRequest) {
        request().let { cells[it.dwpKey] = it.params }
    }

    /** A cell written out: its service, api and parameters (a cell with neither holds parameters every call shares). */
    fun paramCell(init: DslParamCell.() -> Unit) {
        DslParamCell().apply(init).build().let { cells[it.dwpKey] = it.params }
    }
}

class DslParamCell {
    private val event = EventData2()

    fun service(service: String) {
        event.domain = service
    }

    fun api(api: String) {
        event.name = api
    }

    fun params(): MutableMap<String, Any> = event.params

    internal fun build(): BaseRequest = event.build()
}

object DslUtils {
    /** A body of shared parameters only: one cell without service or api. */
    fun buildBody(init: MutableMap<String, Any>.() -> Unit): MutableMap<String, MutableMap<String, Any?>?> =
        dslParam { paramCell { params().init() } }.mapValuesTo(LinkedHashMap()) { it.value.toMutableMap() }
}
