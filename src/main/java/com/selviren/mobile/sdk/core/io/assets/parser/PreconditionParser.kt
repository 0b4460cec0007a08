/*
 * Reads and writes a Precondition as JSON through JsonParser with the Precondition class.
 */
package com.selviren.mobile.sdk.core.io.assets.parser

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.base.Precondition

internal class PreconditionParser(parentComponent: SdkComponent?) :
    JsonParser<Precondition>(parentComponent, Precondition::class.java)
