/*
 * Collects Android font family names by reflection on hidden Typeface methods, by scanning the
 * first system fonts XML found, and from fixed lists; it also lists font file names under
 * /system/fonts. getAvailableFontFamilies merges the reflection and config results and keeps names
 * that isFontFamilyAvailable accepts; getFontInfos and logAllFonts build on it. Lookups catch and
 * log their own exceptions, so failures appear as shorter or empty lists.
 */
package unnamed

import android.graphics.Typeface
import android.util.Log
import java.io.File

/**
 * 系统字体工具类
 * 提供获取Android系统字体的各种方法
 */
object SystemFontUtils {

    private const val TAG = "SystemFontUtils"

    /**
     * 获取系统可用的字体族列表
     * @return 字体族名称列表
     */
    fun getAvailableFontFamilies(): List<String> {
        // A set, so a name reported by both sources appears once, in insertion order with
        // reflection results first.
        val fontFamilies = mutableSetOf<String>()

        // 方法1: 通过反射获取系统字体族
        fontFamilies.addAll(getSystemFontFamilies())

        // 方法2: 通过系统字体配置文件获取
        fontFamilies.addAll(getConfigFontFamilies())

        // 过滤掉无效的字体族
        return fontFamilies.filter { fontName ->
            isFontFamilyAvailable(fontName)
        }.toList()
    }

    /**
     * 方法1: 通过Typeface类的隐藏方法获取系统字体族
     */
    fun getSystemFontFamilies(): List<String> {
        val fontList = mutableListOf<String>()

        try {
            // 使用反射调用Typeface类的隐藏方法
            val typefaceClass = Typeface::class.java
            // If the platform lacks this hidden method, getDeclaredMethod throws and the catch
            // leaves the list empty.
            val method = typefaceClass.getDeclaredMethod("getSystemFontFamilies")
            method.isAccessible = true
            // The safe cast yields null for a non-array result, which also leaves the list empty.
            val systemFonts = method.invoke(null) as? Array<String>
            systemFonts?.let { fontList.addAll(it) }
        } catch (e: Exception) {
            Log.e(TAG, "Error getting system font families via reflection", e)
        }

        return fontList
    }

    /**
     * 方法2: 读取系统字体配置文件获取字体族
     */
    fun getConfigFontFamilies(): List<String> {
        val fontList = mutableListOf<String>()

        try {
            // 尝试读取系统字体配置文件
            val configFiles = listOf(
                "/system/etc/fonts.xml",
                "/system/etc/system_fonts.xml",
            )

            // Only the first existing path is parsed; the second file is read only when the first
            // is absent.
            for (configPath in configFiles) {
                val configFile = File(configPath)
                if (configFile.exists()) {
                    parseFontsXml(configFile, fontList)
                    break
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error reading system fonts config", e)
        }

        // distinct removes repeated names the parser may have added.
        return fontList.distinct()
    }

    /**
     * 通过Typeface类的隐藏方法获取可用字体，失败时检查常见字体族
     */
    fun getReflectedAvailableFonts(): List<String> {
        val fontList = mutableListOf<String>()

        try {
            val getAvailableFontsMethod =
                Typeface::class.java.getDeclaredMethod("getAvailableFonts")
            getAvailableFontsMethod.isAccessible = true
            // Only an exception triggers the fallback; a null or non-array result returns an empty
            // list.
            val availableFonts = getAvailableFontsMethod.invoke(null) as? Array<String>

            availableFonts?.let { fontList.addAll(it) }
        } catch (e: Exception) {
            Log.d(
                TAG,
                "getAvailableFonts method not available, using alternative approach"
            )

            // 替代方案：检查常见字体族是否可用
            val commonFonts = listOf(
                "sans-serif", "serif", "monospace", "sans-serif-light",
                "sans-serif-thin", "sans-serif-condensed", "sans-serif-medium",
                "sans-serif-black", "serif-monospace", "casual", "cursive", "fantasy"
            )

            // The fallback keeps only names isFontFamilyAvailable accepts, so it can return fewer
            // than all twelve.
            commonFonts.forEach { fontName ->
                if (isFontFamilyAvailable(fontName)) {
                    fontList.add(fontName)
                }
            }
        }

        return fontList
    }

    /**
     * 检查字体族是否可用
     */
    fun isFontFamilyAvailable(fontFamilyName: String): Boolean {
        return try {
            val testTypeface = Typeface.create(fontFamilyName, Typeface.NORMAL)
            // Unknown names fall back to the default typeface, so a result equal to
            // Typeface.DEFAULT counts as unavailable, except for sans-serif, the default family itself.
            testTypeface != null &&
                (testTypeface != Typeface.DEFAULT || fontFamilyName == "sans-serif")
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 获取默认字体族
     */
    fun getDefaultFontFamilies(): List<String> {
        // Returned as is, without checking any name against the device.
        return listOf(
            "sans-serif",
            "serif",
            "monospace",
            "sans-serif-light",
            "sans-serif-thin",
            "sans-serif-condensed",
            "sans-serif-medium",
            "casual",
            "cursive",
            "fantasy",
            // Android特定字体
            "Roboto",
            "Droid Sans",
            "Noto Sans",
            "Noto Serif"
        )
    }

    /**
     * 获取系统字体文件列表
     */
    fun getSystemFontFiles(): List<String> {
        val fontFiles = mutableListOf<String>()

        // 系统字体路径
        val fontDirs = listOf(
            "/system/fonts/",
        )

        fontDirs.forEach { dirPath ->
            try {
                val dir = File(dirPath)
                if (dir.exists() && dir.isDirectory) {
                    // listFiles returns null on an I/O error or denied access, adding nothing;
                    // only bare file names are collected, not paths.
                    dir.listFiles()?.forEach { file ->
                        if (file.isFile) {
                            val fileName = file.name
                            // The extension check is case-sensitive: Roboto-Regular.ttf is kept,
                            // while a name ending in .TTF or .ttc is skipped.
                            if (fileName.endsWith(".ttf") || fileName.endsWith(".otf")) {
                                fontFiles.add(fileName)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "Error reading system fonts directory", e)
            }
        }

        return fontFiles.toList()
    }

    /**
     * 解析系统字体配置XML
     */
    private fun parseFontsXml(xmlFile: File, fontList: MutableList<String>) {
        try {
            val reader = xmlFile.bufferedReader()

            // 简单的XML解析，在family元素所在行查找name属性
            val fontFamilyRegex = Regex("""name\s*=\s*["']([^"']+)["']""")

            reader.use {
                // A line scan, not a real XML parse: a family tag not at the start of a line, or a
                // name on a following line, is missed.
                for (line in it.lineSequence()) {
                    line.trim().let { trimmedLine ->
                        if (trimmedLine.startsWith("<family")) {
                            // Takes the first name attribute on the line: <family name="serif">
                            // adds serif, while <family lang="und-Arab"> adds nothing.
                            fontFamilyRegex.find(line)?.let { matchResult ->
                                fontList.add(matchResult.groupValues[1])
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error parsing fonts XML", e)
        }
    }

    /**
     * 字体信息
     */
    data class FontInfo(
        val name: String,
        val typeface: Typeface?,
        val isAvailable: Boolean
    )

    /**
     * 获取详细的字体信息
     */
    fun getFontInfos(): List<FontInfo> {
        val fontInfos = mutableListOf<FontInfo>()
        val fontFamilies = getAvailableFontFamilies()

        /**
         * Each name already passed isFontFamilyAvailable; the Typeface is created again, and
         * isAvailable is true whenever that returns non-null.
         */
        fontFamilies.forEach { fontFamily ->
            val typeface = try {
                Typeface.create(fontFamily, Typeface.NORMAL)
            } catch (e: Exception) {
                null
            }

            fontInfos.add(
                FontInfo(
                    name = fontFamily,
                    typeface = typeface,
                    isAvailable = typeface != null
                )
            )
        }

        return fontInfos
    }

    /**
     * 打印所有可用字体（调试用）
     */
    fun logAllFonts() {
        // Each section reruns its lookups, so the last section repeats the reflection and config
        // reads logged above.
        Log.d(TAG, "=== 系统字体族 ===")
        getSystemFontFamilies().forEach {
            Log.d(TAG, "Font Family: $it")
        }

        Log.d(TAG, "=== 配置文件字体 ===")
        getConfigFontFamilies().forEach {
            Log.d(TAG, "Config Font: $it")
        }

        Log.d(TAG, "=== 系统字体文件 ===")
        getSystemFontFiles().forEach {
            Log.d(TAG, "Font File: $it")
        }

        Log.d(TAG, "=== 可用字体族 ===")
        getAvailableFontFamilies().forEach {
            Log.d(TAG, "Available Font: $it")
        }
    }
}
