package com.selviren.mobile.sdk.api.component

/** A component that offers one product. */
interface KlarnaSingleComponent : KlarnaComponent
