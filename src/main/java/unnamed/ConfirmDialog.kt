/*
 * A yes/no dialog fragment whose text lives in its arguments Bundle. Buttons exist only for texts
 * that are set. A button calls its custom View.OnClickListener if one is set; otherwise it calls
 * the host activity's Listener. The custom listeners and host are plain fields, not arguments.
 * After the fragment is recreated they are null: show() then does nothing, and the buttons fall
 * back to the activity's Listener.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/**
 * A yes/no question. Either made with [newInstance] and shown by the caller, the answer going to the
 * host activity as a [Listener], or made for an activity and set up with [setMessage],
 * [setNegativeButton] and [setPositiveButton] before [show], the answer going to those buttons'
 * listeners.
 */
class ConfirmDialog() : DialogFragment() {

    interface Listener {
        fun onConfirm()

        fun onCancel()
    }

    /**
     * Set only by the activity constructor. It stays null for dialogs made with newInstance, and
     * show() needs it.
     */
    private var host: FragmentActivity? = null
    private var negativeListener: View.OnClickListener? = null
    private var positiveListener: View.OnClickListener? = null

    constructor(activity: FragmentActivity) : this() {
        host = activity
    }

    /** Starts a dialog made for an activity with no text and no buttons. */
    fun init() {
        // Replaces any earlier text and drops earlier listeners, so setup can start again on the
        // same instance.
        arguments = Bundle()
        negativeListener = null
        positiveListener = null
    }

    fun setMessage(message: String?, title: String?) {
        // A null title leaves the dialog without a title, because the builder gets null.
        args().putString(KEY_MESSAGE, message)
        args().putString(KEY_TITLE, title)
    }

    fun setNegativeButton(text: String?, listener: View.OnClickListener?) {
        args().putString(KEY_NEGATIVE, text)
        negativeListener = listener
    }

    fun setPositiveButton(text: String?, listener: View.OnClickListener?) {
        args().putString(KEY_POSITIVE, text)
        positiveListener = listener
    }

    fun show() {
        // Does nothing when host is null, as with newInstance. Those callers show the fragment
        // themselves.
        host?.let { show(it.supportFragmentManager, TAG) }
    }

    /**
     * Creates the arguments Bundle on first use, so the setters work even before init.
     */
    private fun args(): Bundle = arguments ?: Bundle().also { arguments = it }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = args()
        // Null when the activity does not implement Listener. A button with no custom listener
        // then only dismisses the dialog, since AlertDialog buttons dismiss on click.
        val listener = activity as? Listener
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(args.getString(KEY_TITLE))
            .setMessage(args.getString(KEY_MESSAGE))
        // A null negative text adds no negative button at all.
        args.getString(KEY_NEGATIVE)?.let { text ->
            builder.setNegativeButton(text) { _, _ ->
                val custom = negativeListener
                // The custom listener wins over the activity's Listener. It receives null in place
                // of a View, so it must not rely on its argument.
                if (custom != null) custom.onClick(null) else listener?.onCancel()
            }
        }
        args.getString(KEY_POSITIVE)?.let { text ->
            builder.setPositiveButton(text) { _, _ ->
                val custom = positiveListener
                if (custom != null) custom.onClick(null) else listener?.onConfirm()
            }
        }
        return builder.create()
    }

    companion object {
        const val TAG = "ConfirmDialog"
        private const val KEY_MESSAGE = "message"
        private const val KEY_TITLE = "title"
        private const val KEY_NEGATIVE = "negative"
        private const val KEY_POSITIVE = "positive"

        @JvmStatic
        fun newInstance(message: String?, negative: String?, positive: String?): ConfirmDialog =
            ConfirmDialog().apply {
                // newInstance sets no title key, so these dialogs show only the message and the
                // buttons.
                arguments = Bundle().apply {
                    putString(KEY_MESSAGE, message)
                    putString(KEY_NEGATIVE, negative)
                    putString(KEY_POSITIVE, positive)
                }
            }
    }
}
