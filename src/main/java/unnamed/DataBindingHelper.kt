package unnamed

/** BindingUtils under the name some screens use (Java callers name BindingUtils itself). */
typealias DataBindingHelper = BindingUtils
