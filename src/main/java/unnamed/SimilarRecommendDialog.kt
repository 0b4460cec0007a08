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

    override val title: String
        get() = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press and outside taps never dismiss the dialog, so it closes only through the
        // close, image or action views, each running its callback.
        isCancelable = false
    }

    override fun getLayoutId(): Int {
        return ItemDetailResources.layout.layout_similar_recommend_dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BindingInflater.inflate(
            LayoutInflater.from(activity),
            getLayoutId(),
            container,
            false
        )
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A local copy gives the click lambdas a fixed non-null value even if the property is
        // reassigned later.
        val recommend = this.recommend
        // With no recommend, the content is left unfilled and only the close button works.
        if (recommend != null) {
            binding.tvTitle.text = recommend.topTitle
            Glide.with(mActivity).load(recommend.display_image)
                .x0(ItemDetailResources.drawable.detail__detail_place_holder)
                .into(binding.ivImage)
            binding.ivImage.cornered(6f)
            binding.tvPrice.text = recommend.display_discount_price_text
            binding.btnAction.text = recommend.btnText
            // The image and the action button behave the same: dismiss, open client_url, then
            // notify.
            binding.ivImage.setOnClickListener {
                // This dismisses even after state is saved, where a plain dismiss would throw.
                dismissAllowingStateLoss()
                OpenApi.resolvePath(recommend.client_url).open(mActivity)
                onActionCallback?.invoke()
            }
            binding.btnAction.setOnClickListener {
                dismissAllowingStateLoss()
                OpenApi.resolvePath(recommend.client_url).open(mActivity)
                onActionCallback?.invoke()
            }
        }
        binding.btnClose.setOnClickListener {
            dismissAllowingStateLoss()
            onCloseCallback?.invoke()
        }
    }
}
