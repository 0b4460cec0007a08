/*
 * A provider that is already a DomainManager is returned as is; any other is wrapped in a new one.
 */
package unnamed

fun ApiHostProvider.wrapRetrofit(
    initDomainList: List<String>? = null,
    failedFunc: (() -> Unit)? = null
): ApiHostProvider {
    return if (this is DomainManager) {
        this
    } else {
        DomainManager(retrofitType, initDomainList, failedFunc)
    }
}
