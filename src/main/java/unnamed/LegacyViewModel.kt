/*
 * Deprecated BaseViewModel subclass that adds nothing; its replacement hint points to
 * viewModelScope.
 */
package unnamed

@Deprecated(message = "已过时", replaceWith = ReplaceWith("", "import androidx.lifecycle.viewModelScope"))
open class LegacyViewModel : BaseViewModel()
