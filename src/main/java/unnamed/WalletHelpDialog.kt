/*
 * Bottom dialog showing wallet help: a title and a list of content entries from a WalletHelpText,
 * and one button that dismisses it. setData must be called before the view is created, because
 * initView reads walletHelpText only once, in onViewCreated, and later calls do not refresh the
 * content. The view is inflated as ViewBindingBase2, passed to setDataBinding, and then read back
 * through dataBindingChecked to wire the list and the button.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.fd.mod.refund.R
import com.fd.mod.refund.model.WalletHelpText

public class WalletHelpDialog : BaseBottomDialog<ViewBindingBase2>() {

    /**
     * Not saved in instance state, so it is null after the system recreates the dialog, and
     * initView then passes null title and contents.
     */
    public var walletHelpText: WalletHelpText? = null

    public val adapter: TitleDescAdapter = TitleDescAdapter()

    override fun getContentLayoutId(): Int {
        return R.layout.dialog_wallet
    }

    override fun getTitle(): String {
        return ""
    }

    public fun setData(data: WalletHelpText) {
        walletHelpText = data
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press and outside taps do not close the dialog, so its button is the only way out.
        setCancelable(false)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val binding = ViewBindingBase2.inflate(inflater, container, false)
        setDataBinding(binding)
        return dataBindingChecked.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        val dialogWalletRv = dataBindingChecked.recycler
        dialogWalletRv.layoutManager = LinearLayoutManager(requireContext())
        dialogWalletRv.adapter = adapter

        dataBindingChecked.tvBtn.setOnClickListener {
            // dismissAllowingStateLoss avoids an exception when the click arrives after the host's
            // state has been saved.
            dismissAllowingStateLoss()
        }

        // A missing help text passes null to both the title and the adapter.
        dataBindingChecked.setTitle(walletHelpText?.title)
        adapter.updateItems(walletHelpText?.contents)
    }
}
