package com.selviren.mobile.sdk.bridge

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The view that holds the payment form's web view, as the SDK's web view clients see it. */
internal abstract class PaymentViewAbstraction(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
