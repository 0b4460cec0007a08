package com.selviren.mobile.sdk.api.component

/** A component that shows its product itself, with no view of the merchant's. */
interface KlarnaStandaloneComponent : KlarnaComponent
