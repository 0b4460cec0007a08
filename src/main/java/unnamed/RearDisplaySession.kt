/*
 * Wraps a rear display session so that closing it ends the session on the window area component.
 */
package unnamed

import androidx.window.extensions.area.WindowAreaComponent

@ExperimentalApi7
public class RearDisplaySession(private val component: WindowAreaComponent) : Releasable {

    public override fun close() {
        return component.endRearDisplaySession()
    }
}
