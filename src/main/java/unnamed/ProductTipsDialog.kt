/*
 * Shows a dialog that previews a product's picture and offers to start a note post with that
 * product. show() puts the PostWithProductData into the fragment arguments, and both onCreateView
 * and the post button read it back from there, so it survives fragment recreation. onCreateView
 * assigns dataBinding before returning, and onViewCreated, which runs afterwards, reaches the two
 * buttons through dataBindingChecked. Each button makes itself unclickable on a tap and becomes
 * clickable again one second later, so repeated taps are ignored.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.fd.mod.itemdetail.R
import com.brimeto.android.note.model.PostWithProductData
import com.brimeto.android.postnote.ui.NotePostActivity

class ProductTipsDialog : BaseBottomDialog<ProductTipsBinding>() {

    override fun getContentLayoutId(): Int {
        return R.layout.dialog_post_with_product_tips
    }

    override fun getTitle(): String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with attachToRoot false because the fragment manager attaches the returned root
        // itself.
        val binding = DataBindingUtil.inflate<ProductTipsBinding>(
            LayoutInflater.from(activity), getContentLayoutId(), container, false)
        dataBinding = binding

        binding.tvTitle.setTextWeight(600, true)

        // Only the first head picture is loaded; missing arguments, data or pictures leave
        // ivProduct without an image.
        arguments?.getParcelable<PostWithProductData>(ARG_PRODUCT_DATA)?.let {
            it.headPics?.firstOrNull()?.let { url ->
                Glide.with(mActivity)
                    .load(url)
                    .into(binding.ivProduct)
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dataBindingChecked.btnClose.setOnClickListener(
            DismissClickListener(dataBindingChecked.btnClose, 1000, this)
        )
        dataBindingChecked.btnPost.setOnClickListener(
            ViewPostClickListener(dataBindingChecked.btnPost, 1000, this)
        )
    }

    private class DismissClickListener(
        private val view: View,
        private val delayMillis: Long,
        private val dialog: ProductTipsDialog
    ) : View.OnClickListener {

        /**
         * Clickability is turned off before dismissing, so taps during delayMillis do nothing, and
         * it is restored by a runnable posted to the same view.
         */
        override fun onClick(view: View) {
            this.view.isClickable = false
            dialog.dismissAllowingStateLoss()
            this.view.postDelayed(ReenableClickRunnable(this.view), delayMillis)
        }

        private class ReenableClickRunnable(private val childView: View) : Runnable {
            override fun run() {
                childView.isClickable = true
            }
        }
    }

    private class ViewPostClickListener(
        private val view: View,
        private val delayMillis: Long,
        private val dialog: ProductTipsDialog
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            this.view.isClickable = false
            // Without product data in the arguments the dialog stays open and nothing starts, yet
            // the button is still re-enabled after the delay.
            dialog.arguments?.getParcelable<PostWithProductData>(ARG_PRODUCT_DATA)?.let {
                dialog.dismissAllowingStateLoss()
                NotePostActivity.startWithProduct(dialog.mActivity, it)
            }
            this.view.postDelayed(ReenableClickRunnable(this.view), delayMillis)
        }

        private class ReenableClickRunnable(private val childView: View) : Runnable {
            override fun run() {
                childView.isClickable = true
            }
        }
    }

    companion object {
        const val ARG_PRODUCT_DATA = "KEY_PRODUCT_DATA"

        /**
         * Pass the product through here, since the dialog reads it only from the ARG_PRODUCT_DATA
         * argument.
         */
        fun show(activity: FragmentActivity, productData: PostWithProductData) {
            val dialog = ProductTipsDialog()
            val bundle = Bundle()
            bundle.putParcelable(ARG_PRODUCT_DATA, productData)
            dialog.arguments = bundle

            dialog.showSafely(activity.supportFragmentManager, null)
        }
    }
}
