/*
 * Interface for objects that give an API host per environment and can take a backup domain list.
 */
package unnamed

import com.brimeto.android.di.service.client.util.EnvType

interface ApiHostProvider : HostSwitchable {

    val retrofitType: RetrofitType2

    fun host(envType: EnvType): String

    fun initBackupList(domainList: List<String>?) {

    }

}
