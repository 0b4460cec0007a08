/*
 * Full-screen image viewer opened by the route "common/viewImage". It reads the "path" extra, has
 * Glide fetch it as a File, and shows that file in a zoomable view whose scale is held between 1
 * and 4. Tapping either the image or the close view finishes the activity.
 */
package com.brimeto.android.component

import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.davemorrissey.labs.subscaleview.ImageSource
import com.fd.lib.common.CommonResources
import com.brimeto.android.FordealBaseActivity
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.CustomDrawableTarget
import unnamed.DataBindingHelper
import unnamed.DrawableTransition
import unnamed.LayoutLargeImageBinding
import unnamed.Route

@Route(
    value = ["common/viewImage"],
)
class LargeImageActivity : FordealBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = DataBindingHelper.setContentView(
            this,
            CommonResources.layout.layout_large_image
        )
        viewBinding.imageView.isEnabled = true
        viewBinding.imageView.setOnClickListener {
            finish()
        }
        // The listener keeps a reference to closeView itself. This lets it turn clickability off
        // before finish and back on 1000 ms later, so taps during that window do not reach this
        // listener again.
        viewBinding.closeView.setOnClickListener(object : View.OnClickListener {
            private val view = viewBinding.closeView
            override fun onClick(v: View?) {
                // keep the view unclickable for 1s after a tap
                view.isClickable = false
                finish()
                view.postDelayed({
                    view.isClickable = true
                }, 1000L)
            }
        })
        viewBinding.imageView.maxScale = 4f
        viewBinding.imageView.minScale = 1f
        viewBinding.imageView.setMinimumScaleType(1)
        // The load is started from an IO coroutine. Any Exception thrown while starting it is
        // printed, and no image is set by this code. When Glide has the file, onResourceReady
        // wraps it in a file Uri for the view. onLoadCleared does nothing.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val path = intent.getStringExtra("path")
                Glide.with(this@LargeImageActivity)
                    .asFile()
                    .load(path)
                    .into(object : CustomDrawableTarget<File>() {
                        override fun onLoadCleared(placeholder: Drawable?) {
                        }

                        override fun onResourceReady(
                            resource: File,
                            transition: DrawableTransition<in File>?
                        ) {
                            viewBinding.imageView.setImage(ImageSource.uri(Uri.fromFile(resource)))
                        }
                    })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun setStatusBar() {
        setDarkStatusBar()
    }

    /**
     * Assigned at the start of onCreate. Because it is lateinit, reading it before that assignment
     * throws.
     */
    lateinit var viewBinding: LayoutLargeImageBinding
}
