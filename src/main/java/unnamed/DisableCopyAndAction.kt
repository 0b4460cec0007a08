package unnamed

import android.os.Build
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView

/** The card fields offer no copy, cut or paste: no selection or insertion menu opens on them. */
fun TextView.setDisableCopyAndAction() {
    isLongClickable = false
    setTextIsSelectable(false)
    customSelectionActionModeCallback = NoActionModeCallback
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        customInsertionActionModeCallback = NoActionModeCallback
    }
}

private object NoActionModeCallback : ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?) = false
    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?) = false
    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?) = false
    override fun onDestroyActionMode(mode: ActionMode?) {}
}
