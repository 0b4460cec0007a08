/*
 * Presents a PositionalDataSource of A as a PositionalDataSource of B. Members a, g, i and o pass
 * straight through to the wrapped source. Every loaded page goes through DataSource.f.a with
 * listFunction before it reaches the caller's callback. Position and totalCount are passed on
 * exactly as the source reports them, so they describe the source's list, not the converted one.
 */
package unnamed

import androidx.paging.DataSource
import androidx.paging.PositionalDataSource

class MappedPagingSource<A, B>(private val source: PositionalDataSource<A>, val listFunction: sv7<List<A>, List<B>>) :
    PositionalDataSource<B>() {

    override fun a(onInvalidatedCallback: DataSource.InvalidatedCallback) {
        source.a(onInvalidatedCallback)
    }

    override fun g() {
        source.g()
    }

    override fun i(): Boolean {
        return source.i()
    }

    override fun o(onInvalidatedCallback: DataSource.InvalidatedCallback) {
        source.o(onInvalidatedCallback)
    }

    override fun loadInitial(
        params: PositionalDataSource.LoadInitialParams,
        callback: PositionalDataSource.LoadInitialCallback<B>
    ) {
        // Adapts both onResult forms; only the data list is converted.
        source.loadInitial(params, object : PositionalDataSource.LoadInitialCallback<A>() {
            override fun onResult(data: List<A>, position: Int) {
                callback.onResult(DataSource.f.a(listFunction, data), position)
            }

            override fun onResult(data: List<A>, position: Int, totalCount: Int) {
                callback.onResult(DataSource.f.a(listFunction, data), position, totalCount)
            }
        })
    }

    override fun loadRange(
        params: PositionalDataSource.LoadRangeParams,
        callback: PositionalDataSource.LoadRangeCallback<B>
    ) {
        // Range loads use the source's params unchanged and convert only the returned list.
        source.loadRange(params, object : PositionalDataSource.LoadRangeCallback<A>() {
            override fun onResult(data: List<A>) {
                callback.onResult(DataSource.f.a(listFunction, data))
            }
        })
    }
}
