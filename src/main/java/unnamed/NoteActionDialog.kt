/*
 * Shows a bottom dialog with edit and delete actions for a note. It reports the chosen action back
 * through the fragment result API, keyed by the fragment's tag, with RESULT_KEY mapped to
 * CLICK_EDIT or CLICK_DELETE, and then dismisses itself. The companion show and dismiss calls look
 * up the fragment by TAG first. Repeated show calls therefore return early while a
 * NoteActionDialog is already found, and dismiss does nothing when none is found. onStart uses one
 * window animation on the first start and a restore animation on every later start.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.fd.lib.common.CommonResources
import com.fd.mod.itemdetail.ItemDetailResources
import unnamed.SystemBarsHelper.enableEdgeToEdge

class NoteActionDialog : DialogFragment() {

    companion object {
        const val TAG = "NoteActionDialog"
        const val RESULT_KEY = "result_key"
        const val CLICK_EDIT = "click_edit"
        const val CLICK_DELETE = "click_delete"

        fun show(fm: FragmentManager) {
            // If a NoteActionDialog is already registered under TAG, this call returns without
            // creating another one.
            val existing = fm.findFragmentByTag(TAG)
            if (existing != null && existing is NoteActionDialog) {
                return
            }
            val noteDialog = NoteActionDialog()
            // show commits a fragment transaction, which can throw once the host has saved its
            // state; the exception is only printed, and no dialog appears.
            try {
                noteDialog.show(fm, TAG)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun dismiss(fm: FragmentManager) {
            val existing = fm.findFragmentByTag(TAG)
            if (existing == null || existing !is NoteActionDialog) {
                return
            }
            try {
                // Allowing state loss lets the dismissal go ahead even after the host has saved
                // its instance state.
                existing.dismissAllowingStateLoss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    internal lateinit var binding: DialogNoteActionBinding

    /**
     * Stays false until the first onStart; from then on, each start uses the restore animation
     * instead of the first-time one.
     */
    var firstStart = false


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The dialog window exists only after the dialog is created; without it, the sizing and
        // edge-to-edge setup are skipped.
        val window = dialog?.window ?: return
        val layoutParams = window.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = layoutParams
        enableEdgeToEdge(window)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, ItemDetailResources.style.CommonBottomDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // binding is lateinit, so it is set here before onViewCreated calls initView; reading it
        // earlier would throw.
        binding = DialogNoteActionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        if (firstStart) {
            requireDialog().window?.setWindowAnimations(
                CommonResources.style.DialogFromBottomRestoreAnimation
            )
        } else {
            firstStart = true
            requireDialog().window?.setWindowAnimations(
                CommonResources.style.DialogFromBottomAnimation
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    private fun initView() {
        val clickEdit: (View) -> Unit = {
            sendResult(CLICK_EDIT)
            dismissAllowingStateLoss()
        }
        val clickDelete: (View) -> Unit = {
            sendResult(CLICK_DELETE)
            dismissAllowingStateLoss()
        }
        binding.cancelView.setOnClickListener { dismissAllowingStateLoss() }
        // An empty listener makes the content area consume its own taps, so they are not passed on
        // to the views beneath it.
        binding.contentView.setOnClickListener {}
        // The icon view and the text view of each action share one handler, so tapping either one
        // sends the same result.
        binding.editView.setOnThrottledClickListener(1000L, clickEdit)
        binding.editText.setOnThrottledClickListener(1000L, clickEdit)
        binding.deleteView.setOnThrottledClickListener(1000L, clickDelete)
        binding.deleteText.setOnThrottledClickListener(1000L, clickDelete)
    }

    private fun sendResult(result: String) {
        // The result is published under the fragment's tag, which is TAG when shown through
        // show(); with a null tag, no result is sent.
        tag?.let {
            setFragmentResult(it, bundleOf(RESULT_KEY to result))
        }
    }

}
