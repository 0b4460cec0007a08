/*
 * Watches the device's internal and external image collections while the host activity is resumed,
 * and publishes the file path of a newly added image that passes the screenshot checks. The
 * activity lifecycle drives it: resume clears state, registers two content observers and records
 * the start time, and pause unregisters them and clears state again. Each change notice goes to
 * onMediaAdded, which checks the read permission and asks for it if it is missing. With
 * permission, queryLatestScreenshot reads the newest row, filters it with isScreenshot and checks
 * processedPaths before setting the LiveData that callers observe through screenshot.
 */
package com.brimeto.android.util.shotcut

import android.Manifest
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.database.ContentObserver
import android.database.Cursor
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.text.TextUtils
import android.view.WindowManager

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.MutableLiveData

import java.util.concurrent.atomic.AtomicBoolean

import com.permissionx.guolindev.PermissionX

class ShotCutHelper(private val context: AppCompatActivity) : LifecycleObserver {

    private val TAG = "ShotCutHelper"


    /**
     * Real display size in pixels, worked out once on first use; it stays (0,0) if the window
     * service is unavailable.
     */
    private val screenSize: Point by lazy {
        val point = Point()
        (context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.defaultDisplay?.getRealSize(
            point
        )
        point
    }


    /**
     * Columns read by queryLatestScreenshot; indices are looked up by name, so their order here
     * does not matter.
     */
    private val projection = arrayOf(
        MediaStore.Images.Media.DATA,
        MediaStore.Images.Media.DATE_TAKEN,
        MediaStore.Images.Media.WIDTH,
        MediaStore.Images.Media.HEIGHT
    )
    /**
     * Latest changed URI, kept so the permission callback queries the most recent change, which
     * may be newer than the one that started the request.
     */
    private var lastUri: Uri? = null

    /**
     * Paths already published since the last clearState, so repeated notices for the same file
     * publish it only once.
     */
    private val processedPaths = mutableListOf<String>()
    private val screenshotPath = MutableLiveData<String>()

    /**
     * Set at the end of startListener; isScreenshot rejects images whose DATE_TAKEN is earlier.
     */
    private var startTime: Long = 0

    /**
     * Both observers deliver on the activity's main looper, so onMediaAdded and the setValue calls
     * it leads to run on the main thread.
     */
    private val internalObserver = object : ContentObserver(Handler(context.mainLooper)) {
        override fun onChange(selfChange: Boolean, uri: Uri?) {
            uri?.let { onMediaAdded(it) }
        }
    }

    private val externalObserver = object : ContentObserver(Handler(context.mainLooper)) {
        override fun onChange(selfChange: Boolean, uri: Uri?) {
            uri?.let { onMediaAdded(it) }
        }
    }

    /**
     * 获取后比较创建时间是否不早于启动监听的时间
     * 尺寸是否在屏幕尺寸以内
     * 路径是否包含截图关键字
     */
    private fun isScreenshot(path: String, taken: Long, width: Int, height: Int): Boolean {
        // Rejects images taken before listening began or more than 20 * 10000 = 200000 ms (200 s)
        // ago; an image taken 150 s ago passes, one taken 250 s ago fails.
        if (taken < startTime || System.currentTimeMillis() - taken > 20 * 10000) {
            return false
        }
        // Either orientation fits: on a 1080x2400 screen a 2400x1080 image passes the swapped
        // comparison, while 1200x2400 fails both.
        val isRealSize = (width <= screenSize.x && height <= screenSize.y) || (height <= screenSize.x && width <= screenSize.y)
        if (!isRealSize) {
            return false
        }
        if (TextUtils.isEmpty(path)) {
            return false
        }
        // Case-insensitive substring match, so a path containing "Screenshots/Screenshot_1.png"
        // matches "screenshot".
        screenshotKeywords.forEach {
            if (path.contains(it, true)) {
                return true
            }
        }
        return false
    }

    private val screenshotKeywords = arrayOf(
        "screenshot",
        "screen_shot",
        "screen-shot",
        "screen shot",
        "screencapture",
        "screen_capture",
        "screen-capture",
        "screen capture",
        "screencap",
        "screen_cap",
        "screen-cap",
        "screen cap"
    )

    init {
        // Registering here lets the activity's resume, pause and destroy events call
        // startListener, stopListener and release, with no further setup by the caller.
        context.lifecycle.addObserver(this)
    }


    /**
     * Stops several change notices from stacking permission dialogs before the user answers; the
     * request callback resets it.
     */
    private val permissionRequested = AtomicBoolean(false)


    fun queryLatestScreenshot(screenshotUri: Uri?) {
        var cursor: Cursor? = null
        try {
            if(screenshotUri == null) return
            // Below API 26 the one-row limit is added to the sort string; from 26 it goes in the
            // Bundle, where buildQueryArgs defaults limit to 1.
            cursor = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                context.contentResolver.query(
                    screenshotUri, projection, null, null, "date_added desc limit 1"
                )
            } else {
                // API 26 以上使用 Bundle 方式传入查询参数
                context.contentResolver.query(
                    screenshotUri, projection,
                    buildQueryArgs(
                        selection = null,
                        selectionArgs = null,
                        sortOrder = "${MediaStore.Images.Media.DATE_ADDED} DESC"
                    ),
                    null
                )
            }

            // Only the first row, the newest by date added, is checked; a null or empty cursor
            // publishes nothing.
            if (cursor != null && cursor.moveToFirst()) {
                val pathColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                val takenColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN)
                val widthColumn = cursor.getColumnIndex(MediaStore.Images.Media.WIDTH)
                val heightColumn = cursor.getColumnIndex(MediaStore.Images.Media.HEIGHT)

                val filePath = cursor.getString(pathColumn)
                val dateTaken = cursor.getLong(takenColumn)
                // If either size column is absent, both values become 0, which always passes the
                // size check and leaves time and path as the only filters.
                val width = if (widthColumn >= 0 && heightColumn >= 0) cursor.getInt(widthColumn) else 0
                val height = if (widthColumn >= 0 && heightColumn >= 0) cursor.getInt(heightColumn) else 0

                // 0. 校验是否为截图
                if (isScreenshot(filePath, dateTaken, width, height)) {
                    // 1. 增加一个缓存判断 (内存中没有才继续)
                    if (!processedPaths.contains(filePath)) {
                        screenshotPath.setValue(filePath)
                        processedPaths.add(filePath) // 放入内存缓存
                    }
                }
            }
        } catch (e: Exception) {
            // A failure, such as a security error or a bad column index, is only logged and
            // nothing is published.
            e.printStackTrace()
        } finally {
            // 务必关闭游标
            if (cursor != null && !cursor.isClosed) {
                cursor.close()
            }
        }
    }

    /**
     * Builds the Bundle form of the SQL-style selection, sort, limit and offset used by the API
     * 26+ query.
     */
    @RequiresApi(26)
    fun buildQueryArgs(
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?,
        limit: Int = 1,
        offset: Int = 0
    ): Bundle? {
        return Bundle().apply {
            putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection)
            putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs)
            putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, sortOrder)
            putInt(ContentResolver.QUERY_ARG_LIMIT,limit)
            putInt(ContentResolver.QUERY_ARG_OFFSET,offset)
        }
    }

    fun onMediaAdded(uri: Uri) {
        lastUri = uri
        // API 33+ reads images through READ_MEDIA_IMAGES; older versions use
        // READ_EXTERNAL_STORAGE.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }

        // 已有权限：立即扫描
        if (ContextCompat.checkSelfPermission(context, permission) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            queryLatestScreenshot(lastUri)
            return
        }

        // 防重复弹窗
        if (permissionRequested.get()) return
        permissionRequested.set(true)

        // 请求权限
        val permList = mutableListOf<String>()
        // Below API 33 the request also includes WRITE_EXTERNAL_STORAGE, so allGranted needs both
        // storage permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permList += Manifest.permission.READ_MEDIA_IMAGES
        } else {
            permList += Manifest.permission.WRITE_EXTERNAL_STORAGE
            permList += Manifest.permission.READ_EXTERNAL_STORAGE
        }
        // On grant the callback queries lastUri. On denial nothing is published, and the next
        // change notice asks again because the flag is cleared first.
        PermissionX.init(context)
            .permissions(permList)
            .request { allGranted: Boolean, _: MutableList<out String>, _: MutableList<out String> ->
                permissionRequested.set(false)
                if (allGranted) {
                    queryLatestScreenshot(lastUri)
                } }
    }

    /**
     * Uses setValue so observers see null at once, and empties the processed-path list for the
     * next listening period.
     */
    private fun clearState() {
        screenshotPath.setValue(null)
        processedPaths.clear()
    }

    fun clearScreenshotPath() {
        // postValue lets this be called off the main thread; observers receive the null on a later
        // main-loop pass.
        screenshotPath.postValue(null)
    }

    val screenshot: LiveData<String>
        get() = screenshotPath

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun release() {
        context.lifecycle.removeObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun startListener() {
        clearState()

        // notifyForDescendants is true only on API 29+, so on older versions only notices for the
        // collection URI itself arrive.
        context.contentResolver.registerContentObserver(
            MediaStore.Images.Media.INTERNAL_CONTENT_URI, Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q, internalObserver)
        context.contentResolver.registerContentObserver(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q, externalObserver
        )
        // Recorded after both observers are registered, marking when listening began.
        startTime = System.currentTimeMillis()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun stopListener() {
        context.contentResolver.unregisterContentObserver(internalObserver)
        context.contentResolver.unregisterContentObserver(externalObserver)
        clearState()
    }
}
