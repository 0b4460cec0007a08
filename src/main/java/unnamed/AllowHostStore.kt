/*
 * Keeps allowed host strings in an ObjectBox box, each row tagged with a numeric type of 1, 2 or
 * 3. Every clear, read and replace call builds a query on the type property, so the three groups
 * share one box but each call touches only its own group. A replace first removes that group's
 * rows and then inserts the new list, so afterwards only the given hosts remain for that type.
 */
package unnamed

import android.content.Context
import com.brimeto.android.model.hy.AllowHost
import com.brimeto.android.model.hy.AllowHost_
import io.objectbox.Box

/**
 * ObjectBox AllowHostStore
 */
class AllowHostStore(val context: Context) {
    
    /**
     * The box is fetched once when the object is built, from the store that BoxStoreHolder returns
     * for this context.
     */
    private val allowHostBox: Box<AllowHost> = 
        BoxStoreHolder.getOrCreateStore(context).boxFor(AllowHost::class.java)
    
    /**
     * Clear type 1 hosts
     */
    fun clearTypeOneHosts() {
        allowHostBox.query().equal(AllowHost_.type, 1L).build().remove()
    }
    
    /**
     * Clear type 2 hosts
     */
    fun clearTypeTwoHosts() {
        allowHostBox.query().equal(AllowHost_.type, 2L).build().remove()
    }
    
    /**
     * Clear type 3 hosts
     */
    fun clearTypeThreeHosts() {
        allowHostBox.query().equal(AllowHost_.type, 3L).build().remove()
    }
    
    /**
     * Get type 1 hosts list
     */
    fun getTypeOneHosts(): List<String> {
        // Only the host strings are returned; an empty group gives an empty list.
        return allowHostBox.query().equal(AllowHost_.type, 1L)
            .build()
            .find()
            .map { it.host }
    }
    
    /**
     * Get type 2 hosts list
     */
    fun getTypeTwoHosts(): List<String> {
        return allowHostBox.query().equal(AllowHost_.type, 2L)
            .build()
            .find()
            .map { it.host }
    }
    
    /**
     * Get type 3 hosts list
     */
    fun getTypeThreeHosts(): List<String> {
        return allowHostBox.query().equal(AllowHost_.type, 3L)
            .build()
            .find()
            .map { it.host }
    }
    
    /**
     * Replace type 1 hosts
     */
    fun replaceTypeOneHosts(hosts: List<String>?) {
        allowHostBox.query().equal(AllowHost_.type, 1L).build().remove()
        // Unlike the type 2 and type 3 variants, this one accepts null; a null or empty list
        // leaves type 1 cleared.
        if (!hosts.isNullOrEmpty()) {
            // Duplicate hosts in the input are not merged and become separate rows.
            val hostList = hosts.map { host ->
                AllowHost(host = host, type = 1)
            }
            allowHostBox.put(hostList)
        }
    }
    
    /**
     * Replace type 2 hosts
     */
    fun replaceTypeTwoHosts(hosts: List<String>) {
        allowHostBox.query().equal(AllowHost_.type, 2L).build().remove()
        // An empty list still reaches put with nothing to insert, so the group ends up empty.
        val hostList = hosts.map { host ->
            AllowHost(host = host, type = 2)
        }
        allowHostBox.put(hostList)
    }
    
    /**
     * Replace type 3 hosts
     */
    fun replaceTypeThreeHosts(hosts: List<String>) {
        allowHostBox.query().equal(AllowHost_.type, 3L).build().remove()
        val hostList = hosts.map { host ->
            AllowHost(host = host, type = 3)
        }
        allowHostBox.put(hostList)
    }
}
