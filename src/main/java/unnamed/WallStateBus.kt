package unnamed

import com.fd.common.wall.WallState

/**
 * Hands a wall list's paged state (its video items, page and cursor) to the video note page that the list opens;
 * the page takes it once (NoteParentViewModel.refresh).
 */
object WallStateBus {
    var pending: WallState? = null

    fun publish(state: WallState) {
        pending = state
    }
}
