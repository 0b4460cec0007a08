/*
 * Shows the image strings passed in the launching Intent in a swipeable pager, with an "N/M" label
 * that follows the selected page. launch() stores the list as a string ArrayList extra and the
 * start index as an int extra. onCreate reads both back and finishes at once if the list is
 * missing or empty. Otherwise it builds the adapter, jumps to the start page without animation,
 * and registers a page callback that rewrites the label.
 */
package com.fd.common.gallery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.fd.lib.common.CommonResources
import com.brimeto.android.FordealBaseActivity
import unnamed.ActivityImageGalleryBinding
import unnamed.BindingHelper
import unnamed.ImageGalleryAdapter
import unnamed.SystemBarsHelper

/**
 * 图片查看页面。
 *
 * 传入图片列表以及起始索引，左右滑动切换，并显示 "N/M" 指示器。
 */
class ImageGalleryActivity : FordealBaseActivity() {

    private lateinit var binding: ActivityImageGalleryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BindingHelper.setContentView(this, CommonResources.layout.activity_image_gallery)
        
        // Null when the extra is absent; the empty check below covers that case too.
        val images = intent.getStringArrayListExtra(EXTRA_IMAGES)
        // Without a position extra the gallery opens on the first image.
        val startPosition = intent.getIntExtra(EXTRA_POSITION, 0)
        
        // Returning before the adapter is set means no empty pager or "1/0" label is ever shown.
        if (images.isNullOrEmpty()) {
            finish()
            return
        }
        
        // Setup ViewPager2
        val adapter = ImageGalleryAdapter(images) { finish() }
        binding.viewPager.adapter = adapter
        
        // Set initial position
        binding.viewPager.setCurrentItem(startPosition, false)
        
        // Setup indicator
        updateIndicator(startPosition, images.size)
        
        // Listen to page changes
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // The total is the size of the list captured from the Intent. For example, selecting
            // index 2 of 5 images shows "3/5".
            override fun onPageSelected(position: Int) {
                updateIndicator(position, images.size)
            }
        })
        
        // Close button
        binding.ivClose.setOnClickListener {
            finish()
        }
        
        // Apply system bar margins
        SystemBarsHelper.applyMargins(binding.tvIndicator, false, true)
    }
    
    override fun setStatusBar() {
        // 使用深色状态栏
        setDarkStatusBar()
    }
    
    /**
     * Turns the zero-based page index into a one-based label.
     */
    private fun updateIndicator(currentIndex: Int, total: Int) {
        binding.tvIndicator.text = "${currentIndex + 1}/$total"
    }
    
    companion object {
        const val EXTRA_IMAGES = "images"
        const val EXTRA_POSITION = "position"

        @JvmStatic
        fun launch(context: Context, images: List<String>, position: Int) {
            val intent = Intent(context, ImageGalleryActivity::class.java).apply {
                // Copied into an ArrayList because putStringArrayListExtra takes an ArrayList, not
                // any List.
                putStringArrayListExtra(EXTRA_IMAGES, ArrayList(images))
                putExtra(EXTRA_POSITION, position)
            }
            context.startActivity(intent)
        }
    }
}
