/*
 * Bottom dialog that lists the sale service entries of the item held by the activity's shared
 * ItemDetailActivityViewModel. onCreate gets the view model and onCreateView inflates the binding.
 * onViewCreated reads the current item detail, drops entries with blank titles and submits the
 * rest to a recycler adapter. Tapping the title or the root view dismisses the dialog.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import com.brimeto.android.model.item.SaleServiceInfo
import com.fd.mod.itemdetail.ItemDetailResources
import com.brimeto.android.viewmodel.ItemDetailActivityViewModel

class SaleInfoDialog : BaseBottomDialog<DialogDetailReturnBinding>() {
    override fun getTitle(): String {
        return ""
    }

    override fun getContentLayoutId(): Int {
        return ItemDetailResources.layout.dialog_detail_return
    }

    /**
     * Assigned in onCreate, so reading it before then throws.
     */
    lateinit var mViewModel: ItemDetailActivityViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Stretches the root to full height only when its parent uses FrameLayout params. Other
        // params are left unchanged.
        val param = view?.layoutParams as? FrameLayout.LayoutParams
        if (param != null) {
            param.height = ViewGroup.LayoutParams.MATCH_PARENT
            view?.layoutParams = param
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to mActivity so the dialog reads the same item data as the activity.
        mViewModel = androidx.lifecycle.ViewModelProvider(mActivity).get(ItemDetailActivityViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DialogDetailReturnBinding.inflateWithParent(inflater, container, false)
        setDataBinding(binding)
        return dataBindingChecked.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads only the value present at this moment. Later updates to itemDetailResult are not
        // observed.
        val itemDetail = mViewModel.itemDetailResult.value?.data?.itemDetail
        val serviceInfos =
            itemDetail?.serviceInfos?.filter { it.title.isNotBlank() }?.toMutableList() ?: ArrayList()
        // When no item detail is loaded, the dialog closes at once instead of showing an empty
        // list.
        if (itemDetail == null) {
            dismiss()
            return
        }

        val adapter = createFragmentBinding<SaleServiceInfo, ViewDataBinding>(this, ItemDetailResources.layout.item_detail_return_dialog_sale_info)
        dataBindingChecked.recyclerView.adapter = adapter
        adapter.submitList(serviceInfos)

        dataBindingChecked.titleText.setOnClickListener {
            closeDialog()
        }

        dataBindingChecked.root.setOnClickListener {
            dismiss()
        }
    }

    fun closeDialog() {
        dismiss()
    }

}
