/*
 * Supplies a Gson TypeToken for the locate-tip result, used when parsing a preloaded cache entry.
 */
package com.fd.mod.address.add

import com.brimeto.android.model.CommonDataResult
import com.brimeto.android.model.address.AddressLocateTip
import com.google.gson.reflect.TypeToken

class AddressLocateTipResultTypeToken :
    TypeToken<CommonDataResult<Any?, AddressLocateTip?>>() {
}
