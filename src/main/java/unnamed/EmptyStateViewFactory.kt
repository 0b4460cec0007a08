/*
 * Builds or reuses an EmptyView for a status loader. It wires the view's retry button to reset the
 * holder and then run the holder's retry action. It applies the optional decorator's icons, texts
 * and action button. Finally it shows the requested status on the view.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.View
import com.brimeto.lib.view.EmptyView

class EmptyStateViewFactory(private val loadingDecorator: ItemActionConfig? = null) : StatusViewLoader.ViewFactory {
    override fun createView(holder: StatusViewLoader.Holder?, convertView: View?, status: Int): View {
        // A recycled EmptyView is reused. Otherwise a new one is created, which needs a non-null
        // holder or this line throws.
        val loadingStatusView = if (convertView != null && convertView is EmptyView) {
            convertView
        }else{
            EmptyView(holder!!.context)
        }.apply {
            setOnRetryListener {
                holder?.reset()
                holder?.retryAction?.run()
            }
        }
        // The decorator is applied on every call, including to reused views. Decorator fields that
        // are null leave the view's current value untouched.
        applyDecorator(loadingStatusView)

        showLoadStatus(loadingStatusView, status)

        return loadingStatusView
    }

    private fun applyDecorator(loadingStatusView: EmptyView) {
        loadingDecorator?.let {
            it.leftIcon ?.let {  loadingStatusView.setEmptyDrawable(it)}
            it.description ?.let { loadingStatusView.setEmptyText(it)}
            // The action button is added only when a click listener exists, and the title is
            // passed as it stands, even if null.
            if (it.clickListener != null) {
                loadingStatusView.setActionButton(it.title,it.clickListener!!)
            }
            it.rightIcon  ?.let { loadingStatusView.setErrorDrawable(it)}
            it.footer ?.let { loadingStatusView.setErrorText(it)}
        }
    }
}
