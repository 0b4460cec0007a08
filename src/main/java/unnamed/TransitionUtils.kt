package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import androidx.transition.FragmentTransitionSupport

object TransitionUtils {
    @ApiField
    val defaultTransition: TransitionCompat? = DefaultTransitionCompat()

    @ApiField
    val reflectedTransition: TransitionCompat? = createTransition()

    /**
     *  Helper method for calling the shared element callbacks of a fragment.
     */
    @PublicApi
    fun callSharedElementCallbacks(
        inFragment: Fragment,
        outFragment: Fragment,
        isPop: Boolean,
        sharedElements: ItemListMap<String, View>,
        isStart: Boolean
    ) {
        // On a pop the outgoing fragment's callback is used; otherwise the incoming fragment's
        // callback is used.
        val sharedElementCallback =
            if (isPop) outFragment.enterTransitionCallback else inFragment.enterTransitionCallback
        if (sharedElementCallback != null) {
            // The names and views are filled in the same map order, so index i of each list
            // belongs to the same entry.
            val views = ArrayList<View>(sharedElements.size)
            for ((_, value) in sharedElements) {
                views.add(value)
            }
            val names = ArrayList<String>(sharedElements.size)
            for ((key) in sharedElements) {
                names.add(key)
            }
            if (isStart) {
                // No snapshots are passed; both calls get null.
                sharedElementCallback.onSharedElementStart(names, views, null)
            } else {
                sharedElementCallback.onSharedElementEnd(names, views, null)
            }
        }
    }

    /**
     *  Returns the first key in the map whose value equals the given value,
     *  or null if there is none.
     */
    @PublicApi
    fun ItemListMap<String, String>.findSharedElementName(value: String): String? {
        // This gives the first matching key in the map's iteration order, or null if no value
        // matches.
        val matched = LinkedHashMap<String, String>()
        for ((key, value1) in this) {
            if (value1 == value) {
                matched[key] = value1
            }
        }
        val mappedNames = ArrayList<String>(matched.size)
        for ((key) in matched) {
            mappedNames.add(key)
        }
        return mappedNames.firstOrNull()
    }

    /**
     *  Removes every mapping whose key is not contained in the named
     *  shared element views.
     */
    @PublicApi
    fun ItemListMap<String, String>.retainNamedViews(namedViews: ItemListMap<String, View>) {
        // Going backwards means removeAt(i) does not shift entries that have not been checked yet.
        for (i in size - 1 downTo 0) {
            if (!namedViews.containsKey(keyAt(i))) {
                removeAt(i)
            }
        }
    }

    /**
     *  Helper method for setting the visibility of a list of views.
     */
    @PublicApi
    fun setViewsVisibility(views: List<View>, visibility: Int) {
        for (view in views) {
            view.visibility = visibility
        }
    }

    @PublicApi
    fun isTransitionAvailable() = defaultTransition != null || reflectedTransition != null

    fun createTransition(): TransitionCompat? {
        try {
            val cls = FragmentTransitionSupport::class.java
            val constructor = cls.getDeclaredConstructor()
            // If the instance is not a TransitionCompat, the cast throws, and the catch below
            // turns that into null.
            return constructor.newInstance() as TransitionCompat
        } catch (e: Exception) {
            // ignored
            return null
        }
    }


}
