/*
 * Declares one call that fetches the after-sales policy wrapped in a Resource.
 */
package com.brimeto.android.view.component.policy

import unnamed.ApiPath
import unnamed.Resource

interface AfterSalePolicyApi {
    @ApiPath("gw/dwp.cheetah.makeup/1?pid=121535")
    fun getAfterSalesPolicy(): Resource<AfterSalesPolicy?>
}
