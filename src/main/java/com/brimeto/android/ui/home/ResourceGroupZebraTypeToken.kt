/*
 * Gives Gson the full generic ZebraData type so the resource group entry deserializes into
 * FlexIndexResourceGroup.
 */
package com.brimeto.android.ui.home

import com.brimeto.android.model.ZebraData
import com.brimeto.android.model.wall.FlexIndexResourceGroup
import com.google.gson.reflect.TypeToken

class ResourceGroupZebraTypeToken :
    TypeToken<ZebraData<Any, FlexIndexResourceGroup>>()
