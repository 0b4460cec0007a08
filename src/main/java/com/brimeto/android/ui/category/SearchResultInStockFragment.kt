package com.brimeto.android.ui.category

import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import com.brimeto.android.model.category.SearchCat
import kotlin.jvm.internal.FunctionAdapter
import androidx.lifecycle.viewmodel.CreationExtras
import unnamed.ResultMarker
import unnamed.Signal
import unnamed.ValueObserver
import androidx.lifecycle.ViewModelStore

class SearchResultInStockFragment : SearchResultFragment() {


    /**
     * Items match only when they are the same object instance, so an equal-valued copy counts as a
     * different row.
     */
    internal class SearchCatDiffCallback : DiffUtil.ItemCallback<SearchCat>() {
        override fun areItemsTheSame(
            oldItem: SearchCat,
            newItem: SearchCat
        ): Boolean {
            return oldItem === newItem
        }

        /**
         * Contents count as unchanged only when the new title is non-empty and equal to the old
         * one; an empty new title always forces a rebind.
         */
        override fun areContentsTheSame(
            oldItem: SearchCat,
            newItem: SearchCat
        ): Boolean {
            //是否显示新数据,Diff库自动刷新界面
            return !TextUtils.isEmpty(newItem.title) && newItem.title == oldItem.title
        }
    }

    private fun refreshOnSignal(tag: Signal) {
        refreshWithTag(tag.tagValue)
    }

    /**
     * Adapts a function to a [ValueObserver].
     */
    internal class FunctionObserverAdapter<T>(val function: Function1<@ParameterName(name = "t") T, Unit>) :
        ValueObserver<T>, FunctionAdapter {

        override fun onChanged(t: T) {
            function(t)
        }

        /**
         * Adapters are equal when their wrapped functions are equal, so a new adapter around the
         * same function matches one already registered.
         */
        override fun equals(other: Any?): Boolean {
            if (other !is ValueObserver<*> || other !is FunctionAdapter) {
                return false
            }
            return functionDelegate == other.functionDelegate
        }

        override fun hashCode(): Int {
            return functionDelegate.hashCode()
        }

        override fun getFunctionDelegate(): ResultMarker<*> {
            return function
        }
    }

    private class ActivityViewModelStoreProvider(val fragment: Fragment) :
        Function0<ViewModelStore> {

        /**
         * View models are scoped to the host activity; requireActivity throws when the fragment is
         * not attached.
         */
        override fun invoke(): ViewModelStore {
            return fragment.requireActivity().viewModelStore
        }
    }

    private class ActivityViewModelFactoryProvider(val fragment: Fragment) :
        Function0<ViewModelProvider.Factory> {

        override fun invoke(): ViewModelProvider.Factory {
            return fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
    private class ActivityViewModelExtrasProvider(
        private val extrasProducer: Function0<CreationExtras?>?,
        private val fragment: Fragment
    ) :
        Function0<CreationExtras> {
        /**
         * The producer's extras win; the activity defaults are used when there is no producer or
         * it returns null.
         */
        override fun invoke(): CreationExtras {
            return extrasProducer?.invoke()
                ?: fragment.requireActivity().defaultViewModelCreationExtras
        }


    }


}
