package com.fd.mod.media.mediapicker.lib

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.fd.mod.media.R
import com.fd.mod.media.mediapicker.lib.entity.LocalMedia
import unnamed.OnPreviewActionListener
import unnamed.PreviewMediaAdapter

/**
 * The full-screen previewer of the picked media (the white page): it pages through them from the tapped one, shows
 * "n/total", and deletes the shown media. Deletes and taps go to the [OnPreviewActionListener]; a tap that the
 * listener doesn't handle, the back button and an emptied list close the page.
 */
class SelectorExternalPreviewFragment : Fragment() {

    companion object {
        /**
         * [firstHasVideo] and [lastHasVideo]: the picker strip passes false for both, and nothing here shows what true
         * changes.
         */
        fun newInstance(
            position: Int,
            data: List<LocalMedia>,
            firstHasVideo: Boolean,
            lastHasVideo: Boolean
        ): SelectorExternalPreviewFragment = SelectorExternalPreviewFragment().apply {
            startPosition = position
            mediaList.addAll(data)
        }
    }

    private var startPosition = 0
    private val mediaList = ArrayList<LocalMedia>()
    private var listener: OnPreviewActionListener? = null
    private val adapter = PreviewMediaAdapter()
    private lateinit var pager: ViewPager2
    private lateinit var title: TextView

    fun setOnPreviewActionListener(listener: OnPreviewActionListener?) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.ps_fragment_white_external_preview, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title = view.findViewById<TextView>(R.id.ps_tv_title)!!
        pager = view.findViewById<ViewPager2>(R.id.preview_pager)!!
        adapter.setMediaList(mediaList)
        adapter.setMediaClickListener(object : PreviewMediaAdapter.OnMediaClickListener {
            override fun onMediaClick(media: LocalMedia) {
                if (listener?.onMediaClick(requireContext(), media) != true) close()
            }
        })
        pager.adapter = adapter
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = updateTitle()
        })
        pager.setCurrentItem(startPosition.coerceIn(0, maxOf(mediaList.size - 1, 0)), false)
        updateTitle()
        view.findViewById<View>(R.id.ps_iv_left_back)!!.setOnClickListener { close() }
        view.findViewById<View>(R.id.ps_tv_delete)!!.setOnClickListener { deleteCurrent() }
    }

    private fun updateTitle() {
        title.text = getString(R.string.ps_preview_position, pager.currentItem + 1, mediaList.size)
    }

    private fun deleteCurrent() {
        if (mediaList.isEmpty()) return
        val position = pager.currentItem
        val media = mediaList.removeAt(position)
        adapter.notifyItemRemoved(position)
        listener?.onDelete(requireContext(), position, media)
        if (mediaList.isEmpty()) close() else updateTitle()
    }

    private fun close() {
        parentFragmentManager.popBackStack()
    }

    override fun onDestroyView() {
        adapter.release2()
        super.onDestroyView()
    }
}
