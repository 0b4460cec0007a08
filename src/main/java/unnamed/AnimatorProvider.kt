package unnamed

import android.animation.Animator
import android.view.View

/**
 * Factory interface creating @[Animator] objects
 */
public fun interface AnimatorProvider {

    /**
     * Creates an array of @[Animator] objects
     * @param view the view to animate
     * @return the array of @[Animator] objects
     */
    public fun createAnimators(view: View): Array<Animator>
}
