/*
 * Lets a downward pull on the comment list, while the list is at its top, become a drag of the
 * dialog. The three Ref holders are state shared with the caller and are reset on each
 * ACTION_DOWN. Once a drag starts, interception hands the rest of the gesture to onTouchEvent.
 * onTouchEvent forwards moves and the final up or cancel to the dialog's onDragMove and onDragEnd.
 */
package com.brimeto.android.note.ui

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

// Takes over the gesture to drag the dialog when pulling down while the list is at its top
class DragTouchListener(
    private val startY: Ref.FloatRef,
    private val gestureActive: Ref.BooleanRef,
    private val dragStarted: Ref.BooleanRef,
    private val dialog: NoteCommentListDialog
) : RecyclerView.OnItemTouchListener {

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        return when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                startY.element = e.rawY
                gestureActive.element = false
                dragStarted.element = false
                false
            }
            MotionEvent.ACTION_MOVE -> {
                if (!dragStarted.element) {
                    // canScrollVertically(-1) is false when there is nothing above to scroll to.
                    // rawY grows downward, so a touch starting at 400 that moves to 410 gives a
                    // downDy of 10, which is a pull down.
                    val atTop = !rv.canScrollVertically(-1)
                    val downDy = e.rawY - startY.element
                    if (atTop && downDy > 0f) {
                        dragStarted.element = true
                        gestureActive.element = true
                        dialog.onDragStart(e.rawY)
                        return true
                    }
                }
                gestureActive.element
            }
            else -> false
        }
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        if (!gestureActive.element) return
        when (e.action) {
            MotionEvent.ACTION_MOVE -> dialog.onDragMove(e.rawY)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dialog.onDragEnd(e.rawY)
                gestureActive.element = false
                dragStarted.element = false
            }
        }
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit
}
