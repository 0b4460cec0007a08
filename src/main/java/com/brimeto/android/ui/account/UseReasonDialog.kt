/*
 * Shows a full-screen list of reasons in a dialog that cannot be cancelled, loaded through
 * UseReasonViewModel; tapping a row submits that reason's code. onViewCreated wires the views,
 * registers observers on the list task and the choose task, then starts the list load. A list
 * success fills the shared adapter, and a list error offers retry and a skip button. A choose
 * success waits 800 ms, broadcasts a homepage refresh and dismisses; a choose error shows a toast
 * and dismisses as well. Every dismissal notifies the host context when it implements
 * DismissListener.
 */
package com.brimeto.android.ui.account

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fd.lib.BaseApplication
import com.fd.lib.utils.WindowUtils
import com.fd.lib.utils.views.debounceAction
import com.brimeto.android.R
import com.brimeto.android.apm.monitor.speed.SpeedClock
import com.brimeto.android.apm.monitor.speed.SpeedMonitorManager
import com.brimeto.android.component.EventBroadcaster
import com.brimeto.android.databinding.DialogUseReasonBinding
import com.brimeto.android.databinding.ItemUseReasonBinding
import com.brimeto.android.dialog.LoadingDialog
import com.brimeto.android.model.UseReason
import com.brimeto.android.view.Toaster
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UseReasonDialog : DialogFragment() {
    /**
     * Implemented by the host context. onAttach picks it up, and onDismiss calls it.
     */
    interface DismissListener {
        fun onDialogDismiss()
    }

    private lateinit var binding: DialogUseReasonBinding
    /**
     * Null when the host context does not implement DismissListener; dismissal then notifies
     * nobody.
     */
    private var listener: DismissListener? = null
    /**
     * Created lazily on the first tap, then reused for later submissions.
     */
    private var loadingDialog: LoadingDialog? = null

    inner class ReasonViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_use_reason, parent, false)) {
        val binding: ItemUseReasonBinding = ItemUseReasonBinding.bind(itemView)
        fun bind(reason: UseReason) {
            // Holders are recycled, so selection is cleared on every bind; the choose-error path
            // rebinds all rows this way to drop the highlight.
            itemView.isSelected = false
            binding.tvDesc.text = reason.desc
            itemView.debounceAction(500L) {
                // Marks the row, shows loading and submits the reason's code; the outcome arrives
                // through the chooseReasonTask observer.
                itemView.isSelected = true
                showLoadingDialog()
                obtainViewModel().chooseReasonTask().execute(reason.code)
            }
        }
    }

    /**
     * itemList is replaced in place by the list observer rather than by swapping in a new adapter.
     */
    inner class ReasonAdapter(val itemList: ArrayList<UseReason> = arrayListOf()) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int = itemList.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return ReasonViewHolder(parent)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // onCreateViewHolder only creates ReasonViewHolder, so this check only narrows the
            // type.
            if (holder is ReasonViewHolder) {
                holder.bind(itemList[position])
            }
        }
    }

    private val adapter = ReasonAdapter()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A safe cast, so a host that does not implement the interface leaves listener null
        // instead of throwing.
        listener = context as? DismissListener
    }

    /**
     * 全屏显示
     * */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateDialog, which builds its Dialog with the theme set here.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_fullScreen)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireContext(), theme) {
            /**
             * 窗口首次获得焦点时标记启动完成
             * */
            override fun onWindowFocusChanged(hasFocus: Boolean) {
                // Focus loss is ignored; the isStartUpFinished flag lets the start-up end be
                // recorded only once per application.
                if (!hasFocus) {
                    return
                }
                Log.e("monitor", "onWindowFocus：$TAG, onStartUpFinished")
                val app = activity?.application
                if (app is BaseApplication) {
                    if (!app.isStartUpFinished()) {
                        app.setStartUpFinished(true)
                        SpeedMonitorManager.getInstance().getLaunchMonitor()
                            .recordStartUpEnd(SpeedClock.now())
                        app.getStartUpCallback().onStartUpFinished(app)
                        val intent = Intent("ACTION_START_FINISH")
                        EventBroadcaster.getInstance().send(intent)
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogUseReasonBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The listener runs before super, so the host activity can navigate and finish as part of
        // this dismissal.
        listener?.onDialogDismiss()
        super.onDismiss(dialog)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.also {
            // Fills the whole window; the key listener returns true for BACK, so the back key is
            // consumed as well, and only skip or a choose result closes the dialog.
            it.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            it.setCancelable(false)
            it.setOnKeyListener { _, keyCode, _ ->
                keyCode == KeyEvent.KEYCODE_BACK
            }
            WindowUtils.setupWindow(it.window)
        }
    }

    private fun dismissLoadingDialog() {
        // Only a dialog that is showing gets dismissed, so calling this with nothing shown does
        // nothing.
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
    }

    private fun showLoadingDialog() {
        // A second tap while loading is still showing returns early and does not open another
        // dialog.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(requireContext())
        }
        if (loadingDialog?.isShowing == true) {
            return
        }
        loadingDialog?.show()
    }

    private fun observeViewModel() {
        obtainViewModel().reasonListTask().observe(viewLifecycleOwner) {
            when (it) {
                is ReasonListState.Success -> {
                    // On success the skip button is hidden; it only appears after an error, so the
                    // user has a way out.
                    binding.tvSkip.visibility = View.GONE
                    binding.statusView.hide()
                    // Clears and refills the list, so a repeated load does not duplicate rows; an
                    // empty result leaves the list empty.
                    adapter.itemList.clear()
                    adapter.itemList.addAll(it.items)
                    adapter.notifyDataSetChanged()
                }
                is ReasonListState.Error -> {
                    Toaster.showError(it.message)
                    binding.statusView.showRetry()
                    binding.tvSkip.visibility = View.VISIBLE
                }
            }
        }
        obtainViewModel().chooseReasonTask().observe(viewLifecycleOwner) {
            when (it) {
                is ReasonChooseState.Success -> lifecycleScope.launch {
                    // Loading stays visible during the 800 ms wait, and then the refresh broadcast
                    // is sent before the dialog closes.
                    delay(800)
                    EventBroadcaster.getInstance().send(Intent("REFRESH_HOMEPAGE"))
                    dismissLoadingDialog()
                    dismissAllowingStateLoss()
                }
                is ReasonChooseState.Error -> {
                    dismissLoadingDialog()
                    Toaster.showError(it.message)
                    // Rebinds every row so the tapped row loses its selected state before
                    // dismissal.
                    adapter.notifyDataSetChanged()
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    private fun obtainViewModel(): UseReasonViewModel {
        // Scoped to this fragment, so every call returns the same view model, and the observers
        // and execute calls share its tasks.
        return ViewModelProvider(this).get(UseReasonViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ReasonAnalytics.setDialogShown(true)
        // Skip closes the dialog without choosing a reason; onDismiss still notifies the listener.
        binding.tvSkip.debounceAction(500L) {
            dismissAllowingStateLoss()
        }
        binding.statusView.setOnRetryListener {
            // Hides skip again while the retried load runs.
            binding.tvSkip.visibility = View.GONE
            obtainViewModel().reasonListTask().execute()
        }
        binding.recyclerView.also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.setHasFixedSize(true)
            it.adapter = adapter
        }
        observeViewModel()
        // Initial state before the first load: skip hidden, waiting indicator shown.
        binding.tvSkip.visibility = View.GONE
        binding.statusView.showWaiting()
        obtainViewModel().reasonListTask().execute()
    }

    companion object {
        const val TAG = "UseReasonDialog"

        @JvmStatic
        fun show(manager: FragmentManager) {
            showDialog(manager)
        }

        private fun showDialog(fm: FragmentManager) {
            var dialog = fm.findFragmentByTag(TAG) as? DialogFragment
            // An instance already added under TAG means the dialog is on screen, so nothing is
            // shown twice.
            if (dialog != null && dialog.isAdded) {
                return
            }
            // A fragment found under TAG but not added is reused; a new one is created only when
            // none is found.
            if (dialog == null) {
                dialog = UseReasonDialog()
                dialog.setArguments(Bundle())
            }
            dialog.show(fm, TAG)
        }
    }
}
