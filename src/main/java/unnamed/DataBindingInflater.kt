package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * The caller picks T; the cast is not checked against the layout's binding class.
 */
fun <T : androidx.databinding.k> inflate(@LayoutRes layoutId: Int, parent: ViewGroup): T =
    BindingInflateUtils.inflate(
        LayoutInflater.from(parent.context),
        layoutId,
        parent,
        false
    ) as T
