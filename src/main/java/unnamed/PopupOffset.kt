package unnamed

/** How far a popup is moved from where its gravity puts it, in pixels. */
class PopupOffset(val x: Int, val y: Int)
