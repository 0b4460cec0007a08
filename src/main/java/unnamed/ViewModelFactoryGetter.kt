/*
 * Gives a list row's ViewModel lookup its activity's default factory; the row's context must be a
 * `ComponentActivity`.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

class ViewModelFactoryGetter(val vh: RecyclerView.ViewHolder) :
    kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelProvider.Factory> {
    override fun invoke(): androidx.lifecycle.ViewModelProvider.Factory {
        return (vh.itemView.context as androidx.activity.ComponentActivity).defaultViewModelProviderFactory
    }
}
