package unnamed


import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import com.brimeto.android.App
import com.brimeto.android.model.IconInfo
import java.io.File

/**
 * Icon cache management
 */
class IconCacheManager {
    
    @JvmField
    var iconCacheFolder = "home_icon"
    
    /**
     * Clear all cached icon files
     */
    fun clearCacheFolder() {
        val folder = getCacheFolderPath()
        val dir = File(folder)
        if (dir.exists()) {
            // listFiles() returns null when the folder cannot be listed, and then nothing is
            // deleted. Only direct children are removed, and File.delete fails on a non-empty
            // subfolder.
            dir.listFiles()?.forEach {
                deleteFile(it)
            }
        }
    }
    
    /**
     * Delete file
     */
    fun deleteFile(file: File?): Boolean {
        return file?.delete() ?: false
    }
    
    /**
     * Delete file by path
     */
    fun deleteFileByPath(path: String?): Boolean {
        if (TextUtils.isEmpty(path)) return false
        // TextUtils.isEmpty is true for null, so path!! cannot throw here.
        return File(path!!).delete()
    }
    
    /**
     * Fetch resource
     * @param url Network URL
     * @return CachedResource with local file path
     */
    fun fetchResource(url: String?): DownloadResult? {
        url ?: return null
        
        val filePath = buildCachePath(url)
        return ImageDownloader.downloadFile(url, filePath)
    }
    
    /**
     * Cache icon pairs (selected and unselected icons)
     * @param icons List of IconInfo
     * @return List of IconDownloadResult with download status
     */
    fun cacheIconPairs(icons: List<IconInfo>): List<IconDownloadResult>? {
        // An empty list returns null rather than an empty result, so callers must handle both.
        if (icons.isEmpty()) {
            return null
        }
        
        val results = mutableListOf<IconDownloadResult>()
        
        // An icon counts as successful only if both URLs are present, both downloads succeed and
        // both files decode.
        for (icon in icons) {
            val selectedUrl = icon.selectedUrl
            val unSelectedUrl = icon.unSelectedUrl
            
            // Mark as failed if URLs are empty
            if (selectedUrl.isNullOrEmpty() || unSelectedUrl.isNullOrEmpty()) {
                results.add(IconDownloadResult(icon, false))
                continue
            }
            
            val selectedFilePath = buildCachePath(selectedUrl)
            val unSelectedFilePath = buildCachePath(unSelectedUrl)
            
            // Download both icons
            val selectedResource = ImageDownloader.downloadFile(selectedUrl, selectedFilePath)
            val unselectedResource = ImageDownloader.downloadFile(unSelectedUrl, unSelectedFilePath)
            
            // Check if both downloads succeeded
            if (selectedResource?.isSuccess != true || unselectedResource?.isSuccess != true) {
                results.add(IconDownloadResult(icon, false))
                continue
            }
            
            // Decode bitmaps from local files
            val selectedBitmap = BitmapFactory.decodeFile(selectedResource.path)
            val unselectedBitmap = BitmapFactory.decodeFile(unselectedResource.path)
            
            if (selectedBitmap == null || unselectedBitmap == null) {
                results.add(IconDownloadResult(icon, false))
                continue
            }
            
            // Create Drawables from Bitmaps
            icon.selectImg = BitmapDrawable(App.getAppContext().resources, selectedBitmap)
            icon.normalImg = BitmapDrawable(App.getAppContext().resources, unselectedBitmap)
            
            results.add(IconDownloadResult(icon, true))
        }
        
        return results
    }
    
    /**
     * Build cache file path from URL
     * @param url Network URL
     * @return Local file path
     */
    fun buildCachePath(url: String?): String {
        // A null URL gives an empty path, not a path inside the cache folder.
        url ?: return ""
        
        // The name depends only on the URL's hash and its text from the last dot (when that dot is
        // in the last path segment), so the same URL always maps to the same cache file.
        val dotIndex = url.lastIndexOf(".")
        val suffix = if (dotIndex < 0 || url.indexOf('/', dotIndex) >= 0) "" else url.substring(dotIndex)
        val fileName = CacheKeys.hash(url) + "." + suffix
        
        return getCacheFolderPath() + File.separator + fileName
    }
    
    /**
     * Get cache folder path
     * @return Cache folder path
     */
    fun getCacheFolderPath(): String {
        val context = App.getAppContext()
        // Changing iconCacheFolder moves both where downloads are written and what
        // clearCacheFolder deletes.
        return context.cacheDir.toString() + File.separator + iconCacheFolder
    }
    
    /**
     * Check if file exists
     * @param filePath File path
     * @return true if file exists
     */
    fun isFileExists(filePath: String): Boolean {
        return File(filePath).exists()
    }
}
