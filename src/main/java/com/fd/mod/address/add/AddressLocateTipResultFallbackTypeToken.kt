/*
 * Supplies a Gson TypeToken for the locate-tip result, used when parsing the fetched resource.
 */
package com.fd.mod.address.add

import com.brimeto.android.model.CommonDataResult
import com.brimeto.android.model.address.AddressLocateTip
import com.google.gson.reflect.TypeToken

class AddressLocateTipResultFallbackTypeToken :
    TypeToken<CommonDataResult<Any?, AddressLocateTip?>>() {
}
