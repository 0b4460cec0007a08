package unnamed

import com.brimeto.android.viewmodel.SimpleViewModel

/** The base of the app's view models under the names the modules use: SimpleViewModel. */
typealias ViewModelBase = SimpleViewModel

typealias BaseViewModel = SimpleViewModel
