package unnamed

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.paging.LivePagedList
import androidx.paging.PagedList
import androidx.paging.PagingSource
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * Builder class for [LiveData]<[PagedList]>.
 *
 * The [PagedList.Config] defines how the [PagedList] will load data, and the
 * [DataSource.Factory] or [PagingSource] factory defines where the data comes from.
 *
 * @param Key Type of input valued used to load data from the source.
 * @param Value Item type being presented.
 */
@Suppress("DEPRECATION")
@Deprecated("""PagedList is deprecated and has been replaced by PagingData""")
class LivePagedListBuilder<Key : Any, Value : Any> {

    /**
     * Exactly one of the two factories is non-null; each constructor sets one and nulls the other.
     */
    private val pagingSourceFactory: (() -> PagingSource<Key, Value>)?
    private val dataSourceFactory: DataSource.Factory<Key, Value>?
    private val config: PagedList.Config
    private var boundaryCallback: PagedList.BoundaryCallback<Value>? = null

    /**
     * First loading key passed to the first [PagingSource] when building a [PagedList].
     */
    private var initialKey: Key? = null
    /**
     * Defaults to GlobalScope and the shared fetch executor unless the setters replace them.
     */
    private var coroutineScope: CoroutineScope = GlobalScope
    private var fetchDispatcher: CoroutineDispatcher =
        ThreadPools.fetchExecutor().asCoroutineDispatcher()

    /**
     * Creates a LivePagedListBuilder with required parameters.
     *
     * @param dataSourceFactory DataSource.Factory providing DataSource generations.
     * @param config Paging configuration.
     */
    @Deprecated(
        """PagedList is deprecated and has been replaced by PagingData""",
        ReplaceWith(
            """Pager(
                PagingConfig(
                    config.pageSize,
                    config.prefetchDistance,
                    config.enablePlaceholders,
                    config.initialLoadSizeHint,
                    config.maxSize
                ),
                initialLoadKey,
                dataSourceFactory.asPagingSourceFactory(Dispatchers.IO)
            ).liveData""",
        "androidx.paging.Pager",
        "androidx.paging.PagingConfig",
        "androidx.paging.liveData",
        "kotlinx.coroutines.Dispatchers"
    )
    )
    constructor(dataSourceFactory: DataSource.Factory<Key, Value>, config: PagedList.Config) {
        this.pagingSourceFactory = null
        this.dataSourceFactory = dataSourceFactory
        this.config = config
    }

    /**
     * Creates a LivePagedListBuilder with a config of the given page size.
     *
     * @param dataSourceFactory DataSource.Factory providing DataSource generations.
     * @param pageSize Size of pages to load.
     */
    @Deprecated(
        """PagedList is deprecated and has been replaced by PagingData""",
        ReplaceWith(
            """Pager(
                PagingConfig(pageSize),
                initialLoadKey,
                dataSourceFactory.asPagingSourceFactory(Dispatchers.IO)
            ).liveData""",
            "androidx.paging.Pager",
            "androidx.paging.PagingConfig",
            "androidx.paging.liveData",
            "kotlinx.coroutines.Dispatchers"
        )
    )
    /**
     * Only the page size is set; every other config field keeps its builder default.
     */
    constructor(
        dataSourceFactory: DataSource.Factory<Key, Value>,
        pageSize: Int
    ) : this(dataSourceFactory, PagedList.Config.Builder().setPageSize(pageSize).build())

    /**
     * Creates a LivePagedListBuilder with required parameters.
     *
     * @param pagingSourceFactory PagingSourceFactory providing [PagingSource] generations.
     * @param config Paging configuration.
     */
    @Deprecated(
        """PagedList is deprecated and has been replaced by PagingData""",
        ReplaceWith(
            """Pager(
                PagingConfig(
                    config.pageSize,
                    config.prefetchDistance,
                    config.enablePlaceholders,
                    config.initialLoadSizeHint,
                    config.maxSize
                ),
                initialLoadKey,
                this
            ).liveData""",
            "androidx.paging.Pager",
            "androidx.paging.PagingConfig",
            "androidx.paging.liveData"
        )
    )
    /**
     * Takes precedence at build time because dataSourceFactory is null here.
     */
    constructor(
        pagingSourceFactory: (() -> PagingSource<Key, Value>),
        config: PagedList.Config
    ) {
        this.pagingSourceFactory = pagingSourceFactory
        this.dataSourceFactory = null
        this.config = config
    }

    /**
     * Creates a LivePagedListBuilder with a config of the given page size.
     *
     * @param pagingSourceFactory PagingSourceFactory providing [PagingSource] generations.
     * @param pageSize Size of pages to load.
     */
    @Deprecated(
        """PagedList is deprecated and has been replaced by PagingData""",
        ReplaceWith(
            """Pager(
                PagingConfig(pageSize),
                initialLoadKey,
                this
            ).liveData""",
            "androidx.paging.Pager",
            "androidx.paging.PagingConfig",
            "androidx.paging.liveData"
        )
    )
    constructor(
        pagingSourceFactory: (() -> PagingSource<Key, Value>),
        pageSize: Int
    ) : this(pagingSourceFactory, PagedList.Config.Builder().setPageSize(pageSize).build())

    /**
     * Constructs the [LiveData].
     *
     * @return The [LiveData]<[PagedList]>.
     */
    fun build(): LiveData<PagedList<Value>> {
        // A DataSource.Factory is adapted with the current fetchDispatcher, so setFetchExecutor
        // must run before build to affect it.
        val localPagingSourceFactory = this.pagingSourceFactory
            ?: dataSourceFactory?.asPagingSourceFactory(fetchDispatcher)

        // Every constructor sets one factory, so this throws IllegalStateException only if that
        // rule is broken.
        checkNotNull(localPagingSourceFactory) {
            "LivePagedList cannot be built without a PagingSourceFactory or DataSource.Factory"
        }

        // Each call creates a new LiveData. The notify dispatcher always comes from ThreadPools
        // and has no setter.
        return LivePagedList(
            coroutineScope = coroutineScope,
            initialKey = initialKey,
            config = config,
            boundaryCallback = boundaryCallback,
            pagingSourceFactory = localPagingSourceFactory,
            notifyDispatcher = ThreadPools.notifyExecutor().asCoroutineDispatcher(),
            fetchDispatcher = fetchDispatcher
        )
    }

    /**
     * Set a [PagedList.BoundaryCallback] to listen to when the PagedList loads data.
     *
     * @param boundaryCallback The boundary callback for listening to PagedList load state.
     * @return this
     */
    fun setBoundaryCallback(
        boundaryCallback: PagedList.BoundaryCallback<Value>?
    ): LivePagedListBuilder<Key, Value> {
        // Passing null removes a previously set callback.
        this.boundaryCallback = boundaryCallback
        return this
    }

    /**
     * [CoroutineScope] to use for initial [LiveData] load.
     *
     * @param coroutineScope The [CoroutineScope] for opening the [LiveData].
     * @return this
     */
    @Suppress("MissingGetterMatchingBuilder")
    fun setCoroutineScope(coroutineScope: CoroutineScope): LivePagedListBuilder<Key, Value> {
        this.coroutineScope = coroutineScope
        return this
    }

    /**
     * Executor used to fetch updates to the PagedList from its PagingSource, loading new pages.
     * Defaults to the I/O thread pool.
     *
     * @param fetchExecutor [Executor] for fetching data from [DataSource]s.
     * @return this
     */
    fun setFetchExecutor(fetchExecutor: Executor): LivePagedListBuilder<Key, Value> {
        // Changes only the fetch side; notification still uses ThreadPools.notifyExecutor.
        this.fetchDispatcher = fetchExecutor.asCoroutineDispatcher()
        return this
    }

    /**
     * First loading key passed to the first [PagingSource] when building a [LiveData] of
     * [PagedList].
     *
     * @param key The key loaded to the [PagingSource] when initializing a [PagedList].
     * @return this
     */
    fun setInitialKey(key: Key?): LivePagedListBuilder<Key, Value> {
        // Passed only to the first PagingSource of the built list.
        this.initialKey = key
        return this
    }
}
