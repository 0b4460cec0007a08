/*
 * Declares the state and actions of a foldable filter area. The state covers the category filter
 * properties, the selected filter, the expanded, folded and visible flags, and the express
 * buttons. It also covers the search count, loading, error and empty states. The actions are click
 * handlers plus fold, reset, collapse and refresh calls.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

import android.content.Context
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import com.brimeto.android.model.category.ExpressButton
import com.brimeto.android.model.category.FetchSearchCount
import com.brimeto.android.model.category.FilterCatProp
import com.brimeto.android.model.category.FilterProp

/**
 * 更多筛选区域
 */
interface FoldCatMenu {
    val filterCatPropLive: LiveData<Resource<FilterCatProp>>
    val filterCatPropFlow: MutableLiveData<Resource<FilterCatProp>>
    val filterPropFlow: MutableLiveData<FilterProp?>
    val filterState: AnalyticsEvent2
    val expandedFlow: MutableLiveData<Boolean>
    /**
     * foldedFlow and visibleFlow allow null as a third state besides true and false, while
     * expandedFlow does not.
     */
    val foldedFlow: MutableLiveData<Boolean?>

    val expressButtons : MediatorLiveData<ExpressButton>

    val visibleFlow: MutableLiveData<Boolean?>
    val searchCountLive: LiveData<Resource<FetchSearchCount>>
    val countLive: LiveData<Int>
    val loadingLive: LiveData<Boolean>
    val errorLive: LiveData<Boolean>
    val emptyLive: LiveData<Boolean>


    /*** 点击筛选项 */
    fun onFilterClick(v: View)

    /*** 折叠 */
    fun toggleFoldCatMenu(context: Context? = null, fromClick: Boolean = false)
    fun resetSelection()
    fun collapseMenu()
    fun onItemClick(v: View)
    fun refresh()
}
