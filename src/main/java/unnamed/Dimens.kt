/*
 * Holds shared Compose layout dimensions, here a 16 dp default padding.
 */
package unnamed

import androidx.compose.ui.unit.dp

object Dimens {
    val defaultPadding = 16.dp
}
