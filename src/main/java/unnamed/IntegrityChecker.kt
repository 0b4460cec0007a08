/*
 * A system-integrity event that is always enabled and counts as configured once tokenState holds a
 * non-empty value. On collection it hashes the directories listed under "dirs" in that value and
 * writes the result into data.
 */
package unnamed

import android.content.Context
import com.aldabex.mobile.fortersdk.AldabexEventType
import org.json.JSONArray
import org.json.JSONException

internal class IntegrityChecker : BaseEvent(AldabexEventType.SYSTEM_INTEGRITY), BatchableEvent {

    override val enabled: Boolean = true

    @Throws(JSONException::class)
    override fun shouldCollect(): Boolean = NetworkCache.putIfAllowed(this)

    override fun isPermitted(): Boolean = EventFilters.isPermitted(this)

    override fun hasConfig(): Boolean = tokenState.value.isNotEmpty()

    @Throws(JSONException::class)
    override suspend fun collectDirectoryHashes(context: Context) {
        val json = data
        val dirsJson = ParamLookup.find(tokenState.value, "dirs", JSONArray::class.java)
        // A missing or unconvertible "dirs" leaves data untouched. Otherwise, for example,
        // ["a","b"] stores the hashes plus "a;b".
        if (dirsJson != null) {
            val dirsList = JsonArrays.toStringArray(dirsJson)
            if (dirsList != null) {
                val hashes = DirectoryHasher.hashDirectories(dirsList)
                json.put("hash", hashes)
                json.put("dirs", dirsList.joinToString(separator = ";"))
            }
        }
    }
}
