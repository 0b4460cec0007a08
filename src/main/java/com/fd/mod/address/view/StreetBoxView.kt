package com.fd.mod.address.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The street field's underline box. While it is activated (the street input has the focus), the
 * form's tip and error handling leave it and its error views as they are.
 */
class StreetBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
