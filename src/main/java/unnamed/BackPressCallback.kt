package unnamed

import androidx.activity.OnBackPressedCallback

/**
 * A back-press callback for an OnBackPressedDispatcher: subclasses handle the press in
 * handleOnBackPressed while the callback is enabled.
 */
abstract class BackPressCallback(enabled: Boolean) : OnBackPressedCallback(enabled)
