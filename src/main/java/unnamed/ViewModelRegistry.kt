package unnamed

class ViewModelRegistry : ViewModel() {

    /**
     * Mutable map keyed by string; callers add and remove entries directly.
     */
    val viewModels = mutableMapOf<String, androidx.lifecycle.v>()
}
