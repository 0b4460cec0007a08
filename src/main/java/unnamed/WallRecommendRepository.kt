/*
 * A wall data source that fetches recommended items for its code through WallPandoraApi after
 * logging the page and cparam; its start and loaded hooks do nothing.
 */
package unnamed

import com.fd.lib.wall.model.WallParam
import com.fd.lib.wall.repository.WallPandoraApi
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.model.ItemDocsData

class WallRecommendRepository(val code: String) : WallDataSource {
    override fun requestItems(param: WallParam): Resource<ItemDocsData> {
        Logger4.log("wall_tn", "start request:page:${param.page}, cparam:${param.cparam}")
        // Builds the API client on every request from ServiceProvider's environment and domain
        // config, then returns the recommendSearch Resource directly.
        return ServiceProvider.client.init(ServiceProvider.envType, ServiceProvider.getDomainConfig(
                WallPandoraApi::class.java), WallPandoraApi::class.java).recommendSearch(code, param.page, param.cparam)
    }

    override fun onRequestStart(param: WallParam, extParam: Map<String, Any>?) {
    }

    override fun onDataLoaded(data: ItemDocsData) {
    }


}
