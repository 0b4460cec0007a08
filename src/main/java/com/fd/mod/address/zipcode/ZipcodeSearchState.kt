/*
 * States of a zipcode search: Loading carries nothing, Success the search result, Error an
 * optional cause.
 */
package com.fd.mod.address.zipcode

import com.fd.mod.address.model.ZipcodeSearchResult

sealed class ZipcodeSearchState {
    data class Error(val e: Any? = null) : ZipcodeSearchState()
    object Loading : ZipcodeSearchState()
    data class Success(val result: ZipcodeSearchResult) : ZipcodeSearchState()
}
