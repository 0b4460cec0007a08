/*
 * Gives Gson the full ZebraData type for the extra resource group entry, with the same type
 * arguments as ResourceGroupZebraTypeToken.
 */
package com.brimeto.android.ui.home

import com.brimeto.android.model.ZebraData
import com.brimeto.android.model.wall.FlexIndexResourceGroup
import com.google.gson.reflect.TypeToken

class ExtraResourceGroupZebraTypeToken :
    TypeToken<ZebraData<Any, FlexIndexResourceGroup>>()
