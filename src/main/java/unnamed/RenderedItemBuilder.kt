/*
 * Render adapter for one item type whose holder wraps a data-binding object. It adds no logic of
 * its own: type, buildFunc and renderFunc go unchanged to the base class, and renderFunc defaults
 * to BindingHelpers.itemBinder.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

class RenderedItemBuilder<B : ViewDataBinding, DATA>(
    type: Int,
    buildFunc: QuadFunction<in MetaDataAdapter, in ViewGroup, in LayoutInflater, in DataBindingComponent?, out BindingViewHolder4<B>>,
    renderFunc: QuadFunction<in BindingViewHolder4<B>, in MetaDataAdapter,  in Int, in DATA, Unit> = BindingHelpers.itemBinder()
) : BaseRenderAdapter<BindingViewHolder4<B>, DATA>(type, buildFunc, renderFunc)
