/*
 * Shows one similar-product recommendation in a dialog that cannot be cancelled, with a title, a
 * rounded image, a price and an action button. Set recommend before the view is created, because
 * onViewCreated reads it only once. The callbacks are read at click time. Tapping the image or the
 * button dismisses the dialog, opens the recommendation's client_url, then calls onActionCallback.
 * The close button dismisses and calls onCloseCallback, and it is the only control wired up when
 * recommend is null.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.fd.mod.itemdetail.ItemDetailResources
import com.brimeto.android.model.SimilarRecommend

/**
 * 相似商品推荐弹框
 */
class SimilarRecommendDialog : BaseBindingDialogFragment<ItemDialogBaseBinding>() {

    var recommend: SimilarRecommend? = null
    var onActionCallback: (() -> Unit)? = null
    var onCloseCallback: (() -> Unit)? = null

    override fun getTitle(): String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches do not dismiss it; only the close, image or action
        // clicks do.
        isCancelable = false
    }

    override fun getContentLayoutId(): Int {
        return ItemDetailResources.layout.layout_similar_recommend_dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflated binding is stored in mDataBinding, which onViewCreated then fills. Passing
        // false leaves attaching the root to the fragment.
        mDataBinding = BindingInflater.inflate(
            LayoutInflater.from(activity),
            getContentLayoutId(),
            container,
            false
        )
        return mDataBinding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The local copy allows a smart cast and keeps the click handlers tied to this object even
        // if the property changes later.
        val recommend = this.recommend
        if (recommend != null) {
            mDataBinding.tvTitle.text = recommend.topTitle
            Glide.with(mActivity).load(recommend.display_image)
                .placeholder(ItemDetailResources.drawable.detail__detail_place_holder)
                .into(mDataBinding.ivImage)
            mDataBinding.ivImage.clipToRoundRect(6f)
            mDataBinding.tvPrice.text = recommend.display_discount_price_text
            mDataBinding.btnAction.text = recommend.btnText
            mDataBinding.ivImage.setOnClickListener {
                // Allowing state loss avoids an exception when the tap arrives after the state has
                // been saved.
                dismissAllowingStateLoss()
                RouteRegistry.resolvePath(recommend.client_url).open(mActivity)
                onActionCallback?.invoke()
            }
            mDataBinding.btnAction.setOnClickListener {
                dismissAllowingStateLoss()
                RouteRegistry.resolvePath(recommend.client_url).open(mActivity)
                onActionCallback?.invoke()
            }
        }
        mDataBinding.btnClose.setOnClickListener {
            dismissAllowingStateLoss()
            onCloseCallback?.invoke()
        }
    }
}
