package unnamed

/** Where a list's data stands: nothing asked yet, loading, loaded (with its count), empty, or failed. */
sealed class DataState {

    class IdleState : DataState()

    class LoadingState : DataState()

    class SuccessState(val count: Int) : DataState()

    class EmptyState : DataState()

    class ErrorState(val errorMsg: String?, val exception: Exception?) : DataState()
}
