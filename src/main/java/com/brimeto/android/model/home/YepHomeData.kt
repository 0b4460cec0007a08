/*
 * Groups home FAQ entries and entry banner resources, each in a nullable ZebraData container.
 */
package com.brimeto.android.model.home

import androidx.annotation.Keep
import com.brimeto.android.model.ZebraData
import com.brimeto.android.model.wall.FlexIndexResource

@Keep
data class YepHomeData(
    val faq_list: ZebraData<Any, YepHomeFaqInfo>? = null,
    val entry_banner: ZebraData<Any, FlexIndexResource>? = null
)
