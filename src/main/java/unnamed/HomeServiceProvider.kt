/*
 * Asks ServiceProvider.createService for a HomeApi implementation whenever it is called.
 */
package unnamed

import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.ui.home.HomeApi

fun getHomeApi(): HomeApi {
    return ServiceProvider.createService(HomeApi::class.java)
}
