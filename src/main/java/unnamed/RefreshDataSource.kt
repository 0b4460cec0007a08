/*
 * Declares suspend hooks to fetch, decide whether to fetch, and convert data.
 */
package unnamed

interface RefreshDataSource<T : Any> {
    suspend fun fetch()

    suspend fun shouldFetch(currentData: T): Boolean

    suspend fun convert(currentData: T): T
}
