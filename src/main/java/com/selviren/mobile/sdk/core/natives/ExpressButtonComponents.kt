package com.selviren.mobile.sdk.core.natives

import android.webkit.WebView
import com.selviren.mobile.sdk.api.expressbutton.KlarnaExpressButton
import java.lang.ref.WeakReference

/** The views of an express button that its common controller knows about, held weakly. */
internal class ExpressButtonComponents(val button: WeakReference<KlarnaExpressButton>, val webView: WeakReference<WebView?>)
