package com.fd.lib.wall.repository

import com.brimeto.android.model.ItemDocsData
import com.brimeto.android.net.Pandora
import unnamed.GetRequest
import unnamed.QueryName
import unnamed.Resource

/** The recommendation walls' search service (a page of items for a wall code, as Pandora's other walls). */
interface WallPandoraApi {

    @GetRequest("gw/${Pandora.servicePath}.search/${Pandora.version}")
    fun recommendSearch(
        @QueryName("code") code: String,
        @QueryName("page") page: Int,
        @QueryName("cparam") cparam: String?
    ): Resource<ItemDocsData>

    /** The wall under the recently-viewed list when it is empty. */
    @GetRequest("gw/${Pandora.servicePath}.search/${Pandora.version}?code=history_recommend")
    fun historyRecommend(
        @QueryName("page") page: Int,
        @QueryName("cparam") cparam: String?
    ): Resource<ItemDocsData>
}
