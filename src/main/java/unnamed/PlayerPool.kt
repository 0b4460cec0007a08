package unnamed


import com.google.firebase.annotations.PublicApi
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

object PlayerPool {
    // Slot structure: maintains bindings between FeedId and player
    class Slot(
        val player: ExoPlayer,
        var feedId: String? = null,
        var videoUrl: String? = null,
        var isIdle: Boolean = true,
        var wasPlayingBeforePause: Boolean = true
    )

    // Core slot pool (fixed 3 players)
    private const val POOL_SIZE = 3
    /**
     * Null until the first ensurePool call and again after releaseAll, so the next use rebuilds
     * fresh players.
     */
    private var pool: MutableList<Slot>? = null

    /**
     * Create the fixed-size player pool on first use
     */
    private fun ensurePool(): List<Slot> {
        pool?.let { return it }

        val ctx = AppContext.getContext()
        val newPool = ArrayList<Slot>(POOL_SIZE)

        for (i in 0 until POOL_SIZE) {
            val player = PlayerFactory.createPlayer(ctx)
            // Every slot repeats its media; players are created once and reused across feeds.
            player.repeatMode = Player.REPEAT_MODE_ALL
            player.volume = 1f
            newPool.add(Slot(player))
        }

        pool = newPool
        return newPool
    }

    /**
     * Acquire player for FeedId:
     * - If FeedId is already bound to the same videoUrl and not idle, reuse it
     * - If FeedId is bound to another videoUrl, rebind that slot
     * - Otherwise use any available idle slot
     * - Set a MediaItem (feedId + videoUrl) and prepare()
     */
    fun acquirePlayer(feedId: String, videoUrl: String?): Slot? {
        // Empty input is rejected before the pool is touched, so a blank feedId is never bound.
        if (feedId.isEmpty() || videoUrl.isNullOrEmpty()) {
            return null
        }

        val slots = ensurePool()
        // At most one slot holds a given feedId, because binding happens only here and the bound
        // slot is reused first.
        val bound = slots.firstOrNull { it.feedId == feedId }

        // Already bound to correct video URL
        if (bound != null && bound.videoUrl == videoUrl && !bound.isIdle) {
            // Same feed and URL while active: returned as-is, with no new media item or prepare.
            return bound
        }

        // Get any idle slot as fallback
        val slot = if (bound != null) bound else slots.firstOrNull { it.isIdle }
        // A feed bound to another URL keeps its own slot; otherwise the first idle one is taken.
        // With all three slots held by other feeds this returns null until slots are released.
        if (slot == null) {
            return null
        }

        // Bind and configure
        slot.feedId = feedId
        slot.videoUrl = videoUrl
        slot.isIdle = false
        slot.wasPlayingBeforePause = true

        // Set MediaItem with both feedId and videoUrl
        val mediaItem = androidx.media3.common.MediaItem.Builder()
            .setUri(videoUrl)
            .setMediaId(feedId)
            .setTag(3)
            .build()

        slot.player.setMediaItem(mediaItem)
        slot.player.prepare()
        slot.player.playWhenReady = false

        return slot
    }

    /** Release all players in the pool */
    @PublicApi
    @JvmStatic
    fun releaseAll() {
        // The pool is dropped after release, so the next acquire or resume builds three new
        // players.
        val current = pool ?: return
        current.forEach { it.player.release() }
        pool = null
        AudioFocusHelper.abandonAudioFocus2()
    }

    /** Stop all playback and return all bound players to idle state */
    @PublicApi
    @JvmStatic
    fun stopAll() {
        val current = pool ?: return
        current.forEach { slot ->
            if (slot.feedId != null) {
                slot.player.stop()
                slot.player.clearMediaItems()
                slot.feedId = null
                slot.videoUrl = null
                slot.isIdle = true
            }
        }
        AudioFocusHelper.abandonAudioFocus2()
    }

    /**
     * Pause player for specific FeedId
     * Does NOT release the slot, allowing quick resume
     */
    fun pausePlayer(feedId: String) {
        // Reads pool directly instead of ensurePool, so pausing before first use creates no
        // players.
        pool?.firstOrNull { it.feedId == feedId }?.let { slot ->
            slot.wasPlayingBeforePause = slot.player.playWhenReady
            slot.player.playWhenReady = false
        }
    }

    /**
     * Resume player for specific FeedId
     */
    fun resumePlayer(feedId: String) {
        // Unlike pausePlayer this may create the pool, but new slots are unbound, so nothing
        // resumes.
        ensurePool().firstOrNull { it.feedId == feedId }?.let { slot ->
            slot.player.playWhenReady = true
            slot.wasPlayingBeforePause = true
            AudioFocusHelper.requestAudioFocus2()
        }
    }

    /**
     * Stop and unbind the players bound to feeds that are not in validFeedIds
     */
    fun releaseUnused(validFeedIds: Set<String>) {
        // An empty set unbinds every slot, like stopAll but without abandoning audio focus.
        pool?.forEach { slot ->
            slot.feedId?.let { feedId ->
                if (!validFeedIds.contains(feedId)) {
                    slot.player.stop()
                    slot.player.clearMediaItems()
                    slot.feedId = null
                    slot.videoUrl = null
                    slot.isIdle = true
                }
            }
        }
    }

}
