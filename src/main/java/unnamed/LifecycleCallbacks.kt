/*
 * Adds create-to-destroy lifecycle hooks that take the LifecycleHolder and do nothing by default,
 * so implementers override only the stages they need.
 */
package unnamed

interface LifecycleCallbacks : ActivityObserver {

    fun onCreate(owner: LifecycleHolder) {
    }

    fun onStart(owner: LifecycleHolder) {
    }

    fun onResume(owner: LifecycleHolder) {
    }

    fun onPause(owner: LifecycleHolder) {
    }

    fun onStop(owner: LifecycleHolder) {
    }

    fun onDestroy(owner: LifecycleHolder) {
    }

}
