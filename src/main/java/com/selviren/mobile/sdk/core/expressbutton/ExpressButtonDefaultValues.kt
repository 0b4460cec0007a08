package com.selviren.mobile.sdk.core.expressbutton

import com.selviren.mobile.sdk.api.KlarnaRegion

/**
 * The locale is written as a hyphen-separated BCP 47 language tag.
 */
internal object ExpressButtonDefaultValues {
    internal const val DEFAULT_LOCALE = "en-US"
    internal val DEFAULT_REGION = KlarnaRegion.NA
}
