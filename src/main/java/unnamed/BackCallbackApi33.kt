/*
 * Annotated with @m0g(33); passes the given OnBackInvokedDispatcher and 0 to wbd.
 */
package unnamed

import android.window.OnBackInvokedDispatcher

@m0g(33)
class BackCallbackApi33(
    onBackInvokedDispatcher: OnBackInvokedDispatcher,
) : wbd(onBackInvokedDispatcher, 0)
