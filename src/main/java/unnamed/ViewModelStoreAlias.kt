package unnamed

/**
 * The view model store the pages' store producers hand to androidx (activity/fragment viewModelStore):
 * androidx's ViewModelStore. unnamed/ViewModelStore.kt is a copy of that class and stays out.
 */
typealias ViewModelStore = androidx.lifecycle.ViewModelStore
