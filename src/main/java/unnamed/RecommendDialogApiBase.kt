/*
 * A subclass of BaseDialogApi that adds no members of its own.
 */
package unnamed

class RecommendDialogApiBase() : BaseDialogApi() {

}
