/*
 * Captures the full generic result type at runtime so Gson can decode locate-tip payloads.
 */
package com.fd.mod.address.add

import com.brimeto.android.model.CommonDataResult
import com.brimeto.android.model.address.AddressLocateTip
import com.google.gson.reflect.TypeToken

internal class AddressLocateTipType : TypeToken<CommonDataResult<Any, AddressLocateTip>>()
