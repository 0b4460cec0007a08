/*
 * Ties a LoadingDialog to LifecycleBoundData's start and finish callbacks, showing it in onStart
 * and dismissing it in onFinish. The dialog is created once per task with a 0.4 dim amount and the
 * chosen back-key cancelability.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * 基于[LifecycleBoundData]，在task开始时显示进度条，
 * 在task结束时隐藏进度条
 */
abstract class ProgressTask<DATA>(
    fragmentActivity: FragmentActivity,
    //是否允许返回键取消进度对话框
    cancelable: Boolean = true
) : LifecycleBoundData<DATA>(fragmentActivity) {

    /**
     * Uses requireActivity, which throws if the fragment is not attached to an activity.
     */
    constructor(fragment: Fragment, cancelable: Boolean = true) : this(
        fragment.requireActivity(),
        cancelable
    )


    private val progressDialog: LoadingDialog = LoadingDialog(fragmentActivity)

    init {
        progressDialog.setCancelable(cancelable)
        progressDialog.setDimAmount(0.4f)
    }

    override fun onFinish() {
        progressDialog.dismiss()
    }

    override fun onStart() {
        progressDialog.show()
    }
}
