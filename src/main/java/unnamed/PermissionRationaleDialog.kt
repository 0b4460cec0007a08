/*
 * A RationaleDialog that shows a message, a positive button, an optional negative button and one
 * row per distinct permission group among the requested permissions. onCreate sets the layout
 * first because the later steps look up views in it. It then binds the texts, adds the permission
 * rows and sizes the window. lightColor and darkColor tint the buttons and icons according to the
 * night-mode flag, and -1 leaves the default colors.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

class PermissionRationaleDialog(
  context: Context,
  private val permissions: List<String>,
  private val message: String,
  private val positiveText: String,
  private val negativeText: String?,
  private val lightColor: Int,
  private val darkColor: Int
  ) : RationaleDialog(context, R.style.PermissionXDefaultDialog)  {
  override fun getPositiveButton(): View {
    return findViewById(R.id.positiveBtn)
  }

  /**
   * Returns null exactly when bindTexts hides negativeLayout.
   */
  override fun getNegativeButton(): View? {
    return if (negativeText != null) {
      findViewById(R.id.negativeBtn)
    } else {
      null
    }
  }

  override fun getPermissionsToRequest(): List<String> {
    return permissions
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.permissionx_default_dialog_layout)
    bindTexts()
    addPermissionItems()
    adjustWindowWidth()
  }

  private fun bindTexts() {
    // 绑定消息文本
    findViewById<TextView>(R.id.messageText).text = message

    // 1. 先设置按钮文本
    findViewById<Button>(R.id.positiveBtn).text = positiveText

    // 2. 根据 negativeText 是否为 null 来决定是否显示负按钮
    if (negativeText != null) {
      // 当 negativeText 不为 null 时，才显示负按钮并设置其文本
      findViewById<LinearLayout>(R.id.negativeLayout).visibility = View.VISIBLE
      findViewById<Button>(R.id.negativeBtn).text = negativeText
    } else {
      // 当 negativeText 为 null 时，隐藏负按钮
      findViewById<LinearLayout>(R.id.negativeLayout).visibility = View.GONE
    }

    // 3. 根据当前模式（亮色/暗色）设置按钮文本颜色
    if (isDarkMode()) {
      // -1 means no tint. The negative button is tinted even when its layout is hidden.
      if (darkColor != -1) {
        findViewById<Button>(R.id.positiveBtn).setTextColor(darkColor)
        findViewById<Button>(R.id.negativeBtn).setTextColor(darkColor)
      }
    } else {
      if (lightColor != -1) {
        findViewById<Button>(R.id.positiveBtn).setTextColor(lightColor)
        findViewById<Button>(R.id.negativeBtn).setTextColor(lightColor)
      }
    }
  }

  private fun addPermissionItems() {
    val addedGroups = HashSet<String>()
    // 动态选择映射表
    val groupMap = when (Build.VERSION.SDK_INT) {
      // As on Android 10 and 11, later versions give the platform's permissions a placeholder
      // group, so the newest map serves there as well.
      in 30..Int.MAX_VALUE -> PermissionGroupMaps.forApi30()  // Android 11 and later
      29 -> PermissionGroupMaps.forApi29()  // Android 10
      else -> null
    }

    for (permission in permissions) {
      val permissionGroup = if (groupMap != null) {
        groupMap[permission]
      } else {
        // Below API 29 the group comes from the system's PermissionInfo. A name the system doesn't
        // know makes this call throw PackageManager.NameNotFoundException.
        val permissionInfo = context.packageManager.getPermissionInfo(permission, 0)
        permissionInfo.group
      }

      // Permissions with no group are skipped, and each group gets at most one row. For example,
      // two permissions that map to the same group produce a single row.
      if (permissionGroup == null || addedGroups.contains(permissionGroup)) {
        continue
      }

      // attachToRoot is false, so the row takes the parent's layout params but is only attached by
      // the addView call below.
      val permissionItem = LayoutInflater.from(context).inflate(
        R.layout.permissionx_permission_item, findViewById(R.id.permissionsLayout), false
      ) as LinearLayout
      permissionItem.findViewById<TextView>(R.id.permissionText).text =
        context.getString(context.packageManager.getPermissionGroupInfo(permissionGroup, 0).labelRes)
      permissionItem.findViewById<ImageView>(R.id.permissionIcon).setImageResource(
        context.packageManager.getPermissionGroupInfo(
          permissionGroup,
          0
        ).icon
      )

      if (isDarkMode()) {
        if (darkColor != -1) {
          permissionItem.findViewById<ImageView>(R.id.permissionIcon)
            .setColorFilter(darkColor, PorterDuff.Mode.SRC_ATOP)
        }
      } else {
        if (lightColor != -1) {
          permissionItem.findViewById<ImageView>(R.id.permissionIcon)
            .setColorFilter(lightColor, PorterDuff.Mode.SRC_ATOP)
        }
      }

      findViewById<LinearLayout>(R.id.permissionsLayout).addView(permissionItem)
      // Recording the group keeps later permissions of the same group from adding a second row.
      addedGroups.add(permissionGroup)
    }
  }

  fun isDarkMode(): Boolean {
    // Masking uiMode keeps only the night bits, so the result equals UI_MODE_NIGHT_YES only in
    // dark mode.
    val currentNightMode: Int = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    return currentNightMode == Configuration.UI_MODE_NIGHT_YES
  }

  private fun adjustWindowWidth() {
    val displayMetrics = context.resources.displayMetrics
    val screenWidth = displayMetrics.widthPixels
    val screenHeight = displayMetrics.heightPixels
    // In portrait the width is 86% of the screen: a 1080 px screen gives 928 px after toInt
    // truncates 928.8. Otherwise it is 60%, so 2400 px gives 1440 px.
    if (screenWidth < screenHeight) {
      getWindow()?.let { window ->
        val layoutParams = window.attributes
        window.setGravity(Gravity.CENTER)
        layoutParams.width = (screenWidth * 0.86).toInt()
        window.attributes = layoutParams
      }
    } else {
      getWindow()?.let { window ->
        val layoutParams = window.attributes
        window.setGravity(Gravity.CENTER)
        layoutParams.width = (screenWidth * 0.6).toInt()
        window.attributes = layoutParams
      }
    }
  }
}
