/*
 * Loads the image that the intent's data uri points to, shows it, and on confirm crops it to a
 * centred square no larger than MAX_SIDE pixels on a side. The square is saved as a JPEG in the
 * cache directory and its file uri goes back as the result data. If the image cannot be loaded,
 * the activity closes right away without setting a result.
 */
package com.fd.mod.account.profile

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import androidx.core.app.ActivityCompat
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.R
import com.brimeto.android.view.Toaster
import java.io.File
import java.io.FileOutputStream

/**
 * Crops the picked image (intent data) to the centred square that the avatar shows and hands
 * the cropped file back as the result's data; cancel returns nothing.
 */
class ClipImageActivity : FordealBaseActivity() {

    private var source: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_clip_image)
        // Null when the intent has no data, the stream cannot be opened, or the bytes do not
        // decode. Each of these cases goes to the finish below.
        source = intent.data?.let { uri ->
            contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        }
        if (source == null) {
            finish()
            return
        }
        ActivityCompat.requireViewById<ImageView>(this, R.id.iv_clip).setImageBitmap(source)
        ActivityCompat.requireViewById<android.view.View>(this, R.id.tv_cancel).setOnClickListener { finish() }
        ActivityCompat.requireViewById<android.view.View>(this, R.id.tv_confirm).setOnClickListener { clip() }
    }

    private fun clip() {
        val bitmap = source ?: return
        // A 1200x800 image gives side 800 and offsets (200, 0), so the middle square is kept.
        val side = minOf(bitmap.width, bitmap.height)
        val square = Bitmap.createBitmap(bitmap, (bitmap.width - side) / 2, (bitmap.height - side) / 2, side, side)
        // Only scales down: side 800 becomes 720, while side 500 stays 500.
        val size = minOf(side, MAX_SIDE)
        val scaled = Bitmap.createScaledBitmap(square, size, size, true)
        // Has a fixed name, so each crop overwrites the file from the one before.
        val file = File(cacheDir, "clip_avatar.jpg")
        try {
            FileOutputStream(file).use { scaled.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        } catch (e: Exception) {
            // If writing fails, the activity stays open without a result, so the user can try
            // again.
            Toaster.showError(e.message)
            return
        }
        setResult(RESULT_OK, Intent().setData(Uri.fromFile(file)))
        finish()
    }

    companion object {
        /** The longest side of the cropped avatar, in pixels. */
        const val MAX_SIDE = 720
    }
}
