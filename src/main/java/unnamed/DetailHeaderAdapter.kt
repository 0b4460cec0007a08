/*
 * Binds the media header of an item detail page, using one cached video holder and a new image
 * holder for each image row, both drawing on the base class's imageUrls. Each holder turns the
 * adapter position into a media index with a modulo. Each holder reports clicks with that index
 * through itemClickListener and shares bindDiscountAndLogo and adjustItemWidth. rightPosTag (set
 * through setPrePriceTag) and itemDetail are read at bind time, so they should be set before rows
 * are bound or rebound.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.lib.eventcenter.EventCenter
import com.fd.mod.itemdetail.R
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.model.ItemDetailInfo
import com.brimeto.android.model.item.MediaGroup
import com.brimeto.android.model.item.PrePriceTag
import com.brimeto.android.view.DetailHeaderScene
import com.brimeto.android.view.player.ItemDetailPlayerView
import java.util.Objects

/**
 * When scene is 1, both holder kinds move the discount tag to horizontal bias 0 at creation; other
 * scenes keep the layout's own bias.
 */
class DetailHeaderAdapter(
    context: Context?,
    data: ArrayList<MediaGroup>?,
    @DetailHeaderScene val scene: Int
) : MediaGroupLoopAdapter(context, data) {

    /**
     * Receives the media index (position modulo imageUrls.size), not the raw adapter position;
     * setOnItemClickListener writes this same field.
     */
    var itemClickListener: ((Int) -> Unit)? = null
    /**
     * Pushed into the image binding and, as text and picUrl, into the video player on each bind;
     * empty strings are passed when it is null.
     */
    private var rightPosTag: PrePriceTag? = null
    /**
     * Supplies the logo, corner tag, item id for trace events and bottom tag extras; null hides
     * both logo and corner tag.
     */
    var itemDetail: ItemDetailInfo? = null
    /** Media indexes whose picture has loaded from the network. */
    val loadedPositions = HashSet<Int>()

    /**
     * Kept by createVideoHolder so the adapter holds one player view however many times a video
     * row is requested.
     */
    var videoHolder: VideoViewHolder? = null

    fun setPrePriceTag(rightPosTag: PrePriceTag?) {
        this.rightPosTag = rightPosTag
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_detail_image
    }

    /**
     * Returns the cached holder when one exists. The first call builds it with a snapshot of data
     * and imageUrls.size, so later changes to either are not seen by that holder. The context must
     * be a ComponentActivity and inflater non-null, or this throws.
     */
    override fun createVideoHolder(parent: ViewGroup, viewType: Int): BaseDataAdapter.BaseViewHolder2 {
        var tempVideoHolder = videoHolder
        if (tempVideoHolder == null) {
            tempVideoHolder = VideoViewHolder(
                inflater!!,
                parent,
                this.context as ComponentActivity,
                this.tag ?: "",
                data ?: emptyList(),
                imageUrls.size
            )
            this.videoHolder = tempVideoHolder
        }

        return tempVideoHolder
    }

    /**
     * Inflates a fresh binding on every call; requireNonNull throws if inflate yields null.
     */
    override fun createImageHolder(parent: ViewGroup, viewType: Int): BaseDataAdapter.BaseViewHolder2 {
        return ImageViewHolder(
            Objects.requireNonNull<ImageItemBinding>(
                ImageItemBinding.inflate(inflater, parent, false)
            )
        )
    }

    override fun getItemCount(): Int {
        return imageUrls.size
    }

    fun setOnItemClickListener(listener: (Int) -> Unit) {
        itemClickListener = listener
    }

    inner class ImageViewHolder(private val binding: ImageItemBinding) :
        BaseDataAdapter.BaseViewHolder2(binding.root) {

        /**
         * Both lookups use !!, so the inflated layout must contain iv_logo and tv_discount_tag.
         */
        var logoImage: ImageView = binding.root.findViewById<ImageView>(R.id.iv_logo)!!
        var mainImage: ImageView = binding.iv
        var discountTagImage: ImageView = binding.root.findViewById<ImageView>(R.id.tv_discount_tag)!!
        private val density: Float =
            this@DetailHeaderAdapter.context.resources.displayMetrics.density

        /**
         * Clone, change, then applyTo: the set copies the current constraints, so only the
         * discount tag's bias changes.
         */
        init {
            if (scene == 1) {
                val constraintSet = ConstraintSet()
                val constraintLayout: ConstraintLayout = binding.rootLayout
                constraintSet.clone(constraintLayout)
                constraintSet.setHorizontalBias(discountTagImage.id, 0f)
                constraintSet.applyTo(constraintLayout)
            }
        }

        override fun bind(pos: Int) {
            val adapter = this@DetailHeaderAdapter
            // With no URLs the modulo below would divide by zero, so binding stops here and the
            // row keeps its old content.
            if (adapter.imageUrls.isEmpty()) {
                return
            }
            adapter.adjustItemWidth(itemView)

            binding.setPrePriceTag(rightPosTag)
            binding.setItemDetailInfo(itemDetail)
            // With 3 URLs, pos 7 maps to 7 % 3 = 1, so the URL, tag check and click all use index
            // 1.
            val posInMedia = pos % adapter.imageUrls.size
            val url = adapter.imageUrls[posInMedia]
            // Skips reloading when the binding already holds this URL. Position 0 records the URL
            // before loading, while other positions record it only on success, so a failed picture
            // there is tried again on the next bind.
            if (url != binding.picUrl) {
                // Position 0 loads straight into mainImage through a custom target, with no
                // placeholder and no trace events; the override size is read when the runnable
                // runs, not when bind is called.
                if (pos == 0) {
                    binding.setPicUrl(url)
                    val changeImageRunnable = Runnable {
                        Glide
                            .with(adapter.context)
                            .asDrawable()
                            .load(url)
                            .override(mainImage.width, mainImage.height)
                            .into(object : CustomTarget<Drawable>() {
                                override fun onResourceReady(
                                    resource: Drawable,
                                    transition: Transition<in Drawable>?
                                ) {
                                    mainImage.setImageDrawable(resource)
                                }

                                // Empty: on clear or failure the previous drawable stays in
                                // mainImage.
                                override fun onLoadCleared(placeholder: Drawable?) {}
                                override fun onLoadFailed(errorDrawable: Drawable?) {}
                            })
                    }
                    OnLayoutRunnerKt.runOnLayout(mainImage, changeImageRunnable)

                } else {
                    val changeImageRunnable: Runnable = Runnable {
                        val width = mainImage.width
                        val height = mainImage.height
                        // 300x400 gives 0.75 < 0.9, so pic_default_photo34; 400x400 gives 1.0, and
                        // an unmeasured view with width or height 0 also falls back to
                        // pic_default_photo.
                        val placeholderRes =
                            if (width > 0 && height > 0 && width.toFloat() / height < 0.9f) {
                                R.drawable.pic_default_photo34
                            } else {
                                R.drawable.pic_default_photo
                            }
                        PlaceholderImageLoader.loadWithPlaceHolder(
                            mainImage,
                            url,
                            placeholderRes,
                            placeholderRes,
                            object : RequestListener2<Drawable> {
                                override fun onLoadFailed(
                                    e0: GlideException?, model: Any?,
                                    target: Target2<Drawable>, isFirstResource: Boolean
                                ): Boolean {
                                    // Trace events are logged only when the context is a
                                    // FordealBaseActivity; the payload is JSON holding the item
                                    // id, null when itemDetail is unset.
                                    val activity = context as? FordealBaseActivity

                                    activity?.addTraceEvent(
                                        "detail_head_pic_render_failed", GsonHolder.gson()
                                            .toJson(
                                                mapOf(
                                                    "itemId" to (itemDetail?.id)
                                                )
                                            )
                                    )

                                    return false
                                }

                                override fun onResourceReady(
                                    resource: Drawable, model: Any,
                                    target: Target2<Drawable>, dataSource: DataSource, isFirstResource: Boolean
                                ): Boolean {
                                    // Only network loads count as a render success; memory or disk
                                    // cache hits still update picUrl and loadedPositions below.
                                    if (dataSource == DataSource.REMOTE) {
                                        val activity = context as? FordealBaseActivity

                                        activity?.addTraceEvent(
                                            "detail_head_pic_render_success",
                                            GsonHolder.gson()
                                                .toJson(
                                                    mapOf(
                                                        "itemId" to (itemDetail?.id)
                                                    )
                                                )
                                        )
                                    }

                                    binding.setPicUrl(url)
                                    // Keyed by posInMedia, not pos, so repeated positions of one
                                    // picture share one entry.
                                    loadedPositions.add(posInMedia)
                                    return false
                                }
                            }
                        )
                    }
                    OnLayoutRunnerKt.runOnLayout(mainImage, changeImageRunnable)
                }
            }

            val videoStartIndex = adapter.videoStartIndex
            // The tag shows only on the media index equal to videoStartIndex; a null index hides
            // it on every row.
            binding.setShowTag(videoStartIndex != null && posInMedia == videoStartIndex)
            bindDiscountAndLogo(discountTagImage, logoImage)

            // Replaced on every bind; itemClickListener is read at click time, so a later listener
            // change still applies.
            itemView.setOnClickListener { v ->
                itemClickListener?.invoke(posInMedia)
            }
        }
    }

    inner class VideoViewHolder(
        layoutInflater: LayoutInflater,
        val container: ViewGroup,
        private val activity: ComponentActivity,
        val playerKey: String,
        private val mediaList: List<MediaGroup>,
        private val mediaSize: Int
    ) : BaseDataAdapter.BaseViewHolder2(
        layoutInflater.inflate(
            R.layout.item_item_detail_video,
            container,
            false
        )
    ) {
        var player: ItemDetailPlayerView

        /**
         * First URL of the first media group, or null when either list is missing or empty; read
         * again on each access.
         */
        val videoUrl: String?
            get() = mediaList.getOrNull(0)?.getList()?.getOrNull(0)

        /**
         * Runs once per holder, so the show event, with type 2, the key and the URL, is logged
         * once per cached video holder.
         */
        init {
            player = itemView.findViewById<ItemDetailPlayerView>(R.id.player_view)!!
            player.cachedVideoUrl = videoUrl
            player.cachedMediaId = playerKey

            trackEvent(
                "event_universal_video_show", GsonHolder.gson()
                    .toJson(
                        mapOf(
                            "goodsId" to playerKey,
                            "type" to 2,
                            "url" to videoUrl
                        )
                    )
            )

            // Same bias change as the image holder, applied to the player's own root and discount
            // tag.
            if (scene == 1) {
                val constraintSet = ConstraintSet()
                val constraintLayout: ConstraintLayout = player.clRoot()
                constraintSet.clone(constraintLayout)
                constraintSet.setHorizontalBias(player.fetchDiscountTag().id, 0f)
                constraintSet.applyTo(constraintLayout)
            }
        }

        override fun bind(pos: Int) {
            val adapter = this@DetailHeaderAdapter
            adapter.adjustItemWidth(itemView)
            // Cover, click handler, tags and price tag data are all reapplied on each bind.
            applyCover()
            val posInMedia = pos % adapter.imageUrls.size
            player.videoClick = {
                adapter.itemClickListener?.invoke(posInMedia)
            }
            adapter.bindDiscountAndLogo(player.fetchDiscountTag(), player.fetchLogo())
            // A null tag or detail passes empty strings and an empty map, so the player always
            // receives non-null values.
            player.applyData(
                adapter.rightPosTag?.text ?: "",
                adapter.rightPosTag?.picUrl ?: "",
                adapter.itemDetail?.itemDetailActTagInfo?.bottomPosTag?.tagExtra ?: emptyMap()
            )
        }

        fun trackEvent(aid: String, apar: String?) {
            // An empty event id is dropped before reaching EventCenter.
            if (TextUtils.isEmpty(aid)) return

            EventCenter.getInstance().logEvent(null, aid, apar)
        }

        fun applyCover() {
            // Uses the position and the media count captured at creation; mediaSize must be above
            // zero and mediaList must hold that many groups. For example, position 4 with size 3
            // reads group 1.
            val posInMedia = getPosition() % mediaSize
            // A missing or empty cover list leaves the player's cover as it was.
            if (!mediaList[posInMedia].videosCover.isNullOrEmpty()) {
                val url = mediaList[posInMedia].videosCover!![0]
                player.setCoverImage(url)
            }
        }

        fun playVideo() {
            // Without a video URL nothing plays and no error is raised.
            val url = videoUrl ?: return
            player.playVideo(url, playerKey)
        }
    }

    /**
     * A logo wins over the corner tag: a non-empty logo hides the tag and shows the logo.
     * Otherwise the logo is hidden and the tag shows only when its subscript image is non-empty.
     */
    private fun bindDiscountAndLogo(mTv_discount_tag: ImageView, mIvLogo: ImageView) {
        if (!TextUtils.isEmpty(itemDetail?.logo)) {
            mTv_discount_tag.visibility = View.GONE
            ImageLoader2.loadImageSimple(context, itemDetail?.logo, mIvLogo)
            mIvLogo.visibility = View.VISIBLE
        } else {
            mIvLogo.visibility = View.GONE
            val detail = itemDetail
            if (detail != null && detail.tagInfo?.left_corner_tag?.subscript?.isNotEmpty() ?: false) {
                mTv_discount_tag.visibility = View.VISIBLE

                // 修改宽高
                val layoutParams = mTv_discount_tag.layoutParams
                // Missing sizes default to 1 dp; the existing params object is changed in place.
                layoutParams.height = DensityUtils2.dpToPx( itemDetail?.tagInfo?.left_corner_tag?.subscriptHeight ?: 1)
                layoutParams.width = DensityUtils2.dpToPx( itemDetail?.tagInfo?.left_corner_tag?.subscriptWidth ?: 1)

                // 加载图片
                Glide.with(context)
                    .load(itemDetail?.tagInfo?.left_corner_tag?.subscript)
                    .into(mTv_discount_tag)
            } else {
                mTv_discount_tag.visibility = View.GONE
            }
        }
    }

    /**
     * Only tablets are touched: the row is set to defaultWidthDp, and layoutParams is written back
     * only when the width differs, so an unchanged row requests no new layout. Null params are
     * left alone, and a null context throws.
     */
    private fun adjustItemWidth(itemView: View) {
        val context = context!!
        if (WindowSizeHelper.isTablet(context)) {
            val defaultWidthPx = DensityUtils2.dpToPx(defaultWidthDp)
            val layoutParams = itemView.layoutParams
            layoutParams?.let {
                if (it.width != defaultWidthPx) {
                    it.width = defaultWidthPx
                    itemView.layoutParams = it
                }
            }
        }
    }

    companion object {
        /**
         * Row width in dp applied on tablets by adjustItemWidth.
         */
        const val defaultWidthDp = 390f
    }
}
