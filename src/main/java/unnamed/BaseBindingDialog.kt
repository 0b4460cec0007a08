package unnamed

/** The binding dialog base under the name its dialogs use: BaseBottomDialog (title, close, the content binding). */
typealias BaseBindingDialog<T> = BaseBottomDialog<T>
