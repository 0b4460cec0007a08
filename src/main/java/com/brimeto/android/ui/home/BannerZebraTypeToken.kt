/*
 * Subclassing TypeToken keeps the banner ZebraData type arguments visible to Gson at runtime.
 */
package com.brimeto.android.ui.home

import com.brimeto.android.model.ZebraData
import com.brimeto.android.model.wall.FlexCommonBanner
import com.google.gson.reflect.TypeToken

class BannerZebraTypeToken : TypeToken<ZebraData<Any, FlexCommonBanner>>()
