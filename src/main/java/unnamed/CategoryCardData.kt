package unnamed

import android.graphics.drawable.Drawable

/** The colours and backgrounds of a category card, worked out once from its item's description. */
class CategoryCardData {
    var titleColor: Int = 0
    var paraColor: Int = 0
    var btnTextColor: Int = 0
    var background: Drawable? = null
    var btnBackground: Drawable? = null
}
