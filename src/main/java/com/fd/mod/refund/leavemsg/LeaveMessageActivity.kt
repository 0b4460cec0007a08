/*
 * Lets the user write a message with up to nine pictures for one refund and submit it; the refund
 * is identified by the last path segment of the launching intent's data. onCreate must store that
 * identifier on the view model before initView runs, because the view model's reverseNo and
 * selectedPics are the shared state every other method reads. Pictures come from the camera or the
 * album picker and go through uploadImages to the view model. refreshImages rebuilds the picture
 * strip from scratch after each upload or deletion. Submitting hands the text to the view model; a
 * null response closes the screen at once, otherwise a result dialog must be acknowledged first.
 */
package com.fd.mod.refund.leavemsg

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import com.fd.mod.refund.R
import com.fd.mod.refund.model.LeaveMsgRes
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.dialog.AlbumSelectDialog
import com.brimeto.android.viewmodel.SimpleCallback
import com.brimeto.common.camera.AlbumFile
import unnamed.ActivityLeaveMessageBinding
import androidx.databinding.DataBindingUtil
import unnamed.DialogConfirmTitleBinding
import unnamed.ItemLeaveMessageAddBinding
import unnamed.ItemLeaveMessageImageBinding
import unnamed.LocalBroadcasts
import unnamed.MediaPickerConfig
import unnamed.Route
import unnamed.bindBackClick
import unnamed.onImageClick

@Route(value = ["refund_leave_msg"])
class LeaveMessageActivity : FordealBaseActivity() {

    lateinit var mBinding: ActivityLeaveMessageBinding
    val viewModel: LeaveMsgViewModel by viewModels()

    /**
     * 选择图库和相机拍照
     */
    fun showAlbumDialog() {
        AlbumSelectDialog().apply {
            setListener(object : AlbumSelectDialog.AlbumSelectListener {
                // A camera capture gives one file, which is wrapped in a list so both sources
                // share uploadImages.
                override fun onTakePhoto(view: View) {
                    (MediaPickerConfig.createCaptureFactory(this@LeaveMessageActivity).image().onResult { file: AlbumFile ->
                        uploadImages(mutableListOf(file))
                    }).openCamera()
                }

                override fun onAlbumSelected(view: View) {
                    var initAlbumFiles = ArrayList<AlbumFile>()
                    // Pre-checks the AlbumFile (second element of each selectedPics pair) of every
                    // picture already chosen, so the picker opens with them ticked; an empty
                    // selection just adds nothing.
                    initAlbumFiles.addAll(viewModel.selectedPics.map { it.second }.toList().takeUnless { it.isNullOrEmpty() } ?: emptyList())
                    // The cap of 9 matches the limit refreshImages enforces when it hides the add
                    // tile.
                    MediaPickerConfig.createMediaCameraPresenter(this@LeaveMessageActivity)
                        .multipleChoice()
                        .checkedList(initAlbumFiles)
                        .selectCount(9)
                        .columnCount(3)
                        .onResult { it: ArrayList<AlbumFile> ->
                            uploadImages(it)
                        }
                        .start()

                }

            })
        }.showSafely(supportFragmentManager, "AlbumSelectDialog")
    }

    /**
     * Reached from both successful submit paths: the keyActionRefresh broadcast reaches any local
     * receiver registered for it, and RESULT_OK reaches a caller that started this screen for a
     * result.
     */
    private fun sendRefreshAndFinish() {
        LocalBroadcasts.getInstance(this).sendBroadcast(Intent("keyActionRefresh"))
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun initView() {
        mBinding.titleBar.bindBackClick(this)
        mBinding.submitView.setOnClickListener {
            submit()
        }
        mBinding.inputView.addTextChangedListener(object:TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Keeps submit disabled while the box is empty; submit itself also returns early on
            // empty text.
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    mBinding.submitView.isEnabled = s.isNotEmpty()
                }
            }

        })
        refreshImages()
    }

    fun refreshImages() {
        // The container is emptied and refilled on every call, so the views always mirror
        // viewModel.selectedPics.
        mBinding.imageContainer.removeAllViews()
        val inflater = LayoutInflater.from(this)
        // The whole URL list goes to every thumbnail, so tapping one previews the full set
        // starting at that thumbnail's own index.
        val picUrls = viewModel.selectedPics.map { it.first }.map { it.absoluteUrl }.toList()
        viewModel.selectedPics.forEachIndexed { index, pic ->
            val url = pic.first
            val item = ItemLeaveMessageImageBinding.inflate(inflater, null, false)
            item.deleteView.setOnClickListener { _ ->
                val iterator = viewModel.selectedPics.iterator()
                while (iterator.hasNext()) {
                    val selPic = iterator.next()
                    // Identity comparison removes exactly the tapped entry, even if another pair
                    // holds equal values.
                    if (pic === selPic) {
                        iterator.remove()
                        break
                    }
                }
                refreshImages()
            }
            Glide.with(this@LeaveMessageActivity).load(url.absoluteUrl).into(item.imageView)
            item.imageView.onImageClick(picUrls, index)
            mBinding.imageContainer.addView(item.root)
        }
        // The add tile shows only below nine pictures; with 4 selected it reads 4/9, and at 9 it
        // is left out.
        if (viewModel.selectedPics.size < 9) {
            val item = ItemLeaveMessageAddBinding.inflate(inflater, null, false)
            item.root.setOnClickListener {
                showAlbumDialog()
            }
            item.countView.text = "${viewModel.selectedPics.size}/9"
            mBinding.imageContainer.addView(item.root)
        }
    }

    fun submit() {
        val text = mBinding.inputView.text.toString()
        if (text.isNullOrEmpty()) {
            return
        }
        // A null response means there is nothing more to show, so the screen closes immediately; a
        // non-null one is shown in a dialog, and the screen closes only when that dialog is
        // dismissed.
        viewModel.onConfirm(text, SimpleCallback<LeaveMsgRes?>(this) { data ->
            if (data == null) {
                sendRefreshAndFinish()
            } else {
                showResultDialog(data)
            }
        })
    }

    fun showResultDialog(msg: LeaveMsgRes) {
        val view = DialogConfirmTitleBinding.inflate(LayoutInflater.from(this), null, false)
        view.confirmView.text = msg.title
        view.titleView.text = msg.text
        val builder = AlertDialog.Builder(this)
        val dialog = builder.setView(view.root)
            .setCancelable(false)
            .create()
        view.messageView.setOnClickListener {
            dialog.dismiss()
            sendRefreshAndFinish()
        }
        // The transparent window background lets the inflated layout's own shape show through.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()
    }

    fun uploadImages(result: List<AlbumFile>) {
        // The strip is rebuilt only when the callback fires, so new thumbnails appear after the
        // view model has reported back.
        viewModel.uploadImage(result, SimpleCallback<String>(this) {
            refreshImages()
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a reverseNo there is nothing to attach the message to, so the screen closes
        // before any layout is set.
        var reverseNo = getIntentData()?.lastPathSegment
        if (reverseNo.isNullOrEmpty()) {
            finish()
            return
        }
        viewModel.reverseNo = reverseNo
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_leave_message)
        initView()
    }
}
