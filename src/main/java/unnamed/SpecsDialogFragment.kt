/*
 * A full-screen dialog that lists key-value specifications passed through fragment arguments.
 * newInstance stores the list in the arguments Bundle, and onCreateView inflates the layout and
 * attaches the lazily built adapter. onViewCreated then reads the list back, keeps only KeyValue
 * entries and submits them. Tapping the close button or the background dismisses the dialog, and
 * onActivityCreated stretches the window to match its parent in both directions.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fd.mod.itemdetail.ItemDetailResources
import com.fd.models.KeyValue
import java.util.ArrayList

class SpecsDialogFragment : BaseDialogFragment() {

    lateinit var binding: SpecsBinding
    /**
     * Built on first access in onCreateView, because createFragmentBinding needs this fragment
     * instance.
     */
    val adapter by lazy { createAdapter() }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Throws if there is no dialog or window at this point.
        val window = dialog?.window!!
        val params = window.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        window.setGravity(Gravity.CENTER)
        window.attributes = params
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before onCreateDialog builds the dialog, or it has no
        // effect.
        setStyle(STYLE_NO_TITLE, ItemDetailResources.style.DialogFromBottomEdgeToEdge)
        isCancelable = true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.let {
            SystemBarsHelper.setSystemBarColorsAndAppearance(
                it,
                isLightStatusBar = true,
                isLightNavigationBar = true,
            )
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SpecsBinding.inflate(inflater)
        binding.specsList.adapter = adapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SystemBarsHelper.applyBottomInsets(binding.contentLayout)
        binding.closeButton.setOnClickListener(this::onCloseClicked)
        // Taps on the root that no child view consumes also dismiss.
        binding.root.setOnClickListener(this::onBackgroundClicked)

        val args = arguments
        // The safe cast leaves specs null when arguments are missing or the value is not a list,
        // and then nothing is submitted.
        val specs = args?.getSerializable(specsKey) as? ArrayList<*>
        specs?.let {
            // The list comes back untyped, so elements that are not KeyValue are dropped.
            adapter.submitList(it.mapNotNull { it2 -> if (it2 is KeyValue) it2 else null })
        }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onBackgroundClicked(view: View) {
        dismiss()
    }

    private fun createAdapter(): DataBoundListAdapter<KeyValue, ItemDetailDescBinding> {
        return createFragmentBinding(this, ItemDetailResources.layout.item_detail_desc)
    }

    override fun getLayoutResId(): Int {
        return ItemDetailResources.layout.dialog_detail_all_specs
    }

    companion object {
        private val specsKey = "specs"

        @JvmStatic
        fun newInstance(specs: List<KeyValue>) = SpecsDialogFragment().apply {
            val bundle = Bundle()
            // Copied into an ArrayList because putSerializable needs a Serializable, and a plain
            // List is not guaranteed to be one.
            bundle.putSerializable(specsKey, ArrayList(specs))
            arguments = bundle
        }
    }
}
