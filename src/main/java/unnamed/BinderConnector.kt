/*
 * Declares a single connect step that takes a callback Messenger and a ServiceConnection; each
 * implementation decides how the connection is made.
 */
package unnamed

import android.content.ServiceConnection
import android.os.Messenger

interface BinderConnector {
    fun connect(callback: Messenger, serviceConnection: ServiceConnection)
}
