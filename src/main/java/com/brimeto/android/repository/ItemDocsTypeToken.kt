/*
 * Captures the full generic type BaseResponse<ItemDocsData> so Gson parses the nested data.
 */
package com.brimeto.android.repository

import com.brimeto.android.model.ItemDocsData
import com.google.gson.reflect.TypeToken
import unnamed.BaseResponse

class ItemDocsTypeToken : TypeToken<BaseResponse<ItemDocsData>>()
