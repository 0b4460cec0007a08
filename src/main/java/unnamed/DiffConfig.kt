/*
 * Pairs a computed DiffUtil result with a read-only hasOverlap flag.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil

class DiffConfig(val diff: DiffUtil.DiffResult, val hasOverlap: Boolean)
