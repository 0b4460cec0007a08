/*
 * Bottom dialog showing a location prompt, kept to one instance on screen through a tag lookup in
 * the companion's show and dismiss. When attached it takes its listener from the host activity, or
 * else from the parent fragment, and onDismiss notifies that listener whenever the dialog closes.
 * The view is inflated with data binding and stored through setDataBinding before any view is read
 * from dataBindingChecked. Taps on ev and evLocation only dismiss the dialog, and the
 * AddAddressViewModel is shared at activity scope.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.fd.mod.address.R
import com.fd.mod.address.add.AddAddressViewModel
import java.util.Objects

class AllowLocationDialogFragment : BaseBottomDialog<DialogAllowLocationBinding>() {

    var listener: AllowLocationListener? = null

    interface AllowLocationListener {
        fun onDismissed()
    }


    companion object {
        const val TAG = "AllowLocationDialog"

        fun show(fm: FragmentManager) {
            // An instance under TAG that is already added makes this call return, so repeated
            // calls never stack a second dialog; an instance that was found but not added is shown
            // again rather than replaced.
            var old = fm.findFragmentByTag(TAG) as? AllowLocationDialogFragment
            if (old != null && old.isAdded) {
                return
            }
            if (old == null) {
                val args = Bundle()
                old = AllowLocationDialogFragment()
                old.arguments = args
            }
            old.show(fm, TAG)
        }

        fun dismiss(fm: FragmentManager) {
            val old = fm.findFragmentByTag(TAG)
            if (old is AllowLocationDialogFragment && old.isAdded) {
                // dismissAllowingStateLoss lets this run even after the host has saved its state,
                // without throwing.
                old.dismissAllowingStateLoss()
            }
        }
    }

    lateinit var addressViewModel: AddAddressViewModel


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity is checked first; if neither the activity nor the parent fragment
        // implements the interface, listener becomes null and dismissals go unreported.
        listener = (context as? AllowLocationListener) ?: (parentFragment as? AllowLocationListener)
    }

    override fun getContentLayoutId(): Int = R.layout.dialog_allow_location
    override fun getTitle(): String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ViewModel is scoped to the activity, so it is the same instance that other screens
        // of that activity get with the same call.
        addressViewModel = ViewModelProvider(Objects.requireNonNull(requireActivity())).get(AddAddressViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: DialogAllowLocationBinding =
            DataBindingUtil.inflate(inflater, getContentLayoutId(), container, false)
        setDataBinding(binding)

        val view = dataBindingChecked.root
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The listener is called before super, on every dismissal path: the buttons, the
        // companion's dismiss, or a cancel.
        listener?.onDismissed()
        super.onDismiss(dialog)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        onViewReady()
    }

    private fun onViewReady() {

    }

    private fun initView() {
        dataBindingChecked.ev.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // Registered through setOnThrottledClickListener with 1000L; the action is the same
        // dismissal as ev's.
        dataBindingChecked.evLocation.setOnThrottledClickListener(1000L) {
            dismissAllowingStateLoss()
        }

        dataBindingChecked.toHearder.setOnClickListener {
        }
    }

}
