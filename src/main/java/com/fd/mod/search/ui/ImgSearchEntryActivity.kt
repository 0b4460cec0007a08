/*
 * Entry screen for searching by image: the user takes a photo or picks one from the album, and the
 * chosen file is handed to ImgSearchScanActivity. onCreate binds the layout, wires the back,
 * camera and album buttons, registers the tips observer and then asks the view model to load tips.
 * Tips are rendered as one TextView per entry inside the tips container, which stays hidden when
 * the list is null or empty. Camera and album clicks record a trace event before opening their
 * picker.
 */
package com.fd.mod.search.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.fd.mod.search.R
import com.fd.mod.search.model.ImgSearchTipsDTO
import com.brimeto.android.FordealBaseActivity
import com.brimeto.common.camera.AlbumFile
import unnamed.ActivityImgSearchEntryBinding
import unnamed.BridgeRegistry
import androidx.databinding.DataBindingUtil
import unnamed.MediaPickerConfig
import unnamed.Route
import unnamed.SignService

@Route(value = ["searchByImageMiddlePage"])
class ImgSearchEntryActivity : FordealBaseActivity() {

    lateinit var mBinding: ActivityImgSearchEntryBinding
    lateinit var model: ImgSearchEntryViewModel

    /**
     * Opens the media picker; only the first selected file is scanned, and an empty selection does
     * nothing.
     */
    fun pickFromAlbum() {
        MediaPickerConfig.createMediaCameraPresenter(
            this
        ).build()
            .onResult {
                scanFirstImage(it)
            }
            .start()
    }


    private fun scanFirstImage(result: ArrayList<AlbumFile>) {
        if (result.isNotEmpty()) {
            startScan(result[0])
        }
    }

    /**
     * Both the camera and album paths end here, each handing exactly one AlbumFile to the scan
     * screen.
     */
    private fun startScan(file: AlbumFile) {
        ImgSearchScanActivity.launch(this, file)
    }

    /**
     * The captured file goes straight to scanning, with no selection step in between.
     */
    fun takePhoto() {
        MediaPickerConfig.createCaptureFactory(
            this
        )
            .build()
            .onResult { file ->
                startScan(file)
            }
            .openCamera()
    }

    fun observeTips() {
        model.tips.observe(this) {
            showTips(it)
        }
    }

    /**
     * Hiding first means a null or empty list leaves the block hidden; a non-empty list clears old
     * views before adding new ones, so repeated deliveries don't stack duplicate tips.
     */
    private fun showTips(tips: List<ImgSearchTipsDTO>?) {
        mBinding.tipsLayout.visibility = View.GONE
        if (tips == null) return
        if (tips.isNotEmpty()) {
            mBinding.tipsLayout.visibility = View.VISIBLE
            with(mBinding.tipsContainer) {
                removeAllViews()
                for (item in tips) {
                    // Each tip becomes its own full-width TextView at 15sp; turning off font
                    // padding drops the extra space above and below the text.
                    val textView = TextView(this@ImgSearchEntryActivity)
                    textView.textSize = 15f
                    textView.setTextColor(this@ImgSearchEntryActivity.resources.getColor(R.color.image_search_tips))
                    textView.includeFontPadding = false
                    textView.text = item.text
                    addView(
                        textView,
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    )
                }
            }
        }
    }


    override fun shouldApplyNavigationBarInsets(): Boolean = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // model and mBinding are lateinit, so both must be set here before observeTips or any
        // click handler reads them.
        model = ViewModelProvider(this).get(ImgSearchEntryViewModel::class.java)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_img_search_entry)
        mBinding.backButton.setOnClickListener {
            onBackButtonClick(it)
        }
        mBinding.cameraButton.setOnClickListener {
            onCameraButtonClick(it)
        }
        mBinding.photoButton.setOnClickListener {
            onPhotoButtonClick(it)
        }

        BridgeRegistry.getInstance(SignService::class.java).attach(this, mBinding.topBar)

        // Tips are requested on every onCreate, including after recreation; loadTips cancels any
        // request still running, and the observer also receives whatever value the view model
        // already holds.
        observeTips()
        model.loadTips()
    }

    private fun onCameraButtonClick(view: View) {
        addTraceEvent("search_by_image_click_camera")
        takePhoto()
    }


    private fun onPhotoButtonClick(view: View) {
        addTraceEvent("search_by_image_click_photo")
        pickFromAlbum()
    }

    private fun onBackButtonClick(view: View) {
        onBackPressed()
    }


}
