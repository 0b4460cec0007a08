/*
 * Holds a mutable, initially empty list of refund asset details in a CancelableViewModel.
 */
package unnamed

import com.fd.mod.refund.base.CancelableViewModel
import com.fd.mod.refund.model.RefundAssetDetailDTO

class RefundAssetViewModel : CancelableViewModel() {

    val assetDetails: MutableList<RefundAssetDetailDTO> =
        mutableListOf()

}
