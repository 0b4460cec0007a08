package unnamed

/** What covers a paged list while it has no rows to show: loading, empty, error, or nothing (the content shows). */
interface CoverView {
    fun showLoading()

    fun showContent()

    fun showEmpty()

    fun showError()
}
