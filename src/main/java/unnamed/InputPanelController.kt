package unnamed

import android.view.View
import android.widget.EditText

/**
 * Callers report keyboard changes through updateKeyboardState and panel changes through
 * applyPanelState; the implementation holds the state.
 */
interface InputPanelController {
    fun bindEditText(editText: EditText)
    fun setEditText(editText: EditText)
    fun getEditText(): EditText
    fun setClickListener(listener: View.OnClickListener)
    fun setFocusListener(listener: View.OnFocusChangeListener)

    /**
     * 键盘状态同步给输入面板控制器
     *
     * @param isKeyboardShowing 键盘是否可见
     * @param clearFocus 是否清除焦点
     */
    fun updateKeyboardState(isKeyboardShowing: Boolean, clearFocus: Boolean)

    /**
     * 展现面板
     */
    fun showPanel()

    /**
     * 设置输入面板为关闭状态
     */
    fun hidePanel()
    fun resetPanel()

    /**
     * 同步面板的状态
     *
     * @param isFullScreen 是否全屏
     * @param panelId 面板 Id
     * @param panelHeight 输入面板高度
     */
    fun applyPanelState(isFullScreen: Boolean, panelId: Int, panelHeight: Int)

    /**
     * 键盘是否可见
     */
    fun isKeyboardVisible(): Boolean
}
