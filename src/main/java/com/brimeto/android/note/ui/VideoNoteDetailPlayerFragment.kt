package com.brimeto.android.note.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.model.ItemInfo
import com.brimeto.android.note.model.FeedDetail
import com.brimeto.android.note.model.Video
import com.brimeto.android.note.viewmodel.NoteParentViewModel
import com.brimeto.android.note.viewmodel.NoteViewModel
import unnamed.BaseFragment
import unnamed.DetailViewModel
import unnamed.PlayerBinding

/**
 * One page of the video note detail's pager (VideoNoteDetailPagerAdapter): the note's video, its
 * controls and description. VideoNoteDetailFragment hands each page its pooled player through
 * [playerHelper].
 */
class VideoNoteDetailPlayerFragment : BaseFragment() {

    companion object {
        private const val KEY_FEED_ID = "feedId"

        fun newInstance(item: ItemInfo): VideoNoteDetailPlayerFragment =
            VideoNoteDetailPlayerFragment().apply {
                arguments = Bundle().apply { putString(KEY_FEED_ID, item.id) }
            }
    }

    val feedId: String by lazy { arguments?.getString(KEY_FEED_ID).orEmpty() }

    lateinit var binding: PlayerBinding

    var playerHelper: VideoNoteDetailPlayerHelper? = null

    /** Which note of the pager is playing now (isPlayFeed). */
    val parentViewModel: NoteParentViewModel by activityViewModels()

    /** The page's shared content-top state. */
    val progressViewModel: DetailViewModel by activityViewModels()

    /** This note's detail. */
    val detailViewModel: NoteViewModel
        get() = parentViewModel.getNoteViewModel(feedId)

    val feedDetail: FeedDetail?
        get() = detailViewModel.feedDetail

    val fordealActivity: FordealBaseActivity
        get() = mActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PlayerBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.notePlayerView.useController = false
        playerHelper = VideoNoteDetailPlayerHelper(this)
        binding.notePlayerView.setOnClickListener { playerHelper?.togglePlayPause() }
        binding.notePlayerExpand.setOnClickListener {
            binding.notePlayerDescription.maxLines = Int.MAX_VALUE
            binding.notePlayerExpand.visibility = View.INVISIBLE
        }
        detailViewModel.feedDetailLiveData.observe(viewLifecycleOwner) { observeStateSync() }
    }

    override fun onDestroyView() {
        playerHelper?.releasePlayer()
        playerHelper = null
        super.onDestroyView()
    }

    /** Shows the loaded note: its description, the error overlay on a failed load, and its video. */
    fun onStateChanged() {
        val parent = parentFragment as? VideoNoteDetailFragment
        binding.notePlayerError.visibility = if (parent?.isFeedLoadFailed(feedId) == true) View.VISIBLE else View.GONE
        binding.notePlayerDescription.text = feedDetail?.description
        if (isDescriptionEmpty()) {
            binding.notePlayerDescription.visibility = View.GONE
            binding.notePlayerExpand.visibility = View.INVISIBLE
        } else {
            binding.notePlayerDescription.visibility = View.VISIBLE
            binding.notePlayerExpand.post {
                binding.notePlayerExpand.visibility = if (isExpandButtonVisible()) View.VISIBLE else View.INVISIBLE
            }
        }
        val video = feedDetail?.video ?: return
        binding.root.post(PostVideoRunnable(binding.root, this, video))
    }

    /** The note's video is known: the detail page starts it if this page is in its play window. */
    fun onVideoReady(video: Video) {
        val url = video.url
        if (url.isNullOrEmpty()) return
        (parentFragment as? VideoNoteDetailFragment)?.playVideo(feedId, url)
    }

    fun isDescriptionEmpty(): Boolean = feedDetail?.description.isNullOrEmpty()

    /** True when the description is cut at its last shown line. */
    fun isExpandButtonVisible(): Boolean {
        val layout = binding.notePlayerDescription.layout ?: return false
        val lines = layout.lineCount
        return lines > 0 && layout.getEllipsisCount(lines - 1) > 0
    }

    /** Opens the note's attached address in a map app. */
    fun onLocationRequest() {
        val address = feedDetail?.attachedAddress ?: return
        val query = address.addressLine ?: address.addressLineDisplay ?: return
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(query))))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}
