/*
 * Turns a list of CommonItem entries into banner pages. View type 1 becomes an image page, and any
 * other type becomes a live-photo page with a cover image and a player view. Every page feeds its
 * touches into one shared gesture detector, which routes double taps, long presses and single taps
 * to the adapter's callbacks. Video pages observe the activity's lifecycle and stop the player
 * from VideoPlayerManager on pause. VideoPlayerManager.lastUrl records the loaded URL: playVideo
 * skips a URL already recorded, and releasePlayer clears it.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fd.mod.itemdetail.R
import com.brimeto.android.model.CommonItem
import com.brimeto.android.model.item.MediaGroup
import com.youth.banner.adapter.BannerAdapter
import java.lang.ref.WeakReference

/**
 * Callbacks given to the constructor are fixed. onSingleTapListener, onPositionClickListener and
 * longPressDisabled are read when an event arrives, so setting them later takes effect without
 * rebinding.
 */
@Suppress("LeakingThis")
class MediaBannerAdapter(
    activity: ComponentActivity,
    view: View,
    mediaList: MutableList<CommonItem>,
    onDoubleTapListener: ((x: Float, y: Float) -> Unit)?,
    onLongClickListener: (() -> Unit)?,
    onClickLivePhotoFlag:(() -> Unit)? = null
) : BannerAdapter<CommonItem, RecyclerView.ViewHolder>(mediaList) {
    val activity: ComponentActivity = activity
    val mediaList: MutableList<CommonItem> = mediaList
    val onLongClickListener: (() -> Unit)? = onLongClickListener
    /**
     * Handed to each VideoViewHolder when it is created, so a change after creation would not
     * reach existing holders.
     */
    val onLivePhotoClickListener:(() -> Unit)? = onClickLivePhotoFlag
    var label: String? = null
    var onSingleTapListener: (() -> Unit)? = null
    var onPositionClickListener: ((position: Int) -> Unit)? = null
    /**
     * Gates only the detector's onLongPress path; the holders' own setOnLongClickListener handlers
     * call onLongClickListener without checking it.
     */
    var longPressDisabled = false

    // Shared by all holders: double tap reports screen coordinates, long press and single tap go to the listeners
    var gestureDetector: MediaGestureDetector = MediaGestureDetector(
        activity, object : GestureDetector.SimpleOnGestureListener() {

            // Milliseconds between reported double taps. A second double tap within 1000 ms of the
            // last reported one is consumed but not reported.
            val doubleTapInterval = 1000
            var lastTapTime: Long = 0

            override fun onDoubleTap(e: MotionEvent): Boolean {
                // lastTapTime starts at 0, so the first double tap always passes. After one
                // reported at time t, a double tap at t+500 is dropped and one at t+1200 is
                // reported.
                if(System.currentTimeMillis() - lastTapTime > doubleTapInterval){
                    lastTapTime = System.currentTimeMillis();
                    val location = IntArray(2)
                    // The first pointer's coordinates are offset by the screen position of the
                    // constructor's view, not of the page that was touched.
                    view.getLocationOnScreen(location)
                    onDoubleTapListener?.invoke(location[0] + e.getX(0), location[1] + e.getY(0))
                }
                // True even when throttled, so the detector treats the double tap as handled
                // either way.
                return true
            }

            override fun onLongPress(e: MotionEvent) {
                super.onLongPress(e)
                if (!longPressDisabled) {
                    onLongClickListener?.invoke()
                }
            }

            // GestureDetector calls this only once the double-tap window has passed without a
            // second tap, so a double tap never also fires the single-tap callback.
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                onSingleTapListener?.invoke()
                return true
            }
        })

    override fun getItemViewType(position: Int): Int {
        // The item is looked up through getRealData rather than by indexing mediaList. Its type
        // decides the holder in onCreateHolder.
        return (getRealData(position) as CommonItem).type
    }

    /**
     * The data argument is not used. Image items must carry a String URL in `object` and video
     * items a MediaGroup, or the casts throw.
     */
    override fun onBindView(holder: RecyclerView.ViewHolder?, data: CommonItem?, position: Int, size: Int) {
        when (holder) {
            is ImageViewHolder -> {
                val url = (getRealData(position) as CommonItem).`object` as String
                holder.bindImage(url,position)
            }
            is VideoViewHolder -> {
                // Registering again on each bind restores the observer removed in onViewRecycled
                // when a recycled holder is reused.
                holder.bindLifecycle(activity.lifecycle)
                holder.bindCover((getRealData(position) as CommonItem).`object` as MediaGroup,position)
            }
        }

        // The click listener is replaced on every bind. The item stops being clickable for 2000 ms
        // after a click, so repeated taps in that time do not call onPositionClickListener again.
        holder?.itemView?.setOnClickListener {
            it.isClickable = false
            onPositionClickListener?.invoke(position)
            it.postDelayed({
                it.isClickable = true
            }, 2000)
        }
    }

    /**
     * Balances the lifecycle registrations made in the VideoViewHolder init block and in
     * onBindView.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is VideoViewHolder) {
            activity.lifecycle.removeObserver(holder)
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only type 1 gets the image layout. Every other type, including unknown ones, gets the
        // live-photo layout.
        return if (viewType == 1) {
            ImageViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_note_header_img, parent, false),
                gestureDetector
                ,onLongClickListener)
        } else {
            VideoViewHolder(
                this,
                LayoutInflater.from(parent.context).inflate(R.layout.item_note_header_live_photo, parent, false),
                gestureDetector
                ,onLongClickListener
                ,onLivePhotoClickListener
            )
        }
    }

    /**
     * The pages' own list and the banner's copy of it (the served banner keeps its data in a list of
     * its own) both take the new items.
     */
    fun replaceMedia(data: List<CommonItem>) {
        // mediaList is refilled in place, then setDatas gives the banner the same items.
        mediaList.clear()
        mediaList.addAll(data)
        setDatas(data)
    }

    class ImageViewHolder(view: View, val gestureDetector: MediaGestureDetector, val onLongClickListener: (() -> Unit)?) : RecyclerView.ViewHolder(view) {
        val binding: ItemNoteHeaderImgBinding = DataBindingUtil.bind<ItemNoteHeaderImgBinding>(view) as ItemNoteHeaderImgBinding

        init {
            // Returning true consumes every touch, so gestures on this page are interpreted only
            // through the shared detector.
            binding.touchLayout.setOnTouchListener { view: View, motionEvent: MotionEvent ->
                gestureDetector.onTouchEvent(motionEvent)
                true
            }
            binding.touchLayout.setOnLongClickListener {
                onLongClickListener?.invoke()
                true
            }
        }

        /**
         * At position 0 with an image already showing, the new image loads into a custom target
         * sized to the view's current width and height. The old drawable stays until the new one
         * is ready. Any other case hands the load to OnLayoutRunner for the image view.
         */
        fun bindImage(url: String, position :Int) {
            binding.imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            if (position == 0 && binding.imageView.drawable != null) {
                Glide.with(binding.imageView).asDrawable().load(url).override(binding.imageView.width, binding.imageView.height)
                    .into(object : CustomDrawableTarget<Drawable>() {
                        override fun onResourceReady(resource: Drawable, transition: DrawableTransition<in Drawable>?) {
                            binding.imageView.setImageDrawable(resource)
                        }

                        // Left empty so clearing or failing leaves the drawable already on screen.
                        override fun onLoadCleared(placeholder: Drawable?) {}

                        override fun onLoadFailed(errorDrawable: Drawable?) {}
                    })
            } else {
                OnLayoutRunner.add(binding.imageView, Runnable {
                    if (position == 0) {
                        Glide.with(binding.imageView)
                            .load(url)
                            .dontAnimate()
                            .into(binding.imageView)
                    } else {
                        val width = binding.imageView.width
                        val height = binding.imageView.height
                        // A portrait-shaped view gets the 3:4 placeholder. For example, 300×400
                        // gives 0.75 and picks pic_default_photo34, while 400×400 gives 1.0 and
                        // picks pic_default_photo. A zero width or height also falls to
                        // pic_default_photo.
                        val placeholder: Int = if (width > 0 && height > 0 && (width.toFloat() / height < 0.9f)) {
                            R.drawable.pic_default_photo34
                        } else {
                            R.drawable.pic_default_photo
                        }
                        ImageLoader3.loadImage(
                            binding.imageView,
                          url, placeholder, placeholder
                        )
                    }
                })
            }
        }
    }

    class VideoViewHolder(private val adapter: MediaBannerAdapter, view: View, val gestureDetector: MediaGestureDetector, val onLongClickListener: (() -> Unit)?, val onLivePhotoClickListener: (() -> Unit)? = null) : RecyclerView.ViewHolder(view),
        ActivityObserver {
        private val activity: ComponentActivity = adapter.activity
        private val binding: ItemNoteHeaderLivePhotoBinding = DataBindingUtil.bind<ItemNoteHeaderLivePhotoBinding>(view) as ItemNoteHeaderLivePhotoBinding
        /**
         * Read from VideoPlayerManager on first use, not at construction.
         */
        private val player: ExoPlayer by lazy { VideoPlayerManager.player }
        /**
         * Holds the holder only through a WeakReference. playVideo removes it before adding it so
         * it is registered once.
         */
        val playerListener: PlayerEventForwarder by lazy {
            PlayerEventForwarder(
                WeakReference(this)
            )
        }

        init {
            // Registration happens at construction and on each bind, against the activity's
            // lifecycle; recycling the holder removes it.
            bindLifecycle(activity.lifecycle)
            binding.imageView.setOnTouchListener { view: View, motionEvent: MotionEvent ->
                gestureDetector.onTouchEvent(motionEvent)
                true
            }
            binding.imageView.setOnLongClickListener {
                onLongClickListener?.invoke()
                true
            }
            binding.playerView.setOnTouchListener { view: View, motionEvent: MotionEvent ->
                gestureDetector.onTouchEvent(motionEvent)
                true
            }
            binding.playerView.setOnLongClickListener {
                onLongClickListener?.invoke()
                true
            }
            // Debounced for 1000 ms, so repeated taps on the live-photo flag in that time are
            // ignored.
            binding.livePhotoFlagLayout.setOnClickListener {
                it.isClickable = false
                onLivePhotoClickListener?.invoke()
                it.postDelayed({
                    it.isClickable = true
                }, 1000)
            }
        }

        /**
         * Every holder still registered with the lifecycle runs releasePlayer when the activity
         * pauses.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        private fun onPause() {
            releasePlayer()
        }

        private fun showControls() {
            binding.livePhotoFlagLayout.visibility = View.VISIBLE
            binding.touchScaleLayout.visibility = View.VISIBLE
        }

        private fun hideControls() {
            binding.livePhotoFlagLayout.visibility = View.GONE
            binding.touchScaleLayout.visibility = View.GONE
        }

        fun bindCover(mediaGroup: MediaGroup,position: Int) {
            // Only the first cover is shown; an empty list leaves the image view as it was.
            if (mediaGroup.videosCover.isNotEmpty()) {
                bindImage(mediaGroup.videosCover[0], position)
            }
        }

        fun bindLifecycle(lifeCycle: Lifecycle) {
            lifeCycle.addObserver(this)
        }

        /**
         * Same loading rules as ImageViewHolder.bindImage: a sized reload at position 0 when an
         * image exists, otherwise a deferred load with a shape-based placeholder.
         */
        fun bindImage(url: String,position: Int) {
            binding.imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            if (position == 0 && binding.imageView.drawable != null) {
                Glide.with(binding.imageView).asDrawable().load(url).override(binding.imageView.width, binding.imageView.height)
                .into(object : CustomDrawableTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: DrawableTransition<in Drawable>?) {
                        binding.imageView.setImageDrawable(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}

                    override fun onLoadFailed(errorDrawable: Drawable?) {}
                })
            } else {
                OnLayoutRunner.add(binding.imageView, Runnable {
                    if (position == 0) {
                        Glide.with(binding.imageView)
                            .load(url)
                            .dontAnimate()
                            .into(binding.imageView)
                    } else {
                        val width = binding.imageView.width
                        val height = binding.imageView.height
                        val placeholder: Int = if (width > 0 && height > 0 && (width.toFloat() / height < 0.9f)) {
                            R.drawable.pic_default_photo34
                        } else {
                            R.drawable.pic_default_photo
                        }
                        ImageLoader3.loadImage(
                            binding.imageView,
                            url, placeholder, placeholder
                        )
                    }
                })
            }
        }

        fun loadCover(url: String) {
            // Loads with the activity as Glide's context and shows pic_default_photo34 if the load
            // fails.
            Glide.with(activity).load(url)
                .dontAnimate().error(R.drawable.pic_default_photo34)
                .into(binding.imageView)
        }

        /**
         * Audio focus follows playWhenReady: requested when playback is wanted, abandoned
         * otherwise. reason is not used.
         */
        fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            if (playWhenReady) {
                AudioFocusHelper.requestAudioFocus2()
            } else {
                AudioFocusHelper.abandonAudioFocus2()
            }
        }

        /**
         * Hides both control layouts and gives up audio focus.
         */
        fun onStopPlayback() {
            hideControls()
            AudioFocusHelper.abandonAudioFocus2()
        }

        fun showVideo() {
            binding.livePhotoFlagLayout.visibility = View.GONE
            this.showControls()
            // Audio focus matches whatever playWhenReady the player has at this moment.
            if (player.playWhenReady) {
                AudioFocusHelper.requestAudioFocus2()
            } else {
                AudioFocusHelper.abandonAudioFocus2()
            }
        }

        fun playVideo(videoUrl: String) {
            // Calling again with the URL already recorded does nothing, so the current playback is
            // not restarted.
            if (VideoPlayerManager.lastUrl == videoUrl){
                return
            }
            binding.playerView.let {
                VideoPlayerManager.attachPlayerView(it)
                // Removing first keeps the forwarder from being added twice when this holder plays
                // again.
                player.removeListener(playerListener)
                player.addListener(playerListener)
                player.setRepeatMode(Player.REPEAT_MODE_OFF)
                player.volume = 1f
                player.setMediaItem(MediaItem.fromUri(videoUrl))
                // Recorded before prepare, so a repeat call for this URL returns early even while
                // it is still preparing.
                VideoPlayerManager.lastUrl = videoUrl
                player.prepare()
                player.playWhenReady = true
                player.play()
            }
        }

        fun releasePlayer() {
            player.removeListener(playerListener)
            player.stop()
            player.clearMediaItems();
            // Clearing lastUrl means the early return in playVideo no longer matches the previous
            // URL, so it can be played again.
            VideoPlayerManager.lastUrl = ""
            AudioFocusHelper.abandonAudioFocus2()
            hideControls()
        }

        fun showTouchLayout() {
            binding.touchScaleLayout.visibility = View.GONE
        }
    }
}
