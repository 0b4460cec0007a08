/*
 * Base dialog fragment that shows a subclass's data-bound layout inside a shared bottom frame with
 * a title and a close button. onCreate sets the edge-to-edge bottom style. onCreateView builds the
 * frame and inflates the content binding. onViewCreated styles the system bars and pads the
 * content for bottom insets. onActivityCreated then stretches the window to full screen while
 * pinning the frame to the bottom, so a tap outside the frame lands on its parent, which dismisses
 * the dialog when it is cancelable.
 */
package unnamed

import androidx.databinding.DataBindingUtil
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.fd.lib.common.R

abstract class BaseBottomDialog<contentDataBinding : ViewDataBinding>:BaseDialogFragment(), View.OnClickListener {
    /**
     * Set in onCreateView; reading either one before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mTitle:TextView
    lateinit var mClose:ImageView

    /**
     * Called with the fl_container group that holds the content root, not with the binding root
     * itself.
     */
    open fun onContentViewCreated(content: View) {
    }
    /** The content binding; subclasses that inflate their own set it (as a property or through setDataBinding). */
    var dataBinding: contentDataBinding? = null
        /**
         * Renamed on the JVM because the default setter would clash with the explicit
         * setDataBinding below; the getter of dataBindingChecked is renamed for the same reason,
         * since it would clash with getDataBindingChecked.
         */
        @JvmName("assignDataBinding") set
    fun setDataBinding(binding: contentDataBinding?) { dataBinding = binding }
    val dataBindingChecked: contentDataBinding
        /**
         * Throws IllegalStateException until onCreateView assigns the binding, and again if a
         * subclass sets it back to null.
         */
        @JvmName("requireDataBinding") get() = checkNotNull(dataBinding) { "dataBinding is not set" }
    fun getDataBindingChecked(): contentDataBinding = dataBindingChecked
    fun getBinding(): contentDataBinding = dataBindingChecked
    open fun getContentView(): View? = dataBinding?.root

    abstract fun getTitle():String
    abstract fun getContentLayoutId():Int
    override fun getLayoutResId() = View.NO_ID
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog ?.window ?.also { window ->
            window.setGravity(Gravity.BOTTOM)
            window.attributes = window.attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
            }

            // Pins the frame to the bottom at full width and its own height; this is skipped when
            // the root's params are not FrameLayout params.
            view ?.also { content ->
                (content.layoutParams as? FrameLayout.LayoutParams)?.also { params ->
                    params.gravity = Gravity.BOTTOM
                    params.width = WindowManager.LayoutParams.MATCH_PARENT
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT
                    content.layoutParams = params
                }
                if (isCancelable) {
                    // click outside to close
                    content.isClickable = true // 拦截内容区域的点击，避免关闭 dialog
                    // The parent spans the full-screen window, so any tap that misses the
                    // clickable content reaches it and dismisses, even after state is saved.
                    val contentParent = content.parent as? View
                    contentParent?.setOnClickListener { dismissAllowingStateLoss() }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogFromBottomEdgeToEdge)
        setCancelable(true)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val mContentView = layoutInflater.inflate(R.layout.common_dialog_bottom, container, false)
        mTitle = ViewCompat.requireViewById(mContentView, R.id.tv_title)
        mClose = ViewCompat.requireViewById(mContentView, R.id.iv_cancel)

        val title = getTitle()
        mTitle.text = title
        // An empty title hides both header views, so the dialog then shows no close button.
        if (title.isNullOrEmpty()) {
            mTitle.visibility = View.GONE
            mClose.visibility = View.GONE
        } else {
            mTitle.visibility = View.VISIBLE
            mClose.visibility = View.VISIBLE
        }
        mClose.setOnClickListener(this)
        val contentContainer = ViewCompat.requireViewById<ViewGroup>(mContentView, R.id.fl_container)
        // The content root is not attached to container; container only supplies layout params,
        // and the root is added to fl_container explicitly below.
        val binding: contentDataBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), getContentLayoutId(), container, false)
        dataBinding = binding
        contentContainer.addView(binding.root)
        onContentViewCreated(contentContainer)
        return mContentView
    }


    private fun applyWindowStyle() {
        val window = dialog?.window ?: return
        // edge-to-edge
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        when {
            // Example: API 24 gets a black navigation bar and API 28 a white one; API 29 and up
            // keep the theme's color.
            Build.VERSION.SDK_INT < Build.VERSION_CODES.O -> {
                window.navigationBarColor = Color.BLACK
            }
            Build.VERSION.SDK_INT < Build.VERSION_CODES.Q -> {
                window.navigationBarColor = Color.WHITE
            }
        }

        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.isAppearanceLightStatusBars = true
        // Dark navigation icons are requested only from API 26, where the bar was made white;
        // below that, the black bar keeps its default icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            controller.isAppearanceLightNavigationBars = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyWindowStyle()
        // Insets go on the binding root when it exists, otherwise on the whole frame.
        SystemBarsHelper.applyBottomInsets(getContentView() ?: view)
    }
}
