/*
 * Models a paging load state as one of three cases: not loading, loading, or failed, each carrying
 * whether the end of pagination was reached. Only NotLoading can carry true, because Loading and
 * Error always pass false to the base constructor. Each case defines value equality over its
 * fields, so two separately built states with the same values compare equal.
 */
package unnamed

sealed class LoadState2 constructor( val endOfPaginationReached: Boolean) {

    class NotLoading constructor(endOfPaginationReached: Boolean) :
        LoadState2(endOfPaginationReached) {

        companion object {

            /**
             * These are the shared instances for the two possible NotLoading values, and each
             * equals any NotLoading built with the same flag.
             */
            val ENDED = NotLoading(true)


            val NOT_ENDED = NotLoading(false)
        }


        override fun equals(other: Any?): Boolean {
            return other is NotLoading && endOfPaginationReached == other.endOfPaginationReached
        }


        override fun hashCode(): Int {
            return endOfPaginationReached.hashCode()
        }


        override fun toString(): String {
            return "NotLoading(endOfPaginationReached=$endOfPaginationReached)"
        }
    }


    object Loading : LoadState2(false) {


        override fun equals(other: Any?): Boolean {
            return other is Loading && endOfPaginationReached == other.endOfPaginationReached
        }


        override fun hashCode(): Int {
            return endOfPaginationReached.hashCode()
        }


        override fun toString(): String {
            return "Loading(endOfPaginationReached=$endOfPaginationReached)"
        }
    }


    class Error constructor( val error: Throwable) : LoadState2(false) {


        override fun equals(other: Any?): Boolean {
            // Two Errors are equal only when their errors are equal by Throwable equals, which for
            // standard exceptions means the same instance.
            return other is Error &&
                endOfPaginationReached == other.endOfPaginationReached &&
                error == other.error
        }


        override fun hashCode(): Int {
            // Sums the two hashes; it stays consistent with equals because both fields take part
            // in the comparison.
            return endOfPaginationReached.hashCode() + error.hashCode()
        }


        override fun toString(): String {
            return "Error(endOfPaginationReached=$endOfPaginationReached, error=$error)"
        }
    }
}
