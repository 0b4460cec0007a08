package com.selviren.mobile.sdk.api.checkout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The view that shows the checkout; its pages' navigation goes through CheckoutWebViewClient. */
class KlarnaCheckoutView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
