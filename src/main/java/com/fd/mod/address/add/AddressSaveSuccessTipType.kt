/*
 * Captures the full generic result type at runtime so Gson can decode save-success-tip payloads.
 */
package com.fd.mod.address.add

import com.fd.mod.address.model.AddressSaveSuccessTip
import com.brimeto.android.model.CommonDataResult
import com.google.gson.reflect.TypeToken

internal class AddressSaveSuccessTipType : TypeToken<CommonDataResult<Any, AddressSaveSuccessTip>>()
