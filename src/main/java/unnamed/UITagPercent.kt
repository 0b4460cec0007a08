/*
 * Pairs a tag percent item with a minimum description width, which defaults to 300.
 */
package unnamed

import com.fd.models.coment.TagPercentItem

data class UITagPercent(val data: TagPercentItem, val descMinWidth: Int = 300)
