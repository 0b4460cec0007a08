package unnamed

import androidx.lifecycle.ViewModel

/** The view model of the name page (NameActivity): the page keeps its state in its views and the profile cache. */
class NameViewModel : ViewModel()
