/*
 * Gives a centered dialog a shared frame with a title and a close icon, and a data-bound content
 * area that each subclass fills. onCreate sets the no-title dialog style and makes the dialog
 * cancelable. onCreateView inflates the frame, fills the title from getTitle, inflates the layout
 * from getContentLayoutId into mDataBinding, adds its root to fl_container and then calls
 * onContentViewCreated. onActivityCreated centers the window, and any click routed to onClick,
 * including the close icon, dismisses the dialog.
 */
package unnamed

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.fd.lib.common.CommonResources

/**
 * 通用弹窗基类
 */
abstract class BaseBindingDialogFragment<contentDataBinding : ViewDataBinding> : BaseDialogFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView, so reading it or dataBinding before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mDataBinding: contentDataBinding

    val dataBinding: contentDataBinding
        get() = mDataBinding

    lateinit var mTitle: TextView

    lateinit var mClose: ImageView

    /**
     * The view comes from onCreateView below, which inflates the frame itself, so no layout id is
     * given here.
     */
    override fun getLayoutResId(): Int {
        return -1
    }

    abstract fun getContentLayoutId(): Int

    abstract fun getTitle(): String

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setWindowParam(Gravity.CENTER)
    }

    override fun onClick(v: View?) {
        dismissAllowingStateLoss()
    }

    open fun onContentViewCreated(content: View) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, CommonResources.style.CommonDialog)
        isCancelable = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val dialogView = layoutInflater.inflate(CommonResources.layout.common_dialog_center, container, false)
        mTitle = dialogView.findViewById<TextView>(CommonResources.id.tv_title)!!
        mClose = dialogView.findViewById<ImageView>(CommonResources.id.iv_cancel)!!
        mTitle.text = getTitle()
        // An empty title hides the close icon as well as the title, so the frame then has no close
        // button of its own.
        if (getTitle().isNotEmpty()) {
            mTitle.visibility = View.VISIBLE
            mClose.visibility = View.VISIBLE
        } else {
            mTitle.visibility = View.GONE
            mClose.visibility = View.GONE
        }
        mClose.setOnClickListener(this)
        val contentView: ViewGroup = dialogView.findViewById<ViewGroup>(CommonResources.id.fl_container)!!
        mDataBinding = DataBindingInflater.inflate(LayoutInflater.from(activity), getContentLayoutId(), container, false)
        contentView.addView(mDataBinding.root)
        onContentViewCreated(contentView)
        return dialogView
    }
}
