package unnamed

/** BindingUtils under the name some activities use. */
typealias BindingHelper = BindingUtils
