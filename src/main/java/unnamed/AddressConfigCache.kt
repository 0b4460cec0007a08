/*
 * Caches a map of AddressControlSet entries, keyed by string, as JSON in a file named
 * address_config_map under the app's files directory. syncAddressConfig fetches the map from the
 * address service and passes a non-empty result to saveConfigMap, which serializes it with Gson
 * and overwrites the file. loadConfigMap reads the text back through readConfigText and parses it.
 * clearCache writes an empty string instead of deleting the file, so a later load sees empty text
 * and returns null; scheduleClear runs that clear on a task executor. Each file step catches its
 * own failure and prints it rather than throwing.
 */
package unnamed

import android.text.TextUtils
import com.fd.mod.address.AddressApiService
import com.fd.mod.address.model.AddressControlSet
import com.brimeto.android.di.service.client.ServiceProvider
import com.google.firebase.annotations.PublicApi
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File

object AddressConfigCache {
    @JvmStatic
    @PublicApi
    fun loadConfigMap(): HashMap<String, AddressControlSet>? {
        return try {
            val configString = readConfigText()
            // A read failure makes readConfigText return null, which lands here as well, so a
            // missing file and an empty file both give null without parsing.
            if (TextUtils.isEmpty(configString)) {
                null
            } else {
                val gson = Gson()
                val type =
                    object : TypeToken<HashMap<String, AddressControlSet>>() {}.type
                // A parsed map with no entries also becomes null, so callers get null for both no
                // data and empty data.
                gson.fromJson<HashMap<String, AddressControlSet>>(configString, type)
                    ?.takeIf { it.size != 0 }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            return null
        }
    }

    @JvmStatic
    @PublicApi
    fun syncAddressConfig() {
        val addressService = ServiceProvider.createService(AddressApiService::class.java)
        val configResponse = addressService.addressConfig()
        // The file is overwritten only on a successful status with at least one entry; otherwise
        // the earlier cache stays in place.
        if (configResponse.isStatusSuccess) {
            val configMap = configResponse.data
            if (configMap != null && configMap.size > 0) {
                saveConfigMap(configMap)
            }
        }
    }

    fun readConfigText(): String? {
        return try {
            val kFile = File(
                ServiceLocator2.service.getContext().filesDir, "address_config_map"
            ).readText()
            return kFile
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    fun saveConfigMap(configMap: HashMap<String, AddressControlSet>) {
        try {
            val addressConfigMapFile =
                File(ServiceLocator2.service.getContext().filesDir, "address_config_map")
            val gson = Gson()
            val configMapText = gson.toJson(configMap)
            addressConfigMapFile.writeText(configMapText)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun scheduleClear() {
        TaskExecutor.getInstance().execute(Runnable {
            clearCache()
        })
    }

    @JvmStatic
    fun clearCache() {
        try {
            File(
                ServiceLocator2.service.getContext().filesDir,
                "address_config_map"
            ).writeText("")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
