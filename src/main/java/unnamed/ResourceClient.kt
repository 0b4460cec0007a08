package unnamed

/** What awaitRequest reads of the network client (result codes, error texts, failure listener): the call adapters' contract. */
typealias ResourceClient<T> = BaseCallAdapterContract<T>
